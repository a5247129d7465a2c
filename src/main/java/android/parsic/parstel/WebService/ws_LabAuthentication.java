/*
 * Sends a user name and password to a SOAP authentication operation and turns the first child of
 * the response body into a Cls_LabUser. A blocking method builds and posts the SOAP 1.1 request,
 * reports faults and exceptions to the In_Services handler, and returns null in those cases. An
 * AsyncTask wrapper runs it on a worker thread and reports start, end and any non-null result. The
 * url, timeOut and eventHandler fields are read when each call starts.
 */
package android.parsic.parstel.WebService;

import android.os.AsyncTask;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Interface.In_Services;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ws_LabAuthentication {

	/**
	 * Sets only the namespace of the request element; SOAP_ACTION uses its own literal.
	 */
	public String NAMESPACE = "http://tempuri.org/";
	public String url = "";
	/**
	 * Milliseconds for HttpTransportSE; 180 seconds until setTimeOut is called.
	 */
	public int timeOut = 180 * 1000;
	public In_Services eventHandler;

	/**
	 * Stores milliseconds; for example, 60 seconds becomes 60000. Inputs above 2147483 seconds
	 * wrap around in int arithmetic.
	 */
	public void setTimeOut(int timeOutInSeconds) {
		this.timeOut = timeOutInSeconds * 1000;
	}

	public void setUrl(String Url) {
		this.url = Url;
	}

	public ws_LabAuthentication() {

	}

	public ws_LabAuthentication(In_Services eventHandler) {
		this.eventHandler = eventHandler;
	}

	public ws_LabAuthentication(In_Services eventHandler, String Url) {
		this.eventHandler = eventHandler;
		this.url = Url;
	}

	public ws_LabAuthentication(In_Services eventHandler, String Url, int timeOutInSeconds) {
		this.eventHandler = eventHandler;
		this.url = Url;
		this.setTimeOut(timeOutInSeconds);
	}

	/**
	 * Requires a handler, since onPreExecute and onPostExecute call it unconditionally; the
	 * headers overload does not check.
	 */
	public void Android_LabManagment_AuthenticationAsync(final String UserName, final String Password) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires In_Services");
		Android_LabManagment_AuthenticationAsync(UserName, Password, null);
	}

	public void Android_LabManagment_AuthenticationAsync(final String userName, final String password, final List<HeaderProperty> headers) throws Exception {
		final ws_LabAuthentication instance = this;
		new AsyncTask<Void, Void, Cls_LabUser>() {
			@Override
			protected void onPreExecute() {
				eventHandler.StartedRequest();
			}

			@Override
			protected Cls_LabUser doInBackground(Void... params) {
				// The blocking method already catches Exception inside its request. This catch
				// therefore sees only errors from request setup before that try or from handler
				// callbacks it makes. Any such error is dropped, and the task yields null, so only
				// EndedRequest follows.
				Cls_LabUser user = null;
				try {
					user = instance.Android_LabManagment_Authentication(userName, password, headers);
				} catch (Exception e) {
				}
				return user;
			}

			@Override
			protected void onPostExecute(Cls_LabUser result) {
				eventHandler.EndedRequest();
				if (result != null)
					eventHandler.Finished("Android_LabManagment_Authentication", result);
			}
		}.execute();
	}

	public Cls_LabUser Android_LabManagment_Authentication(final String UserName, final String Password) {
		return Android_LabManagment_Authentication(UserName, Password, null);
	}

	/**
	 * Blocking, with no url null check. It returns null on a fault, on an exception, or when the
	 * body has no properties, and calls back only in the first two cases.
	 */
	public Cls_LabUser Android_LabManagment_Authentication(final String UserName, final String Password, final List<HeaderProperty> headers) {
		final String METHOD_NAME = "Android_LabManagment_Authentication";
		final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
		final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		final SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);

		soapReq.addProperty("UserName", UserName);

		soapReq.addProperty("Password", Password);

		soapEnvelope.setOutputSoapObject(soapReq);
		final HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		SoapObject j;
		try {
			if (headers != null) {
				httpTransport.call(SOAP_ACTION, soapEnvelope, headers);
			} else {
				httpTransport.call(SOAP_ACTION, soapEnvelope);
			}

			final Object retObj = soapEnvelope.bodyIn;
			if (retObj instanceof SoapFault) {
				final SoapFault fault = (SoapFault) retObj;
				final Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.FinishedWithException(ex);

			} else {
				final SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					final Object obj = result.getProperty(0);
					// Throws ClassCastException when the first child is not a SoapObject; the
					// catch below reports it and the method returns null.
					j = ((SoapObject) obj);
					return new Cls_LabUser(j);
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
