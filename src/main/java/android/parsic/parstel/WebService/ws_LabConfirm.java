/*
 * Calls the operations of a remote SOAP 1.1 service through ksoap2, each one offered as a blocking
 * method and as an AsyncTask wrapper. Each blocking method builds a request element with named
 * properties and posts it through HttpTransportSE to the shared url with the shared timeout, using
 * NAMESPACE plus the operation name as SoapAction. It then turns the first property of the
 * response body into a typed result. SOAP faults and exceptions raised inside the try block go to
 * the In_Services handler's FinishedWithException instead of being thrown, and the method returns
 * null, false or an empty string. The async wrappers run the blocking method on a worker thread
 * and report StartedRequest, EndedRequest and Finished to the same handler.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_ConfirmRequestResult;
import android.parsic.parstel.Classes.Cls_HomeSampling_AdmitResult;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Classes.Cls_PatientResult;
import android.parsic.parstel.Classes.Cls_RequestPreAdmit;
import android.parsic.parstel.Classes.Cls_ResultReturn;
import android.parsic.parstel.Classes.Cls_TestResult;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.Vectors.VectorString;
import android.parsic.parstel.Vectors.Vector_HomeSamplingBarcodeInfo;
import android.parsic.parstel.Vectors.Vector_Patient;
import android.parsic.parstel.Vectors.Vector_RequestPreAdmit;
import android.parsic.parstel.Vectors.Vector_SurveyStatistic;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps no per-call state beyond its four public fields, and each call reads them at the moment it
 * runs. One instance can therefore serve many calls, but changing url, timeOut or eventHandler
 * affects every call that has not yet built its transport, including async tasks that are still
 * queued.
 */
public class ws_LabConfirm {

    /**
     * Receives every callback. The blocking methods test it for null before reporting an error, so
     * they work without a handler. The async wrappers call it in each AsyncTask callback with no
     * null test, which is why the overloads without a header list refuse to start when it is null.
     */
    public In_Services eventHandler;
    /**
     * Used twice in each call: as the namespace of the request element and as the prefix of the
     * SoapAction string, for example NAMESPACE + "Web_CommentForTest". Changing it changes both,
     * so it has to stay equal to the namespace the service declares for its operations.
     */
    public String NAMESPACE = "http://tempuri.org/";
    /**
     * Endpoint handed to HttpTransportSE on each call. Several blocking methods stop early when it
     * is null, but the default here is an empty string, not null, so those checks let the default
     * through to the transport.
     */
    public String url = "";
    // timeout in milliseconds
    public int timeOut = 180 * 1000;

    /**
     * Leaves eventHandler null and url empty, so only the blocking methods can be used until the
     * fields or setUrl are set.
     */
    public ws_LabConfirm() { }

    /**
     * With only a handler, url stays at its empty default; setUrl has to run before the first
     * request.
     */
    public ws_LabConfirm(In_Services eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Sets both the callback target and the endpoint; timeOut keeps its 180000 ms default.
     */
    public ws_LabConfirm(In_Services eventHandler, String addressUrl) {
        this.eventHandler = eventHandler;
        this.url = addressUrl;
    }

    /**
     * timeoutInSecond is in seconds and goes through setTimeOut, so passing 60 stores 60000 ms in
     * place of the 180000 ms default.
     */
    public ws_LabConfirm(In_Services eventHandler, String addressUrl, int timeoutInSecond) {
        this.eventHandler = eventHandler;
        this.url = addressUrl;
        this.setTimeOut(timeoutInSecond);
    }

    /**
     * Converts seconds to the milliseconds HttpTransportSE expects: 45 becomes 45000. The product
     * is plain int arithmetic, so any value above 2147483 seconds wraps around; 2147484 gives
     * 2147484000, which is stored as -2147483296.
     */
    public void setTimeOut(int timeoutInSecond) {
        this.timeOut = timeoutInSecond * 1000;
    }

    /**
     * Takes effect for each request whose transport is built afterwards. For an async call that is
     * when its doInBackground runs, not when it was queued, so a change made in between still
     * applies to it.
     */
    public void setUrl(String addressUrl) {
        this.url = addressUrl;
    }

    /**
     * Checks the handler up front because every AsyncTask callback in the delegate uses it without
     * a null test. Throwing here keeps the failure on the caller's thread instead of inside a
     * running task. It then delegates with a null header list, which makes the blocking method use
     * the two-argument HttpTransportSE.call.
     */
    public void Android_LabManagment_LabConfirmPatientListAsync(final String userName, final String password) throws Exception {
        if (eventHandler == null) throw new Exception("Async Methods Requires In_Services");
        Android_LabManagment_LabConfirmPatientListAsync(userName, password, null);
    }
    
    /**
     * AsyncTask.execute has to be called from the main thread: onPreExecute runs on the calling
     * thread and onPostExecute is posted back to the main looper. The final parameters are
     * captured by the anonymous task and read later on the worker thread.
     */
    public void Android_LabManagment_LabConfirmPatientListAsync(final String userName, final String password, final List<HeaderProperty> headers) throws Exception {

        // The task's result type is the blocking method's return type, so onPostExecute receives
        // exactly what doInBackground returned, including null.
        AsyncTask<Void, Void, Vector_Patient> task = new AsyncTask<Void, Void, Vector_Patient>() {
            @Override
            protected void onPreExecute() {
                // Runs on the calling thread before the worker starts, so the handler can show
                // progress before any network traffic.
                eventHandler.StartedRequest();
            }

            @Override
            protected Vector_Patient doInBackground(Void... params) {
                // Runs on a background thread. An error inside the blocking call reaches
                // FinishedWithException from this worker thread, not from the main thread, so a
                // handler that updates views there has to move that work to the main thread
                // itself.
                return Android_LabManagment_LabConfirmPatientList(userName, password, headers);

            }

            @Override
            protected void onPostExecute(Vector_Patient result) {
                // Called whether or not the request succeeded, so each StartedRequest is matched
                // by one EndedRequest even when the result is null.
                eventHandler.EndedRequest();
                // A null result means a fault, an exception or an empty response body; the handler
                // gets no Finished call then. The first argument is the operation name, which is
                // how the handler tells results apart.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_LabConfirmPatientList", result);
            }
        };
        // Each call builds a new task; execute() runs the tasks one at a time on AsyncTask's
        // serial executor, so results come back in the order of the calls.
        task.execute();
    }

    /**
     * Overload without extra HTTP headers; it passes null so the plain transport call is used.
     */
    public Vector_Patient Android_LabManagment_LabConfirmPatientList(String userName, String password) {
        return Android_LabManagment_LabConfirmPatientList(userName, password, null);
    }

    /**
     * A null url is reported to the handler and the call returns null without a request.
     */
    public Vector_Patient Android_LabManagment_LabConfirmPatientList(String userName, String password, List<HeaderProperty> headers) {
        // The check reports a fixed message through the handler and skips the request. Without a
        // handler, the caller sees only the null return.
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            return null;
        }

        // A fresh envelope is made for each call. A ksoap2 envelope holds both the outgoing body
        // and the parsed response, so one shared between concurrent calls would mix their results.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes = true makes the serializer leave out xsi:type attributes, so parameters
        // go out as bare elements carrying only their text.
        soapEnvelope.implicitTypes = true;
        // dotNet = true switches ksoap2 to the encoding used by .NET web services, where the
        // parameter elements are written in the request element's namespace.
        soapEnvelope.dotNet = true;
        // The element name is the operation name and has to equal the name appended to NAMESPACE
        // in the SoapAction string below; the two are written out separately, so renaming one does
        // not rename the other.
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_LabConfirmPatientList");
        // Property names become child element names and reach the server exactly as written,
        // including case; ksoap2 writes them in the order they are added.
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        // Must come before call, because call serializes whatever the envelope's outgoing body
        // holds at that moment.
        soapEnvelope.setOutputSoapObject(soapReq);
        // The transport is built from url and timeOut as they stand now; timeOut is already in
        // milliseconds, for example 180000 for the default three minutes.
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            // With a header list, ksoap2 adds those HTTP headers to the POST; with null it uses
            // the plain overload. call blocks until the response is parsed or the timeout expires,
            // which is why the async wrapper runs it away from the main thread.
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_LabConfirmPatientList", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_LabConfirmPatientList", soapEnvelope);

            // After call returns, bodyIn holds the parsed response body: a SoapFault when the
            // server answered with a fault, otherwise a SoapObject for the operation's response
            // element.
            Object retObj = soapEnvelope.bodyIn;
            // A fault becomes a plain Exception carrying only faultstring, so fault code and
            // detail are dropped. Control then falls through to the final return null.
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                // The response element carries the operation result as its first property. With
                // zero properties the method returns null without calling the handler.
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // If the first property is not a SoapObject, for example a primitive value,
                    // this cast throws ClassCastException; the catch below then reports it like a
                    // network error.
                    SoapObject j = (SoapObject) obj;
                    return new Vector_Patient(j);
                }
            }
        } catch (Exception e) {
            // Catches transport failures, timeouts, XML parse errors and the cast above. When a
            // handler is set, each reaches FinishedWithException once, and the method returns
            // null.
            if (eventHandler != null) eventHandler.FinishedWithException(e);
        }
        return null;
    }

    /**
     * Same guard as the patient-list wrapper; only the message text differs. admitID is forwarded
     * unchanged with a null header list.
     */
    public void Android_LabManagment_LabConfirmTestListAsync(final String userName, final String password, final int admitID) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_LabConfirmTestListAsync(userName, password, admitID, null);
    }

    /**
     * A new anonymous AsyncTask is built on each call, because an AsyncTask instance can be
     * executed only once; keeping one and executing it again would throw IllegalStateException.
     */
    public void Android_LabManagment_LabConfirmTestListAsync(final String userName, final String password, final int admitID, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_PatientResult> task = new AsyncTask<Void, Void, Cls_PatientResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_PatientResult doInBackground(Void... params) {
                // admitID is captured as a final int when the task is created, so later changes by
                // the caller do not reach the request.
                return Android_LabManagment_LabConfirmTestList(userName, password, admitID, headers);

            }

            @Override
            protected void onPostExecute(Cls_PatientResult result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_LabConfirmTestList; a null result, which covers both
                // failure and an empty body, produces no Finished call.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_LabConfirmTestList", result);
            }
        };
        task.execute();
    }

    /**
     * Overload without extra HTTP headers.
     */
    public Cls_PatientResult Android_LabManagment_LabConfirmTestList(String userName, String password, int admitID) {
        return Android_LabManagment_LabConfirmTestList(userName, password, admitID, null);
    }

    /**
     * Differs from the patient-list call only in sending AdmitID and in wrapping the first
     * response property in a Cls_PatientResult.
     */
    public Cls_PatientResult Android_LabManagment_LabConfirmTestList(String userName, String password, int admitID, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            return null;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_LabConfirmTestList");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        // admitID is boxed as an Integer and written as its decimal text, so 1234 goes out as an
        // AdmitID element containing 1234.
        soapReq.addProperty("AdmitID", admitID);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_LabConfirmTestList", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_LabConfirmTestList", soapEnvelope);
            // bodyIn is read only after call has returned normally; if call throws, the catch
            // handles it and this line is skipped.
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // Cls_PatientResult is built from the nested SoapObject; reaching this return
                    // skips the trailing null.
                    return new Cls_PatientResult(j);
                }
            }
        } catch (Exception e) {
            // When no handler is set, the error is swallowed here and only the null return
            // remains.
            if (eventHandler != null)
                eventHandler.FinishedWithException(e);
        }
        return null;
    }

    /**
     * Sends admitID and userID together with the credentials; both are ints and are sent
     * unchanged.
     */
    public void Android_LabManagment_ConfirmRequestAsync(final String userName, final String password, final int admitID, final int userID) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_ConfirmRequestAsync(userName, password, admitID, userID, null);
    }

    /**
     * The header list, when given, is added to this one request only; every call builds its own
     * transport.
     */
    public void Android_LabManagment_ConfirmRequestAsync(final String userName, final String password, final int admitID, final int userID, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_ConfirmRequestResult> task = new AsyncTask<Void, Void, Cls_ConfirmRequestResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_ConfirmRequestResult doInBackground(Void... params) {
                // Runs on the worker thread; all four IDs and credentials were captured as finals
                // when the task was built.
                return Android_LabManagment_ConfirmRequest(userName, password, admitID, userID, headers);

            }

            @Override
            protected void onPostExecute(Cls_ConfirmRequestResult result) {
                eventHandler.EndedRequest();
                // Four operations here return Cls_ConfirmRequestResult (this one, both return-test
                // calls and the interview call), so the handler must use this tag, not the result
                // type, to know which one finished.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_ConfirmRequest", result);
            }
        };
        task.execute();
    }

    public Cls_ConfirmRequestResult Android_LabManagment_ConfirmRequest(String userName, String password, int admitID, int userID) {
        return Android_LabManagment_ConfirmRequest(userName, password, admitID, userID, null);
    }

    /**
     * A null url is reported through the handler and null is returned without building the
     * envelope.
     */
    public Cls_ConfirmRequestResult Android_LabManagment_ConfirmRequest(String userName, String password, int admitID, int userID, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            return null;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_ConfirmRequest");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("AdmitID", admitID);
        // UserID is added after AdmitID, so the two elements appear in the request in that order.
        soapReq.addProperty("UserID", userID);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_ConfirmRequest", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_ConfirmRequest", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // The confirmation result is read from the first property of the response
                    // element; any further properties are ignored.
                    return new Cls_ConfirmRequestResult(j);
                }
            }
        } catch (Exception e) {
            // Exceptions raised inside the try, including ClassCastException when the first
            // property is not an object, end here.
            if (eventHandler != null) eventHandler.FinishedWithException(e);
        }
        return null;
    }
    
    /**
     * redoOrReturnField is sent as text under the element name RedoOrReturn; the parameter name
     * and the element name differ, so renaming the parameter does not change what the server
     * receives.
     */
    public void Android_LabManagment_ReturnTestAsync(final String userName, final String password, final int admitID, final int aVTID, final int testID, final int userID, final String redoOrReturnField) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_ReturnTestAsync(userName, password, admitID, aVTID, testID, userID, redoOrReturnField, null);
    }

    public void Android_LabManagment_ReturnTestAsync(final String userName, final String password, final int admitID, final int aVTID, final int testID, final int userID, final String redoOrReturnField, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_ConfirmRequestResult> task = new AsyncTask<Void, Void, Cls_ConfirmRequestResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_ConfirmRequestResult doInBackground(Void... params) {
                // Seven request values plus headers are captured from the enclosing call and used
                // on the worker thread.
                return Android_LabManagment_ReturnTest(userName, password, admitID, aVTID, testID, userID, redoOrReturnField, headers);

            }

            @Override
            protected void onPostExecute(Cls_ConfirmRequestResult result) {
                eventHandler.EndedRequest();
                // Finished is tagged Android_LabManagment_ReturnTest, which separates it from the
                // other Cls_ConfirmRequestResult operations.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_ReturnTest", result);
            }
        };
        task.execute();
    }

    public Cls_ConfirmRequestResult Android_LabManagment_ReturnTest(String userName, String password, int admitID, int aVTID, int testID, int userID, String redoOrReturnField) {
        return Android_LabManagment_ReturnTest(userName, password, admitID, aVTID, testID, userID, redoOrReturnField, null);
    }

    /**
     * Besides the credentials, AdmitID, AVTID, TestID and UserID go out as ints and RedoOrReturn
     * as a string.
     */
    public Cls_ConfirmRequestResult Android_LabManagment_ReturnTest(String userName, String password, int admitID, int aVTID, int testID, int userID, String redoOrReturnField, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            return null;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_ReturnTest");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("AdmitID", admitID);
        // AVTID, TestID and UserID follow AdmitID in this order, and the element names written
        // here are exactly what the server receives.
        soapReq.addProperty("AVTID", aVTID);
        soapReq.addProperty("TestID", testID);
        soapReq.addProperty("UserID", userID);
        // A null redoOrReturnField is still added as a property; how ksoap2 writes a null value is
        // up to the serializer.
        soapReq.addProperty("RedoOrReturn", redoOrReturnField);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_ReturnTest", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_ReturnTest", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    return new Cls_ConfirmRequestResult(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            // Besides the handler callback, the stack trace is printed to standard error, which on
            // Android shows up in logcat; the three operations above do not print it.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like ReturnTest, but the return is described by two int codes and a flag instead of a single
     * text field.
     */
    public void Android_LabManagment_ReturnTest_NewMethodAsync(final String userName, final String password, final int admitID, final int aVTID, final int testID, final int userID, final int returnTypeField, final int returnReasonField, final boolean sendAutoMessage) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_ReturnTest_NewMethodAsync(userName, password, admitID, aVTID, testID, userID, returnTypeField, returnReasonField, sendAutoMessage, null);
    }

    public void Android_LabManagment_ReturnTest_NewMethodAsync(final String userName, final String password, final int admitID, final int aVTID, final int testID, final int userID, final int returnTypeField, final int returnReasonField, final boolean sendAutoMessage, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_ConfirmRequestResult> task = new AsyncTask<Void, Void, Cls_ConfirmRequestResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_ConfirmRequestResult doInBackground(Void... params) {
                // Nine values plus headers are forwarded unchanged to the blocking call on the
                // worker thread.
                return Android_LabManagment_ReturnTest_NewMethod(userName, password, admitID, aVTID, testID, userID, returnTypeField, returnReasonField, sendAutoMessage, headers);

            }

            @Override
            protected void onPostExecute(Cls_ConfirmRequestResult result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_ReturnTest_NewMethod, so the handler can tell it
                // apart from the older ReturnTest even though both return
                // Cls_ConfirmRequestResult.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_ReturnTest_NewMethod", result);
            }
        };
        task.execute();
    }
    
    public Cls_ConfirmRequestResult Android_LabManagment_ReturnTest_NewMethod(String userName, String password, int admitID, int aVTID, int testID, int userID, int returnTypeField, int returnReasonField, boolean sendAutoMessage) {
        return Android_LabManagment_ReturnTest_NewMethod(userName, password, admitID, aVTID, testID, userID, returnTypeField, returnReasonField, sendAutoMessage, null);
    }

    /**
     * Builds the envelope immediately from the current url and timeOut; a failure inside call is
     * reported through the handler and null is returned.
     */
    public Cls_ConfirmRequestResult Android_LabManagment_ReturnTest_NewMethod(String userName, String password, int admitID, int aVTID, int testID, int userID, int returnTypeField, int returnReasonField, boolean sendAutoMessage, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_ReturnTest_NewMethod");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("AdmitID", admitID);
        soapReq.addProperty("AVTID", aVTID);
        soapReq.addProperty("TestID", testID);
        soapReq.addProperty("UserID", userID);
        // ReturnType and ReturnReason are sent as the raw ints given; no range check is made here.
        soapReq.addProperty("ReturnType", returnTypeField);
        soapReq.addProperty("ReturnReason", returnReasonField);
        // The boolean is boxed and written as the text true or false.
        soapReq.addProperty("SendAutoMessage", sendAutoMessage);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
             if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_ReturnTest_NewMethod", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_ReturnTest_NewMethod", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // Success produces the same Cls_ConfirmRequestResult type as ConfirmRequest
                    // and ReturnTest.
                    return new Cls_ConfirmRequestResult(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The operation name starts with Andriod_ here, in the SoapAction and in the Finished tag;
     * changing that spelling changes the element name and SoapAction sent.
     */
    public void Andriod_LabManagment_GetResultReturnItemListAsync(final String userName, final String password) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Andriod_LabManagment_GetResultReturnItemListAsync(userName, password, null);
    }

    public void Andriod_LabManagment_GetResultReturnItemListAsync(final String userName, final String password, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_ResultReturn> task = new AsyncTask<Void, Void, Cls_ResultReturn>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_ResultReturn doInBackground(Void... params) {
                // Only the credentials and headers are needed, so the task captures nothing else.
                return Andriod_LabManagment_GetResultReturnItemList(userName, password, headers);

            }

            @Override
            protected void onPostExecute(Cls_ResultReturn result) {
                eventHandler.EndedRequest();
                // The Finished tag reuses the Andriod_ spelling, so handler code comparing tags
                // must use it too.
                if (result != null)
                    eventHandler.Finished("Andriod_LabManagment_GetResultReturnItemList", result);
            }
        };
        task.execute();
    }
    
    public Cls_ResultReturn Andriod_LabManagment_GetResultReturnItemList(String userName, String password) {
        return Andriod_LabManagment_GetResultReturnItemList(userName, password, null);
    }

    /**
     * Sends only the credentials and wraps the first response property in a Cls_ResultReturn.
     */
    public Cls_ResultReturn Andriod_LabManagment_GetResultReturnItemList(String userName, String password, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Andriod_LabManagment_GetResultReturnItemList");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
             if(headers != null)
                httpTransport.call(NAMESPACE + "Andriod_LabManagment_GetResultReturnItemList", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Andriod_LabManagment_GetResultReturnItemList", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // Any first property that is a SoapObject is accepted; its contents are read
                    // by Cls_ResultReturn.
                    return new Cls_ResultReturn(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            // Error output goes both to the handler, when set, and to the printed stack trace.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * setInterview is a String sent under the element SetInterview together with admitID and
     * userID.
     */
    public void Android_LabManagment_SetPatientInterViewAsync(final String userName, final String password, final int admitID, final int userID, final String setInterview) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_SetPatientInterViewAsync(userName, password, admitID, userID, setInterview, null);
    }

    public void Android_LabManagment_SetPatientInterViewAsync(final String userName, final String password, final int admitID, final int userID, final String setInterview, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_ConfirmRequestResult> task = new AsyncTask<Void, Void, Cls_ConfirmRequestResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_ConfirmRequestResult doInBackground(Void... params) {
                // Runs the blocking call off the main thread; its result type is shared with the
                // confirm and return-test calls.
                return Android_LabManagment_SetPatientInterView(userName, password, admitID, userID, setInterview, headers);

            }

            @Override
            protected void onPostExecute(Cls_ConfirmRequestResult result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_SetPatientInterView; a null result triggers no
                // Finished call.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_SetPatientInterView", result);
            }
        };
        task.execute();
    }
    
    public Cls_ConfirmRequestResult Android_LabManagment_SetPatientInterView(String userName, String password, int admitID, int userID, String setInterview) {
        return Android_LabManagment_SetPatientInterView(userName, password, admitID, userID, setInterview, null);
    }

    /**
     * The null-url check runs before any envelope is built, so no network activity happens in that
     * case.
     */
    public Cls_ConfirmRequestResult Android_LabManagment_SetPatientInterView(String userName, String password, int admitID, int userID, String setInterview, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            return null;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_SetPatientInterView");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("AdmitID", admitID);
        soapReq.addProperty("UserID", userID);
        // SetInterview is the last element written, after UserID.
        soapReq.addProperty("SetInterview", setInterview);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_SetPatientInterView", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_SetPatientInterView", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    return new Cls_ConfirmRequestResult(j);
                }
            }
       } catch (Exception e) {
            // The handler sees the exception first, then the stack trace is printed.
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * admitID is a String here, unlike the int AdmitID of the other operations, so whatever text
     * the caller passes is sent unchanged. app and jPGQuality are ints forwarded without any range
     * check.
     */
    public void Android_LabManagment_ResultConfirm_Base64JPGAsync(final String userName, final String password, final String admitID, final int app, final int jPGQuality) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_ResultConfirm_Base64JPGAsync(userName, password, admitID, app, jPGQuality, null);
    }

    public void Android_LabManagment_ResultConfirm_Base64JPGAsync(final String userName, final String password, final String admitID, final int app, final int jPGQuality, final List<HeaderProperty> headers)throws Exception {

        // The task yields a VectorString, which the handler receives unchanged under the
        // operation's tag.
        AsyncTask<Void, Void, VectorString> task = new AsyncTask<Void, Void, VectorString>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected VectorString doInBackground(Void... params) {
                return Android_LabManagment_ResultConfirm_Base64JPG(userName, password, admitID, app, jPGQuality, headers);

            }

            @Override
            protected void onPostExecute(VectorString result) {
                eventHandler.EndedRequest();
                // A null VectorString, whether from failure or an empty body, produces no Finished
                // call.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_ResultConfirm_Base64JPG", result);
            }
        };
        task.execute();
    }
    
    public VectorString Android_LabManagment_ResultConfirm_Base64JPG(String userName, String password, String admitID, int app, int jPGQuality) {
        return Android_LabManagment_ResultConfirm_Base64JPG(userName, password, admitID, app, jPGQuality, null);
    }

    /**
     * Sends five values and wraps the first response property in a VectorString.
     */
    public VectorString Android_LabManagment_ResultConfirm_Base64JPG(String userName, String password, String admitID, int app, int jPGQuality, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_ResultConfirm_Base64JPG");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("AdmitID", admitID);
        // The element is written as lower-case app here, while the barcode operations below send
        // App; case is significant in the element names.
        soapReq.addProperty("app", app);
        // JPGQuality is added as the int given; no range check is made here.
        soapReq.addProperty("JPGQuality", jPGQuality);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_ResultConfirm_Base64JPG", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_ResultConfirm_Base64JPG", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // A response whose first property is a primitive rather than a list object
                    // fails the cast and is reported through the handler.
                    return new VectorString(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * mode is a Cls_PublicEnums.Type value; its text form is what the server receives.
     */
    public void Android_LabManagment_GetTurnNumberAsync(final String userName, final String password, final Cls_PublicEnums.Type mode) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_GetTurnNumberAsync(userName, password, mode, null);
    }

    public void Android_LabManagment_GetTurnNumberAsync(final String userName, final String password, final Cls_PublicEnums.Type mode, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Returns a String, so the task's result type is String as well.
                return Android_LabManagment_GetTurnNumber(userName, password, mode, headers);

            }

            @Override
            protected void onPostExecute(String result) {
                eventHandler.EndedRequest();
                // The blocking method returns an empty string rather than null when a request
                // fails, so this test does not filter failures; Finished is then called with an
                // empty string after FinishedWithException.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_GetTurnNumber", result);
            }
        };
        task.execute();
    }
    
    public String Android_LabManagment_GetTurnNumber(String userName, String password, Cls_PublicEnums.Type mode) {
        return Android_LabManagment_GetTurnNumber(userName, password, mode, null);
    }

    /**
     * Reads a single text value instead of an object: the first response property may be a
     * SoapPrimitive or a String.
     */
    public String Android_LabManagment_GetTurnNumber(String userName, String password, Cls_PublicEnums.Type mode, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_GetTurnNumber");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        // Sent as mode.toString(), which is the constant's name unless that enum overrides
        // toString. This call is outside the try, so a null mode throws NullPointerException
        // straight to the caller instead of reaching the handler.
        soapReq.addProperty("Mode", mode.toString());
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_GetTurnNumber", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_GetTurnNumber", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // getClass().equals matches SoapPrimitive exactly, so a subclass would skip
                    // this branch; SoapPrimitive.toString gives the element's text.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        return j.toString();
                    } else if (obj != null && obj instanceof String) {
                        return (String) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // An empty string is returned for a fault, an exception, an empty body and an unrecognised
        // value type alike, so the return value alone cannot tell them apart; only the first two
        // also reach the handler.
        return "";
    }

    /**
     * Same string-returning pattern as GetTurnNumber, but only the credentials are sent.
     */
    public void Android_LabManagment_HaveResultTurnNumberAsync(final String userName, final String password) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HaveResultTurnNumberAsync(userName, password, null);
    }

    public void Android_LabManagment_HaveResultTurnNumberAsync(final String userName, final String password, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                // The returned string is never replaced with null on failure, so onPostExecute
                // will pass it to Finished.
                return Android_LabManagment_HaveResultTurnNumber(userName, password, headers);

            }

            @Override
            protected void onPostExecute(String result) {
                eventHandler.EndedRequest();
                // A failed call still reaches this line with an empty string, so a handler that
                // treats an empty value as meaningful must also watch FinishedWithException.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HaveResultTurnNumber", result);
            }
        };
        task.execute();
    }
    
    public String Android_LabManagment_HaveResultTurnNumber(String userName, String password) {
        return Android_LabManagment_HaveResultTurnNumber(userName, password, null);
    }

    /**
     * Sends only the credentials and reads back one text value from the first response property.
     */
    public String Android_LabManagment_HaveResultTurnNumber(String userName, String password, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HaveResultTurnNumber");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HaveResultTurnNumber", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HaveResultTurnNumber", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // Takes the SoapPrimitive's text, the usual form when the server returns a
                    // simple value.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        return j.toString();
                    } else if (obj != null && obj instanceof String) {
                        return (String) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // Empty-string result for every path that does not return a recognised value.
        return "";
    }

    /**
     * labUserID is the only identifier sent besides the credentials.
     */
    public void Android_LabManagment_HomeSamplingRequestlistAsync(final String userName, final String password, final int labUserID) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HomeSamplingRequestlistAsync(userName, password, labUserID, null);
    }

    public void Android_LabManagment_HomeSamplingRequestlistAsync(final String userName, final String password, final int labUserID, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Vector_RequestPreAdmit> task = new AsyncTask<Void, Void, Vector_RequestPreAdmit>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Vector_RequestPreAdmit doInBackground(Void... params) {
                // Returns a Vector_RequestPreAdmit; null means failure or an empty body.
                return Android_LabManagment_HomeSamplingRequestlist(userName, password, labUserID, headers);

            }

            @Override
            protected void onPostExecute(Vector_RequestPreAdmit result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_HomeSamplingRequestlist, with a lower-case l in
                // list, matching the operation name sent.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HomeSamplingRequestlist", result);
            }
        };
        task.execute();
    }
    
    public Vector_RequestPreAdmit Android_LabManagment_HomeSamplingRequestlist(String userName, String password, int labUserID) {
        return Android_LabManagment_HomeSamplingRequestlist(userName, password, labUserID, null);
    }

    /**
     * Sends credentials and LabUserID and wraps the first response property in a
     * Vector_RequestPreAdmit.
     */
    public Vector_RequestPreAdmit Android_LabManagment_HomeSamplingRequestlist(String userName, String password, int labUserID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HomeSamplingRequestlist");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        // LabUserID goes out as the int's decimal text.
        soapReq.addProperty("LabUserID", labUserID);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingRequestlist", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingRequestlist", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // The list object is built from the nested SoapObject; an empty list still
                    // arrives here as long as the response has that first property.
                    return new Vector_RequestPreAdmit(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * preAdmitID and labUserID are both forwarded, in that order, to the blocking call.
     */
    public void Android_LabManagment_HomeSamplingGetAdmitDetailsAsync(final String userName, final String password, final int preAdmitID, final int labUserID) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HomeSamplingGetAdmitDetailsAsync(userName, password, preAdmitID, labUserID, null);
    }

    public void Android_LabManagment_HomeSamplingGetAdmitDetailsAsync(final String userName, final String password, final int preAdmitID, final int labUserID, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_RequestPreAdmit> task = new AsyncTask<Void, Void, Cls_RequestPreAdmit>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_RequestPreAdmit doInBackground(Void... params) {
                // The two ints are captured as finals and sent from the worker thread.
                return Android_LabManagment_HomeSamplingGetAdmitDetails(userName, password, preAdmitID, labUserID, headers);

            }

            @Override
            protected void onPostExecute(Cls_RequestPreAdmit result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_HomeSamplingGetAdmitDetails; the result type is
                // Cls_RequestPreAdmit.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HomeSamplingGetAdmitDetails", result);
            }
        };
        task.execute();
    }
    
    public Cls_RequestPreAdmit Android_LabManagment_HomeSamplingGetAdmitDetails(String userName, String password, int preAdmitID, int labUserID) {
        return Android_LabManagment_HomeSamplingGetAdmitDetails(userName, password, preAdmitID, labUserID, null);
    }

    /**
     * Sends PreAdmitID before LabUserID and wraps the first response property in a
     * Cls_RequestPreAdmit.
     */
    public Cls_RequestPreAdmit Android_LabManagment_HomeSamplingGetAdmitDetails(String userName, String password, int preAdmitID, int labUserID, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HomeSamplingGetAdmitDetails");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        // The two IDs are written as separate elements in this order.
        soapReq.addProperty("PreAdmitID", preAdmitID);
        soapReq.addProperty("LabUserID", labUserID);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingGetAdmitDetails", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingGetAdmitDetails", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // Returns the single record built from the first response property.
                    return new Cls_RequestPreAdmit(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * payed and disocunt are ints and go out under the elements Payed and Disocunt exactly as
     * spelled; description is free text.
     */
    public void Android_LabManagment_HomeSamplingSaveAdmitAsync(final String userName, final String password, final int preAdmitID, final int labUserID, final int payed, final int disocunt, final String description) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HomeSamplingSaveAdmitAsync(userName, password, preAdmitID, labUserID, payed, disocunt, description, null);
    }

    public void Android_LabManagment_HomeSamplingSaveAdmitAsync(final String userName, final String password, final int preAdmitID, final int labUserID, final int payed, final int disocunt, final String description, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Cls_HomeSampling_AdmitResult> task = new AsyncTask<Void, Void, Cls_HomeSampling_AdmitResult>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Cls_HomeSampling_AdmitResult doInBackground(Void... params) {
                // All seven values plus headers are forwarded unchanged on the worker thread.
                return Android_LabManagment_HomeSamplingSaveAdmit(userName, password, preAdmitID, labUserID, payed, disocunt, description, headers);

            }

            @Override
            protected void onPostExecute(Cls_HomeSampling_AdmitResult result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_HomeSamplingSaveAdmit; a null
                // Cls_HomeSampling_AdmitResult produces no Finished call.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HomeSamplingSaveAdmit", result);
            }
        };
        task.execute();
    }
    
    public Cls_HomeSampling_AdmitResult Android_LabManagment_HomeSamplingSaveAdmit(String userName, String password, int preAdmitID, int labUserID, int payed, int disocunt, String description) {
        return Android_LabManagment_HomeSamplingSaveAdmit(userName, password, preAdmitID, labUserID, payed, disocunt, description, null);
    }

    /**
     * Sends PreAdmitID, LabUserID, Payed, Disocunt and Description after the credentials and wraps
     * the first response property in a Cls_HomeSampling_AdmitResult.
     */
    public Cls_HomeSampling_AdmitResult Android_LabManagment_HomeSamplingSaveAdmit(String userName, String password, int preAdmitID, int labUserID, int payed, int disocunt, String description, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HomeSamplingSaveAdmit");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("PreAdmitID", preAdmitID);
        soapReq.addProperty("LabUserID", labUserID);
        // Payed and Disocunt are written as whole-number text; the element names are sent with the
        // spelling used here.
        soapReq.addProperty("Payed", payed);
        soapReq.addProperty("Disocunt", disocunt);
        // Description is added last as a string element.
        soapReq.addProperty("Description", description);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
             if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingSaveAdmit", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSamplingSaveAdmit", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // The admit result is built from the nested SoapObject returned by the server.
                    return new Cls_HomeSampling_AdmitResult(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * app is a Cls_PublicEnums._Application value here, not the int app of
     * ResultConfirm_Base64JPG; its text form is what the server receives.
     */
    public void Android_LabManagment_HomeSampling_GetSamplingBarcodeInfoAsync(final String userName, final String password, final int preAdmitID, final int labUserID, final int admitID, final Cls_PublicEnums._Application app) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HomeSampling_GetSamplingBarcodeInfoAsync(userName, password, preAdmitID, labUserID, admitID, app, null);
    }

    public void Android_LabManagment_HomeSampling_GetSamplingBarcodeInfoAsync(final String userName, final String password, final int preAdmitID, final int labUserID, final int admitID, final Cls_PublicEnums._Application app, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Vector_HomeSamplingBarcodeInfo> task = new AsyncTask<Void, Void, Vector_HomeSamplingBarcodeInfo>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Vector_HomeSamplingBarcodeInfo doInBackground(Void... params) {
                // preAdmitID, labUserID, admitID and app are forwarded in that order.
                return Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo(userName, password, preAdmitID, labUserID, admitID, app, headers);

            }

            @Override
            protected void onPostExecute(Vector_HomeSamplingBarcodeInfo result) {
                eventHandler.EndedRequest();
                // Tagged Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo; the result is a
                // Vector_HomeSamplingBarcodeInfo.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo", result);
            }
        };
        task.execute();
    }
    
    public Vector_HomeSamplingBarcodeInfo Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo(String userName, String password, int preAdmitID, int labUserID, int admitID, Cls_PublicEnums._Application app) {
        return Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo(userName, password, preAdmitID, labUserID, admitID, app, null);
    }

    /**
     * Sends three int IDs and the application enum, then wraps the first response property in a
     * Vector_HomeSamplingBarcodeInfo.
     */
    public Vector_HomeSamplingBarcodeInfo Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo(String userName, String password, int preAdmitID, int labUserID, int admitID, Cls_PublicEnums._Application app, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("PreAdmitID", preAdmitID);
        soapReq.addProperty("LabUserID", labUserID);
        soapReq.addProperty("AdmitID", admitID);
        // app.toString() is called outside the try, so a null app throws NullPointerException to
        // the caller rather than reaching the handler.
        soapReq.addProperty("App", app.toString());
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // The barcode list object is built from the nested SoapObject of the response.
                    return new Vector_HomeSamplingBarcodeInfo(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * barcodeList is a single String; this method sends it as one text element without splitting
     * or checking it.
     */
    public void Android_LabManagment_HomeSampling_SaveSamplingAsync(final String userName, final String password, final int labUserID, final int admitID, final Cls_PublicEnums._Application app, final String barcodeList) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Android_LabManagment_HomeSampling_SaveSamplingAsync(userName, password, labUserID, admitID, app, barcodeList, null);
    }

    public void Android_LabManagment_HomeSampling_SaveSamplingAsync(final String userName, final String password, final int labUserID, final int admitID, final Cls_PublicEnums._Application app, final String barcodeList, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                // The blocking call returns a String, so the task's result type is String.
                return Android_LabManagment_HomeSampling_SaveSampling(userName, password, labUserID, admitID, app, barcodeList, headers);

            }

            @Override
            protected void onPostExecute(String result) {
                eventHandler.EndedRequest();
                // Failure produces an empty string, not null, so this check lets it through and
                // Finished is called with an empty string.
                if (result != null)
                    eventHandler.Finished("Android_LabManagment_HomeSampling_SaveSampling", result);
            }
        };
        task.execute();
    }
    
    public String Android_LabManagment_HomeSampling_SaveSampling(String userName, String password, int labUserID, int admitID, Cls_PublicEnums._Application app, String barcodeList) {
        return Android_LabManagment_HomeSampling_SaveSampling(userName, password, labUserID, admitID, app, barcodeList, null);
    }

    /**
     * Sends LabUserID, AdmitID, App and BarcodeList after the credentials and reads back one text
     * value.
     */
    public String Android_LabManagment_HomeSampling_SaveSampling(String userName, String password, int labUserID, int admitID, Cls_PublicEnums._Application app, String barcodeList, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Android_LabManagment_HomeSampling_SaveSampling");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapReq.addProperty("LabUserID", labUserID);
        soapReq.addProperty("AdmitID", admitID);
        // Same toString conversion as in GetSamplingBarcodeInfo; a null app fails here before the
        // request is sent.
        soapReq.addProperty("App", app.toString());
        // The whole barcode text is added as one property, after App.
        soapReq.addProperty("BarcodeList", barcodeList);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSampling_SaveSampling", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Android_LabManagment_HomeSampling_SaveSampling", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    // A SoapPrimitive is returned as its text; a plain String is returned as is.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        return j.toString();
                    } else if (obj != null && obj instanceof String) {
                        return (String) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // Every path without a recognised text value ends here with an empty string.
        return "";
    }

    /**
     * This call and the patient-comment call are the only operations here that send whole objects
     * as parameters: a Cls_Patient and a Cls_TestResult, plus the comment text.
     */
    public void Web_CommentForTestAsync(final String UserName, final String Password, final Cls_Patient _P, final Cls_TestResult _T, final String _TestComment) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Web_CommentForTestAsync(UserName, Password, _P, _T, _TestComment, null);
    }

    public void Web_CommentForTestAsync(final String UserName, final String Password, final Cls_Patient _P, final Cls_TestResult _T, final String _TestComment, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // The Boolean returned here is never null, because the blocking method falls back
                // to false.
                return Web_CommentForTest(UserName, Password, _P, _T, _TestComment, headers);

            }

            @Override
            protected void onPostExecute(Boolean result) {
                eventHandler.EndedRequest();
                // result is non-null on every path, so Finished is always reached, with false
                // after any error; a failed request and a server answer of false are told apart
                // only by whether FinishedWithException was called.
                if (result != null)
                    eventHandler.Finished("Web_CommentForTest", result);
            }
        };
        task.execute();
    }

    public Boolean Web_CommentForTest(String UserName, String Password, Cls_Patient _P, Cls_TestResult _T, String _TestComment) {
        return Web_CommentForTest(UserName, Password, _P, _T, _TestComment, null);
    }

    /**
     * Sends two objects and a comment and reads back one boolean from the first response property.
     */
    public Boolean Web_CommentForTest(String UserName, String Password, Cls_Patient _P, Cls_TestResult _T, String _TestComment, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            // Returns false instead of null, unlike the object-returning methods, so a missing url
            // looks like a false answer unless the handler is watched.
            return false;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Web_CommentForTest");
        soapReq.addProperty("UserName", UserName);
        soapReq.addProperty("Password", Password);
        // _P and _T are added as complex values; ksoap2 has to be able to serialize their classes.
        // Serialization happens inside call, so a failure there ends in the catch below.
        soapReq.addProperty("_P", _P);
        soapReq.addProperty("_T", _T);
        soapReq.addProperty("_TestComment", _TestComment);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Web_CommentForTest", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Web_CommentForTest", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // Boolean.parseBoolean ignores case and treats anything other than true as
                        // false: True gives true, while 1 or yes gives false.
                        return Boolean.parseBoolean(j.toString());
                    } else if (obj != null && obj instanceof Boolean) {
                        // A value already mapped to a java.lang.Boolean is returned unchanged.
                        return (Boolean) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // False is returned for a fault, an exception, an empty body or an unrecognised value
        // type.
        return false;
    }

    /**
     * Sends the patient object with a comment; the guard matches the other async wrappers.
     */
    public void Web_CommentForPatientAsync(final String UserName, final String Password, final Cls_Patient _P, final String _PatientComment) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Web_CommentForPatientAsync(UserName, Password, _P, _PatientComment, null);
    }

    public void Web_CommentForPatientAsync(final String UserName, final String Password, final Cls_Patient _P, final String _PatientComment, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Forwards the patient object and comment text unchanged on the worker thread.
                return Web_CommentForPatient(UserName, Password, _P, _PatientComment, headers);

            }

            @Override
            protected void onPostExecute(Boolean result) {
                eventHandler.EndedRequest();
                // As with the test comment, result is never null here, so Finished also fires
                // after a failure, carrying false.
                if (result != null)
                    eventHandler.Finished("Web_CommentForPatient", result);
            }
        };
        task.execute();
    }

    public Boolean Web_CommentForPatient(String UserName, String Password, Cls_Patient _P, String _PatientComment) {
        return Web_CommentForPatient(UserName, Password, _P, _PatientComment, null);
    }

    /**
     * Same flow as the test-comment call but with one object, _P, and the comment text.
     */
    public Boolean Web_CommentForPatient(String UserName, String Password, Cls_Patient _P, String _PatientComment, List<HeaderProperty> headers) {
        if (url == null) {
            if (eventHandler != null) eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
            // A null url yields false and a handler callback; no request is built.
            return false;
        }

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Web_CommentForPatient");
        soapReq.addProperty("UserName", UserName);
        soapReq.addProperty("Password", Password);
        // The patient object is serialized inside call, so an object ksoap2 cannot write ends in
        // the catch below.
        soapReq.addProperty("_P", _P);
        soapReq.addProperty("_PatientComment", _PatientComment);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Web_CommentForPatient", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Web_CommentForPatient", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        // Same parsing as the test comment: only the text true, in any case, gives
                        // true.
                        return Boolean.parseBoolean(j.toString());
                    } else if (obj != null && obj instanceof Boolean) {
                        return (Boolean) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // Default result for every path that did not return a parsed boolean.
        return false;
    }

    /**
     * Sends only the credentials; the operation name uses the Andriod_ spelling like
     * GetResultReturnItemList.
     */
    public void Andriod_LabManagment_GetSurveyStatisticsAsync(final String userName, final String password) throws Exception {

        if (eventHandler == null) throw new Exception("Async Methods Requires IEvents");
        Andriod_LabManagment_GetSurveyStatisticsAsync(userName, password, null);
    }

    public void Andriod_LabManagment_GetSurveyStatisticsAsync(final String userName, final String password, final List<HeaderProperty> headers)throws Exception {

        AsyncTask<Void, Void, Vector_SurveyStatistic> task = new AsyncTask<Void, Void, Vector_SurveyStatistic>() {
            @Override
            protected void onPreExecute() {
                eventHandler.StartedRequest();
            }

            @Override
            protected Vector_SurveyStatistic doInBackground(Void... params) {
                // The result is a Vector_SurveyStatistic, or null on failure or an empty body.
                return Andriod_LabManagment_GetSurveyStatistics(userName, password, headers);

            }

            @Override
            protected void onPostExecute(Vector_SurveyStatistic result) {
                eventHandler.EndedRequest();
                // Tagged with the Andriod_ spelling, which handler comparisons must match.
                if (result != null)
                    eventHandler.Finished("Andriod_LabManagment_GetSurveyStatistics", result);
            }
        };
        task.execute();
    }
    
    public Vector_SurveyStatistic Andriod_LabManagment_GetSurveyStatistics(String userName, String password) {
        return Andriod_LabManagment_GetSurveyStatistics(userName, password, null);
    }

    /**
     * Sends the credentials and wraps the first response property in a Vector_SurveyStatistic.
     */
    public Vector_SurveyStatistic Andriod_LabManagment_GetSurveyStatistics(String userName, String password, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject(NAMESPACE, "Andriod_LabManagment_GetSurveyStatistics");
        soapReq.addProperty("UserName", userName);
        soapReq.addProperty("Password", password);
        soapEnvelope.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if(headers != null)
                httpTransport.call(NAMESPACE + "Andriod_LabManagment_GetSurveyStatistics", soapEnvelope, headers);
            else
                httpTransport.call(NAMESPACE + "Andriod_LabManagment_GetSurveyStatistics", soapEnvelope);
            Object retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null) eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject j = (SoapObject) obj;
                    // The statistics list is built from the nested SoapObject of the response.
                    return new Vector_SurveyStatistic(j);
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        // Null for a fault, an exception or an empty body; only the first two reach the handler.
        return null;
    }
}
