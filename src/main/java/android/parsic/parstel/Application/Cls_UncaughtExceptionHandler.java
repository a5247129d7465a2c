package android.parsic.parstel.Application;

import android.content.Context;
import android.parsic.parstel.Tools.Cls_PublicDialog;

/**
 * Shows a dialog for any uncaught throwable; the throwable is wrapped in an Exception because the
 * dialog takes one. The dialog is given 10000 as its third argument.
 */
public class Cls_UncaughtExceptionHandler  implements Thread.UncaughtExceptionHandler {
    private Context context;
    public Cls_UncaughtExceptionHandler(Context context){
        this.context=context;

    }
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        Cls_PublicDialog.ShowMessageDialog("uncaughtException",new  Exception(exception),10000,this.context);


    }


}
