/*
 * Calls two SOAP operations for internal messaging: one fetches a user's inbox and outbox, the
 * other sends a message. Each has a blocking form, which builds the request, sends it with the
 * shared url and timeOut, and reads the first property of the reply. It also has an AsyncTask form
 * that runs the blocking form in the background and reports through eventHandler. The async forms
 * need eventHandler set first, and url is set through a constructor or setUrl.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_EmailSys_InboxOutbox;
import android.parsic.parstel.Classes.Cls_EmailSys_Message;
import android.parsic.parstel.Interface.In_Services;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ws_EmailSys {
    public String NAMESPACE = "http://tempuri.org/";
    /**
     * Endpoint for every request; empty until a constructor or setUrl sets it.
     */
    public  String url ="";
    /**
     * Milliseconds, passed to HttpTransportSE unchanged: 180 seconds until setTimeOut, which
     * multiplies its argument by 1000: for example, 60 becomes 60000.
     */
    public int timeOut = 180 * 1000;

    /**
     * Gets the request lifecycle callbacks. Blocking calls also work when it is null, and their
     * errors are then only printed.
     */
    public In_Services eventHandler;

    public ws_EmailSys(){}

    public ws_EmailSys(In_Services IServices)
    {
        eventHandler = IServices;
    }

    public ws_EmailSys(In_Services IServices, String Url)
    {
        eventHandler = IServices;
        this.url = Url;
    }

    public ws_EmailSys(In_Services IServices, String Url, int TimeOutInSeconds)
    {
        eventHandler = IServices;
        this.url = Url;
        setTimeOut(TimeOutInSeconds);
    }

    /**
     * Each request reads timeOut when its transport is created, so only requests started after
     * this call use the new value.
     */
    public void setTimeOut(int TimeOutInSeconds)
    {
        timeOut = TimeOutInSeconds * 1000;
    }

    public void setUrl(String Url)
    {
        this.url = Url;
    }

    /**
     * Rejects a null eventHandler before starting a task, because the task's callbacks use it
     * directly. Otherwise it continues with no extra headers.
     */
    public void Android_LabManagment_GetUserInboxOutboxAsync(final String userName, final String password, final int userID) throws Exception
    {
        if(eventHandler == null)
        {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        else
        {
            Android_LabManagment_GetUserInboxOutboxAsync(userName, password, userID, null);
        }

    }

    /**
     * StartedRequest and EndedRequest run on the UI thread around the background call. Finished is
     * raised only for a non-null result; after a fault or exception, FinishedWithException has
     * already been called from the worker thread.
     */
    public void Android_LabManagment_GetUserInboxOutboxAsync(final String userName, final String password, final int userID, final List<HeaderProperty>headers) throws Exception {

        new AsyncTask<Void, Void, Cls_EmailSys_InboxOutbox>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.StartedRequest();
            }
            @Override
            protected Cls_EmailSys_InboxOutbox doInBackground(Void... params) {

                return Android_LabManagment_GetUserInboxOutbox(userName, password, userID, headers);

            }

            @Override
            protected void onPostExecute(Cls_EmailSys_InboxOutbox result) {
                eventHandler.EndedRequest();
                if (result != null) {
                    eventHandler.Finished("Android_LabManagment_GetUserInboxOutbox", result);
                }
            }
        }.execute();
    }

    public Cls_EmailSys_InboxOutbox Android_LabManagment_GetUserInboxOutbox(final String userName,final String password,final int userID)
    {
        return Android_LabManagment_GetUserInboxOutbox(userName, password, userID, null);
    }

    /**
     * Sends UserName, Password and UserID, in that order, and builds Cls_EmailSys_InboxOutbox from
     * the first property of a non-fault reply. A fault or exception is passed to eventHandler if
     * it is set and yields null. An empty reply also yields null, with no callback.
     */
    public Cls_EmailSys_InboxOutbox Android_LabManagment_GetUserInboxOutbox(final String userName,final String password,final int userID, List<HeaderProperty> headers)
    {

        {
            final String SOAP_ACTION = "http://tempuri.org/Android_LabManagment_GetUserInboxOutbox";
            final String METHOD_NAME = "Android_LabManagment_GetUserInboxOutbox";

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            soapEnvelope.implicitTypes = true;
            soapEnvelope.dotNet = true;

            SoapObject Req = new SoapObject("http://tempuri.org/", METHOD_NAME);
            Req.addProperty("UserName", userName);
            Req.addProperty("Password", password);
            Req.addProperty("UserID", userID);
            soapEnvelope.setOutputSoapObject(Req);

            HttpTransportSE ht = new HttpTransportSE(url, timeOut);
            Object retObj = null;

            try {
                // Extra HTTP headers are sent only when a list is given.
                if (headers != null)
                {
                    ht.call(SOAP_ACTION, soapEnvelope, headers);
                }
                else
                {
                    ht.call(SOAP_ACTION, soapEnvelope);
                }
                retObj = soapEnvelope.bodyIn;
                if (retObj instanceof SoapFault) {
                    SoapFault fault = (SoapFault) retObj;
                    Exception ex = new Exception(fault.faultstring);
                    if (eventHandler != null)
                        eventHandler.FinishedWithException(ex);
                } else {
                    SoapObject result = (SoapObject) retObj;
                    if (result.getPropertyCount() > 0) {
                        Object j = result.getProperty(0);
                        SoapObject j2 = (SoapObject) j;
                        return new Cls_EmailSys_InboxOutbox(j2);
                    }
                }
            } catch (Exception e) {
                if (eventHandler != null)
                    eventHandler.FinishedWithException(e);
                e.printStackTrace();
            }
            return null;

        }
    }

    /**
     * Throws at once when eventHandler is null; otherwise it continues with no extra headers.
     */
    public void Android_LabManagment_SendInternalMessageAsync(final String userName, final String password, final Cls_EmailSys_Message msg, final int userID) throws Exception
    {
        if(eventHandler == null)
        {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        else
        {
            Android_LabManagment_SendInternalMessageAsync(userName, password, msg, userID, null);
        }

    }

    public void Android_LabManagment_SendInternalMessageAsync(final String userName, final String password, final Cls_EmailSys_Message msg, final int userID, final List<HeaderProperty>headers) throws Exception
    {

        // The task's type is Boolean, but the blocking call returns a primitive boolean, so result
        // is never null here. Finished fires for both true and false, including the false returned
        // after a fault or exception.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute()
            {
                eventHandler.StartedRequest();
            }
            @Override
            protected Boolean doInBackground(Void... params) {

                return Android_LabManagment_SendInternalMessage(userName, password, msg, userID, headers);

            }

            @Override
            protected void onPostExecute(Boolean result) {
                eventHandler.EndedRequest();
                if (result != null) {
                    eventHandler.Finished("Android_LabManagment_SendInternalMessage", result);
                }
            }
        }.execute();
    }

    public boolean Android_LabManagment_SendInternalMessage(final String userName,final String password,final Cls_EmailSys_Message msg,final int userID)
    {
        return Android_LabManagment_SendInternalMessage(userName, password, msg, userID, null);
    }

    /**
     * Returns true only when the reply's first property reads as true. Every other case returns
     * false, including faults, exceptions, empty replies and an unexpected property type, so a
     * false result alone does not tell a failure from a refusal.
     */
    public boolean Android_LabManagment_SendInternalMessage(final String userName,final String password,final Cls_EmailSys_Message msg,final int userID, List<HeaderProperty> headers)
    {

        final String SOAP_ACTION = "http://tempuri.org/Android_LabManagment_SendInternalMessage";
        final String METHOD_NAME = "Android_LabManagment_SendInternalMessage";

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;

        SoapObject Req = new SoapObject("http://tempuri.org/", METHOD_NAME);
        // Registers Cls_EmailSys_Message with ksoap2 under the element name Msg in this namespace,
        // so the msg property is written as that class.
        soapEnvelope.addMapping("http://tempuri.org/", "Msg", new Cls_EmailSys_Message().getClass());
        Req.addProperty("UserName", userName);
        Req.addProperty("Password", password);
        // The order of these calls sets the order of the request's child elements: UserName,
        // Password, Msg, UserID.
        Req.addProperty("Msg", msg);
        Req.addProperty("UserID", userID);
        soapEnvelope.setOutputSoapObject(Req);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);
        Object retObj = null;

        try {
            if (headers != null)
            {
                ht.call(SOAP_ACTION, soapEnvelope, headers);
            }
            else
            {
                ht.call(SOAP_ACTION, soapEnvelope);
            }
            retObj = soapEnvelope.bodyIn;
            if (retObj instanceof SoapFault) {
                SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (eventHandler != null)
                    eventHandler.FinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object j = result.getProperty(0);
                    // A SoapPrimitive's text is parsed with Boolean.parseBoolean, so "true" in any
                    // letter case gives true, and any other text, such as "1", gives false. A
                    // Boolean object is returned as it is.
                    if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j2 = (SoapPrimitive) j;
                        return Boolean.parseBoolean(j2.toString());
                    } else if (j != null && j instanceof Boolean) {
                        return (Boolean) j;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are passed on when a handler exists, and the method falls through to return
            // false.
            if (eventHandler != null)
                eventHandler.FinishedWithException(e);
            e.printStackTrace();
        }
        return false;
    }
    



}
