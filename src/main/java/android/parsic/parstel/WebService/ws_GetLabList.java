/*
 * Wraps three SOAP operations on one service. The first fetches a lab list as a Vector_AndroidLab.
 * The second is a user authentication that also sends a MAC, a lab GUID and an app version, and
 * yields a Cls_AuthorizUserResponse. The third is a patient request, keyed by a phone number, that
 * yields a plain string. Each operation has a blocking method, which builds a SOAP 1.1 request,
 * posts it with HttpTransportSE and reads the first child of the response body, and an AsyncTask
 * wrapper that runs it on a worker thread and reports through the shared In_Services handler. The
 * url, timeOut, NAMESPACE and eventHandler fields are read when each call starts. Failures go to
 * FinishedWithException instead of being thrown: the object-returning methods then give null and
 * the string method gives an empty string.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_AuthorizUserResponse;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.Vectors.Vector_AndroidLab;
import android.util.Log;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ws_GetLabList {

	/**
	 * Only sets the namespace of the request element; every SOAP_ACTION below uses its own literal
	 * prefix.
	 */
	public String NAMESPACE ="http://tempuri.org/";
	/**
	 * Starts empty, not null, so UserAuthentication's null check triggers only after an explicit
	 * setUrl(null).
	 */
	public String url = "";
	/**
	 * Taken as milliseconds; setTimeOut converts a seconds value. The default is 180 seconds.
	 */
	public int timeOut = 180 * 1000;
	public In_Services eventHandler;
	/**
	 * Seconds times 1000; for example, 45 gives 45000 ms. Inputs above 2147483 seconds wrap around
	 * in int arithmetic.
	 */
	public void setTimeOut(int timeOutInSeconds)
	{
		this.timeOut = timeOutInSeconds*1000;
	}

	public void setUrl(String Url)
	{
		this.url = Url;
	}

	public ws_GetLabList () {
	}

	public ws_GetLabList ( In_Services eventHandler)
	{
		this.eventHandler = eventHandler;
	}

	public ws_GetLabList ( In_Services eventHandler, String Url)
	{
		this.eventHandler = eventHandler;
		this.url = Url;
	}
	public ws_GetLabList ( In_Services eventHandler, String Url, int timeOutInSeconds)
	{
		this.eventHandler = eventHandler;
		this.url = Url;
		this.setTimeOut(timeOutInSeconds);
	}

	/**
	 * Requires a handler; the headers overload called next skips this check and uses eventHandler
	 * directly in onPreExecute.
	 */
	public void GetLabListAsync(final String UserName, final String Password) throws Exception
	{
		if(eventHandler == null)throw new Exception("Async Methods Requires In_Services");
		GetLabListAsync(UserName, Password, null);
	}
	/**
	 * StartedRequest and EndedRequest run on the main thread around the worker call, and Finished
	 * follows only for a non-null list. Errors reach FinishedWithException from the worker thread
	 * before EndedRequest runs.
	 */
	public void GetLabListAsync(final String userName, final String password,final List<HeaderProperty> headers) throws Exception
	{
		final ws_GetLabList instance  =this;
		new AsyncTask<Void, Void, Vector_AndroidLab>() {
			@Override protected void onPreExecute() {
				eventHandler.StartedRequest();
			}
			@Override protected Vector_AndroidLab doInBackground(Void... params) {
				return  instance.GetLabList(userName,password,headers);

			}
			@Override protected void onPostExecute(Vector_AndroidLab result) {
				eventHandler.EndedRequest();
				if(result != null)eventHandler.Finished("GetLabList", result);
			}
		}.execute();
	}

	public Vector_AndroidLab GetLabList(final String userName,final String  password)
	{
		return GetLabList(userName,password,null);
	}
	/**
	 * Blocking. It returns null on a fault, on an exception, or when the body has no properties,
	 * and reports only the first two cases. There is no url null check before the transport is
	 * built.
	 */
	public Vector_AndroidLab GetLabList(final String userName,final String password, final List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetLabList";
		final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		// implicitTypes omits xsi:type attributes, and dotNet makes ksoap2 encode parameters the
		// way ASP.NET services expect.
		soapEnvelope.dotNet = true;
		final SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("UserName", userName);
		soapReq.addProperty("Password", password);
		soapEnvelope.setOutputSoapObject(soapReq);
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapObject j;
		try {
			if(headers != null)httpTransport.call(SOAP_ACTION, soapEnvelope, headers);
			else httpTransport.call(SOAP_ACTION, soapEnvelope);

			final Object retObj = soapEnvelope.bodyIn;
			if (retObj instanceof SoapFault) {
				final SoapFault fault = (SoapFault) retObj;
				final Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.FinishedWithException(ex);
			} else {
				final SoapObject result = (SoapObject) retObj;
				// A zero-property body returns null with no callback, so the async caller sees
				// only EndedRequest.
				if (result.getPropertyCount() > 0) {
					final Object obj = result.getProperty(0);
					j = ((SoapObject) obj);
					return new Vector_AndroidLab(j);
				}
			}
		} catch (Exception e) {
			if (eventHandler != null)
				eventHandler.FinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same handler precondition as GetLabListAsync.
	 */
	public void UserAuthenticationAsync(final String UserName,final String Password,final String MAC,final String LabGUID,final String AppVer)throws Exception{
		if(eventHandler == null)throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		UserAuthenticationAsync(UserName, Password, MAC, LabGUID, AppVer, null);
	}

	public void UserAuthenticationAsync(final String userName,final String  password, final String mAC, final String labGUID,final String appVer,final List<HeaderProperty> headers) throws Exception
	{
		final ws_GetLabList instance  =this;
		new AsyncTask<Void, Void, Cls_AuthorizUserResponse>() {
			@Override protected void onPreExecute() {
				eventHandler.StartedRequest();
			}
			@Override protected Cls_AuthorizUserResponse doInBackground(Void... params) {
				return  instance.UserAuthentication(userName,password,mAC,labGUID,appVer,headers);
			}
			@Override protected void onPostExecute(Cls_AuthorizUserResponse result) {
				eventHandler.EndedRequest();
				if(result != null)eventHandler.Finished("UserAuthentication", result);
			}
		}.execute();
	}

	public Cls_AuthorizUserResponse UserAuthentication(final String userName,final String  password, final String mAC, final String labGUID,final String appVer)
	{
		return UserAuthentication(userName,password,mAC,labGUID,appVer, null);
	}

	/**
	 * Blocking. It returns null and reports failures the same way as GetLabList, with an extra url
	 * null check before anything is built.
	 */
	public Cls_AuthorizUserResponse UserAuthentication(final String userName,final String  password, final String mAC, final String labGUID,final String appVer, final List<HeaderProperty> headers)
	{
		// Reports a null url and returns null without a request.
		if(url == null) {
			if(eventHandler!= null)eventHandler.FinishedWithException(new Exception("آدرس سرور به درستی تنظیم نشده است"));
			return null;
		}
		final String METHOD_NAME = "UserAuthentication";
		final String SOAP_ACTION ="http://tempuri.org/" + METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		final SoapObject soapReq= new SoapObject(NAMESPACE, METHOD_NAME);
		// ksoap2 serializes properties in the order they are added, so the request carries
		// UserName, Password, MAC, LabGUID, AppVer in that order.
		soapReq.addProperty("UserName", userName);
		soapReq.addProperty("Password", password);
		soapReq.addProperty("MAC", mAC);
		soapReq.addProperty("LabGUID", labGUID);
		soapReq.addProperty("AppVer", appVer);

		soapEnvelope.setOutputSoapObject(soapReq);
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapObject j;
		try {
			if(headers!= null)httpTransport.call(SOAP_ACTION, soapEnvelope,headers);
			else httpTransport.call(SOAP_ACTION, soapEnvelope);

			final Object retObj = soapEnvelope.bodyIn;
			// Logs the raw fault or result under the labclient tag before it is inspected. A null
			// body throws here and ends in the catch below.
			Log.d("labclient",retObj.toString());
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
					// Throws ClassCastException when the first child is not a SoapObject; the
					// catch reports it.
					return new Cls_AuthorizUserResponse(j);
				}
			}
		} catch (Exception e) {
			// Log.d rejects a null message, so an exception without one is logged as "null".
			Log.d("labclient", String.valueOf(e.getMessage()));
			if(eventHandler != null)eventHandler.FinishedWithException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Requires a handler; the headers overload does not check for one.
	 */
	public void ParsiLab_Patient_GenerateAuthCodeAsync(final String UserName,final String Password,final String User_PhoneNumber)throws Exception{
		if(eventHandler == null)throw new Exception("Async Methods Requires IEvents");
		ParsiLab_Patient_GenerateAuthCodeAsync(UserName, Password, User_PhoneNumber, null);
	}
	public void ParsiLab_Patient_GenerateAuthCodeAsync(final String userName,final String  password, final String user_PhoneNumber,final List<HeaderProperty> headers) throws Exception
	{
		final ws_GetLabList instance  =this;
		// The blocking method returns an empty string rather than null on failure. onPostExecute's
		// null check therefore passes, and Finished is called with an empty string even after
		// FinishedWithException.
		new AsyncTask<Void, Void, String>() {
			@Override protected void onPreExecute() {
				eventHandler.StartedRequest();
			}
			@Override protected String doInBackground(Void... params) {
				return  instance.ParsiLab_Patient_GenerateAuthCode(userName,password,user_PhoneNumber,headers);

			}
			@Override protected void onPostExecute(String result) {
				eventHandler.EndedRequest();
				if(result != null)eventHandler.Finished("ParsiLab_Patient_GenerateAuthCode", result);
			}
		}.execute();
	}
	public String ParsiLab_Patient_GenerateAuthCode(final String userName,final String  password, final String user_PhoneNumber)
	{
		return ParsiLab_Patient_GenerateAuthCode(userName,password,user_PhoneNumber, null);
	}
	/**
	 * Returns the service's text value, or an empty string on a fault, on an exception, on an
	 * empty body, or when the first child is neither a SoapPrimitive nor a String.
	 */
	public String ParsiLab_Patient_GenerateAuthCode(final String userName,final String  password, final String user_PhoneNumber, final List<HeaderProperty> headers)
	{
		final String METHOD_NAME = "ParsiLab_Patient_GenerateAuthCode";
		final String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		final SoapObject soapReq= new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("UserName", userName);
		soapReq.addProperty("Password", password);
		soapReq.addProperty("User_PhoneNumber", user_PhoneNumber);
		soapEnvelope.setOutputSoapObject(soapReq);
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapPrimitive j;
		try {
			if(headers!= null)httpTransport.call(SOAP_ACTION, soapEnvelope,headers);
			else httpTransport.call(SOAP_ACTION, soapEnvelope);

			final Object retObj = soapEnvelope.bodyIn;
			if (retObj instanceof SoapFault){
				final SoapFault fault = (SoapFault) retObj;
				final Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)eventHandler.FinishedWithException(ex);
			} else {
				final SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					final Object obj = result.getProperty(0);
					// Exact class comparison, so a subclass of SoapPrimitive skips this branch.
					// toString on a SoapPrimitive yields its text value.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						j = (SoapPrimitive) obj;
						return j.toString();
					} else if (obj != null && obj instanceof String){
						return (String) obj;
					}
				}
			}
		} catch (Exception e) {
			if(eventHandler != null)eventHandler.FinishedWithException(e);
			e.printStackTrace();
		}
		// Empty rather than null, unlike the other operations in this class.
		return "";
	}
}
