/*
 * Calls two SOAP operations on a configured server: one returns a control-panel summary and the
 * other instrument temperature values. Each reply is turned into the app's own types. Each
 * operation has a blocking form, which builds the request, sends it with the shared url and
 * timeOut, and parses the first property of the reply. It also has an AsyncTask form that runs the
 * blocking form in the background and reports through eventHandler. The async forms need
 * eventHandler set, and url is set through a constructor or setUrl before calling.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_Brief_ControlPanel;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.Vectors.Vector_InstrumentTemperature;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ws_ControlPanel {
    public String NAMESPACE = "http://tempuri.org/";
    /**
     * Endpoint for every request; empty until a constructor or setUrl sets it.
     */
    public  String url ="";
    /**
     * Milliseconds, passed to HttpTransportSE as is: 180 seconds until setTimeOut converts
     * another number of seconds, for example 30 to 30000.
     */
    public int timeOut = 180 * 1000;

    /**
     * Receives the StartedRequest, EndedRequest, Finished and FinishedWithException callbacks. It
     * may be null for blocking calls, in which case errors are only printed.
     */
    public In_Services eventHandler;

    public ws_ControlPanel(){}

    public ws_ControlPanel(In_Services IServices)
    {
        eventHandler = IServices;
    }

    public ws_ControlPanel(In_Services IServices, String Url)
    {
        eventHandler = IServices;
        this.url = Url;
    }

    public ws_ControlPanel(In_Services IServices, String Url, int TimeOutInSeconds)
    {
        eventHandler = IServices;
        this.url = Url;
        setTimeOut(TimeOutInSeconds);
    }

    /**
     * Each request reads timeOut when its transport is created, so the new value applies only to
     * requests started after this call.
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
     * Throws before any task starts when eventHandler is null, because the task's callbacks call
     * it without a check. Otherwise it delegates with no extra HTTP headers.
     */
    public void Andriod_LabManagment_GetControlPanelBriefAsync(final String userName, final String password) throws Exception
    {
        if(eventHandler == null)
        {
            throw new Exception("Async Methods Requires IEvents");
        }
        else
        {
            Andriod_LabManagment_GetControlPanelBriefAsync(userName, password, null);
        }

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the background call, so
     * StartedRequest comes before EndedRequest. Finished is raised only for a non-null result. On
     * a fault or exception, the background call has already invoked FinishedWithException from the
     * worker thread, and afterwards the caller sees only EndedRequest.
     */
    public void Andriod_LabManagment_GetControlPanelBriefAsync(final String userName, final String password, final List<HeaderProperty>headers) throws Exception
    {

        new AsyncTask<Void, Void, Cls_Brief_ControlPanel>() {
           @Override
            protected void onPreExecute()
           {
                eventHandler.StartedRequest();
           }
            @Override
            protected Cls_Brief_ControlPanel doInBackground(Void... params) {

                return Andriod_LabManagment_GetControlPanelBrief(userName, password, headers);


            }

            @Override
            protected void onPostExecute(Cls_Brief_ControlPanel result) {
                eventHandler.EndedRequest();
                if (result != null) {
                    eventHandler.Finished("Andriod_LabManagment_GetControlPanelBrief", result);
                }
            }
        }.execute();
    }

    /**
     * Blocking call with no extra headers; it performs network I/O, so Android will not allow it
     * on the UI thread.
     */
    public Cls_Brief_ControlPanel Andriod_LabManagment_GetControlPanelBrief(final String userName, final String password)
    {
        return Andriod_LabManagment_GetControlPanelBrief(userName, password, null);
    }

    public Cls_Brief_ControlPanel Andriod_LabManagment_GetControlPanelBrief(final String userName,final String password, List<HeaderProperty> headers)
    {
        {
            // Only a null url is reported here, and the call then returns null. An empty url,
            // which is the default, is not caught by this check.
            if (url == null) {
                if (eventHandler != null)
                    eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
                return null;
            }

            final String SOAP_ACTION = "http://tempuri.org/Andriod_LabManagment_GetControlPanelBrief";
            final String METHOD_NAME = "Andriod_LabManagment_GetControlPanelBrief";

            // Builds a SOAP 1.1 envelope. dotNet sets ksoap2's .NET-style request format, and
            // implicitTypes leaves type attributes out of the outgoing properties.
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            soapEnvelope.implicitTypes = true;
            soapEnvelope.dotNet = true;

            // UserName and Password become child elements of the operation element, in this order.
            SoapObject Req = new SoapObject("http://tempuri.org/", METHOD_NAME);
            Req.addProperty("UserName", userName);
            Req.addProperty("Password", password);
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
                // bodyIn is either a SoapFault or a SoapObject. A fault's faultstring becomes the
                // message of the exception handed to eventHandler, and the call yields null. For a
                // SoapObject, the first property holds the whole summary.
                retObj = soapEnvelope.bodyIn;
                if (retObj instanceof SoapFault) {
                    SoapFault fault = (SoapFault) retObj;
                    Exception ex = new Exception(fault.faultstring);
                    if (eventHandler != null)
                        eventHandler.FinishedWithException(ex);
                } else {
                    SoapObject result = (SoapObject) retObj;
                    // A reply with no properties returns null without any callback, so callers see
                    // neither Finished nor FinishedWithException for it.
                    if (result.getPropertyCount() > 0) {
                        Object j = result.getProperty(0);
                        SoapObject j2 = (SoapObject) j;
                        return new Cls_Brief_ControlPanel(j2);
                    }
                }
            } catch (Exception e) {
                // Transport errors, parse errors and failed casts all land here. The error is
                // passed on when a handler exists, and the method falls through to return null.
                if (eventHandler != null)
                    eventHandler.FinishedWithException(e);
                e.printStackTrace();
            }
            return null;

        }
    }

    /**
     * Like the summary call, throws at once when eventHandler is null; otherwise it continues with
     * no extra headers.
     */
    public void Andriod_LabManagment_GetInstrumentValueAsync(final String userName, final String password) throws Exception
    {
        if(eventHandler == null)
        {
            throw new Exception("Async Methods Requires IEvents");
        }
        else
        {
            Andriod_LabManagment_GetInstrumentValueAsync(userName, password, null);
        }

    }

    /**
     * Same callback order as the summary call; Finished carries the Vector_InstrumentTemperature
     * under the operation's name, and only when the result is non-null.
     */
    public void Andriod_LabManagment_GetInstrumentValueAsync(final String userName, final String password, final List<HeaderProperty>headers) throws Exception
    {

        new AsyncTask<Void, Void, Vector_InstrumentTemperature>() {
            @Override
            protected void onPreExecute()
            {
                eventHandler.StartedRequest();
            }
            @Override
            protected Vector_InstrumentTemperature doInBackground(Void... params) {

                return Andriod_LabManagment_GetInstrumentValue(userName, password, headers);


            }

            @Override
            protected void onPostExecute(Vector_InstrumentTemperature result) {
                eventHandler.EndedRequest();
                if (result != null) {
                    eventHandler.Finished("Andriod_LabManagment_GetInstrumentValue", result);
                }
            }
        }.execute();
    }

    public Vector_InstrumentTemperature Andriod_LabManagment_GetInstrumentValue(final String userName,final String password)
    {
        return Andriod_LabManagment_GetInstrumentValue(userName, password, null);
    }

    /**
     * Uses the same request shape and reply handling as the summary call. It builds a
     * Vector_InstrumentTemperature from the first property of a non-fault reply. A fault or
     * exception goes to eventHandler if it is set and yields null, and so does an empty reply,
     * though without a callback.
     */
    public Vector_InstrumentTemperature Andriod_LabManagment_GetInstrumentValue(final String userName,final String password, List<HeaderProperty> headers)
    {

        final String SOAP_ACTION = "http://tempuri.org/Andriod_LabManagment_GetInstrumentValue";
        final String METHOD_NAME = "Andriod_LabManagment_GetInstrumentValue";

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;

        SoapObject Req = new SoapObject("http://tempuri.org/", METHOD_NAME);
        Req.addProperty("UserName", userName);
        Req.addProperty("Password", password);
        soapEnvelope.setOutputSoapObject(Req);

        // url and timeOut are read here at call time, so a setUrl or setTimeOut made earlier
        // applies to this request.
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
                    SoapObject j2 = (SoapObject) j;
                    return new Vector_InstrumentTemperature(j2);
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
