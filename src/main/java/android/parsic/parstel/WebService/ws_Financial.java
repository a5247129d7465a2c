/*
 * Calls two SOAP 1.1 operations on one remote service. Each sends a user name, a password and two
 * date strings. One operation builds a Cls_Financial and the other a Cls_Warehouse from the first
 * child of the response body. Each operation has a blocking method that posts the request, plus an
 * AsyncTask wrapper that runs it off the main thread and reports through the In_Services handler.
 * The url, timeOut, NAMESPACE and eventHandler fields are shared by both operations and read when
 * a call starts, so they must be set beforehand. The blocking methods never throw: failures go to
 * FinishedWithException and the method returns null.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_Financial;
import android.parsic.parstel.Classes.Cls_Warehouse;
import android.parsic.parstel.Interface.In_Services;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ws_Financial {

	/**
	 * Used only as the namespace of the request element. The SOAP_ACTION strings are built from
	 * their own literal, so changing this field does not change the action header.
	 */
	public String NAMESPACE ="http://tempuri.org/";
	/**
	 * Empty by default rather than null, so the null check in Android_LabManagment_GetFinancial
	 * fires only when a caller sets null explicitly.
	 */
	public String url = "";
	/**
	 * Holds milliseconds, passed to HttpTransportSE as is; a client that never calls setTimeOut
	 * gets 180 seconds.
	 */
	public int timeOut = 180 * 1000;
	public In_Services eventHandler;
	/**
	 * Converts seconds to the milliseconds that timeOut holds; for example, 30 becomes 30000. The
	 * product is an int, so inputs above 2147483 seconds wrap around.
	 */
	public void setTimeOut(int timeOutInSeconds)
	{
		this.timeOut = timeOutInSeconds*1000;
	}

	public void setUrl(String Url)
	{
		this.url = Url;
	}

	public ws_Financial () {

	}

	public ws_Financial (In_Services eventHandler)
	{
		this.eventHandler = eventHandler;
	}

	public ws_Financial (In_Services eventHandler,String Url)
	{
		this.eventHandler = eventHandler;
		this.url = Url;
	}
	public ws_Financial (In_Services eventHandler,String Url, int timeOutInSeconds)
	{
		this.eventHandler = eventHandler;
		this.url = Url;
		this.setTimeOut(timeOutInSeconds);
	}

	/**
	 * Fails fast without a handler, because the wrapped task calls eventHandler in both
	 * onPreExecute and onPostExecute.
	 */
	public void Android_LabManagment_GetFinancialAsync(final String UserName,final String Password,final String FirstDate,final String LastDate) throws Exception
	{
		if(eventHandler == null)throw new Exception("Async Methods Requires In_Services");
		Android_LabManagment_GetFinancialAsync(UserName, Password, FirstDate, LastDate, null);
	}

	/**
	 * This overload does not check eventHandler, so a handler must already be set. onPreExecute
	 * and onPostExecute run on the main thread and the blocking call runs on a worker thread.
	 * Errors therefore reach FinishedWithException from the worker before EndedRequest runs, and
	 * Finished follows only for a non-null result.
	 */
	public void Android_LabManagment_GetFinancialAsync(final String userName,final String password, final String firstDate,final String lastDate,final List<HeaderProperty> headers) throws Exception
	{
		final ws_Financial instance  =this;
		new AsyncTask<Void, Void, Cls_Financial>() {
			@Override protected void onPreExecute() {
				eventHandler.StartedRequest();
			}
			@Override protected Cls_Financial doInBackground(Void... params) {
				return  instance.Android_LabManagment_GetFinancial(userName, password, firstDate, lastDate, headers);
			}
			@Override protected void onPostExecute(Cls_Financial result) {
				eventHandler.EndedRequest();
				if(result != null)eventHandler.Finished("Android_LabManagment_GetFinancial", result);
			}
		}.execute();
	}
	public Cls_Financial Android_LabManagment_GetFinancial(final String userName,final String password, final String firstDate,final String lastDate)
	{
		return Android_LabManagment_GetFinancial(userName,password,firstDate,lastDate,null);
	}
	/**
	 * Blocking, so it must not run on the main thread. It returns null on a SOAP fault, on an
	 * exception, or when the response body has no properties; only the first two cases are
	 * reported to the handler.
	 */
	public Cls_Financial Android_LabManagment_GetFinancial(final String userName,final String password, final String firstDate,final String lastDate,final List<HeaderProperty> headers)
	{
		// Reports a null url and returns null without a request.
		if(url == null) {
			if(eventHandler!= null)eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
			return null;
		}
		final String METHOD_NAME = "Android_LabManagment_GetFinancial";
		final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// implicitTypes leaves xsi:type attributes off the parameters, and dotNet switches ksoap2
		// to the encoding that ASP.NET web services expect.
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		final SoapObject soapReq= new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("UserName", userName);
		soapReq.addProperty("Password", password);
		soapReq.addProperty("FirstDate", firstDate);
		soapReq.addProperty("LastDate", lastDate);
		soapEnvelope.setOutputSoapObject(soapReq);
		// A new transport is made per call, so a later setUrl or setTimeOut affects only requests
		// started afterwards.
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapObject j;
		try {
			if (headers != null) {
				httpTransport.call(SOAP_ACTION, soapEnvelope, headers);
			}
			else {
				httpTransport.call(SOAP_ACTION, soapEnvelope);
			}

			// bodyIn holds a SoapFault when the server answered with a fault, otherwise the parsed
			// response body.
			Object retObj = soapEnvelope.bodyIn;
			if (retObj instanceof SoapFault) {
				final SoapFault fault = (SoapFault) retObj;
				final Exception ex = new Exception(fault.faultstring);
				if(eventHandler != null)eventHandler.FinishedWithException(ex);
			} else {
				final SoapObject result = (SoapObject) retObj;
				// Only the first child is read. A body with zero properties falls through to
				// return null with no callback, so an async caller sees only EndedRequest.
				if (result.getPropertyCount() > 0) {
					final Object obj = result.getProperty(0);
					// Throws ClassCastException when the first child is not a SoapObject; the
					// catch below reports it.
					j = ((SoapObject) obj);
					return new Cls_Financial(j);
				}
			}
		}
		catch(Exception ex)
		{
			if(eventHandler != null)eventHandler.FinishedWithException(ex);
		}
		return null;
	}
	/**
	 * Same handler precondition as the financial call; the headers overload below does not check
	 * it.
	 */
	public void Android_LabManagment_GetWarehouseAsync(final String UserName,final String Password,final String FirstDate,final String LastDate)throws Exception{
		if(eventHandler == null)throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		Android_LabManagment_GetWarehouseAsync(UserName, Password, FirstDate, LastDate, null);
	}

	public void Android_LabManagment_GetWarehouseAsync(final String userName,final String password, final String firstDate,final String lastDate,final List<HeaderProperty> headers) throws Exception
	{
		final ws_Financial instance  =this;
		new AsyncTask<Void, Void, Cls_Warehouse>() {
			@Override protected void onPreExecute() {
				eventHandler.StartedRequest();
			}
			@Override protected Cls_Warehouse doInBackground(Void... params) {
				return instance.Android_LabManagment_GetWarehouse(userName, password, firstDate, lastDate, headers);
			}
			@Override protected void onPostExecute(Cls_Warehouse result) {
				eventHandler.EndedRequest();
				if(result != null)eventHandler.Finished("Android_LabManagment_GetWarehouse", result);
			}
		}.execute();
	}
	public Cls_Warehouse Android_LabManagment_GetWarehouse(final String userName,final String password, final String firstDate,final String lastDate)
	{
		return Android_LabManagment_GetWarehouse(userName,password,firstDate,lastDate, null);
	}
	/**
	 * Mirrors Android_LabManagment_GetFinancial, except that there is no url null check before the
	 * transport is built.
	 */
	public Cls_Warehouse Android_LabManagment_GetWarehouse(final String userName,final String password, final String firstDate,final String lastDate, final List<HeaderProperty> headers)
	{
		final String METHOD_NAME = "Android_LabManagment_GetWarehouse";
		final String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		final SoapObject soapReq= new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("UserName", userName);
		soapReq.addProperty("Password", password);
		soapReq.addProperty("FirstDate", firstDate);
		soapReq.addProperty("LastDate", lastDate);
		soapEnvelope.setOutputSoapObject(soapReq);
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapObject j;
		try {
			if(headers!= null)httpTransport.call(SOAP_ACTION, soapEnvelope,headers);
			else httpTransport.call(SOAP_ACTION, soapEnvelope);

			final Object retObj = soapEnvelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				final SoapFault fault =(SoapFault) retObj;
				final Exception ex = new Exception(fault.faultstring);
				if(eventHandler != null)eventHandler.FinishedWithException(ex);
			} else {
				final SoapObject result =(SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					final Object obj = result.getProperty(0);
					j = ((SoapObject) obj);
					return new Cls_Warehouse(j);
				}
			}
		} catch (Exception e) {
			// The exception is reported to the handler and also printed, after which the method
			// returns null.
			if(eventHandler != null)eventHandler.FinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}
}
