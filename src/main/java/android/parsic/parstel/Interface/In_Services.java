package android.parsic.parstel.Interface;

/**
 * Callbacks of the ws_* clients: StartedRequest before a call, FinishedWithException from the
 * calling thread on an error, then EndedRequest and Finished with the method's name and result.
 */
public interface In_Services {
    void StartedRequest();

    /**
     * methodName tells answers apart when one listener serves several calls.
     */
    void Finished(String methodName, Object Data);

    void FinishedWithException(Exception ex);

    void EndedRequest();
}
