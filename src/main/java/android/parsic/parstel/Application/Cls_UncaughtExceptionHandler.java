package android.parsic.parstel.Application;

import android.content.Context;
import android.os.Looper;
import android.parsic.parstel.Tools.Cls_PublicDialog;

/**
 * Shows a dialog for any uncaught throwable of a background thread; the throwable is wrapped in an
 * Exception because the dialog takes one. The dialog is given 10000 as its third argument. The main
 * thread's looper is dead after its throw, so that one goes on to the system's default handler.
 */
public class Cls_UncaughtExceptionHandler  implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    public Cls_UncaughtExceptionHandler(Context context){
        this.context=context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler instanceof Cls_UncaughtExceptionHandler)
            defaultHandler = ((Cls_UncaughtExceptionHandler) defaultHandler).defaultHandler;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        if (thread == Looper.getMainLooper().getThread())
            defaultHandler.uncaughtException(thread, exception);
        else
            Cls_PublicDialog.ShowMessageDialog("uncaughtException",new  Exception(exception),10000,this.context);


    }


}
