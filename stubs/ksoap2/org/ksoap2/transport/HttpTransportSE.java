// Stand-in for ksoap2-android (org.ksoap2.transport.HttpTransportSE): only the members the app uses.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * POSTs an envelope to a URL with HttpURLConnection and parses the reply into its bodyIn.
 */
public class HttpTransportSE {

    private final String url;
    private final int timeout;

    /** timeout: connect and read timeout in milliseconds. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        call(soapAction, envelope, null);
    }

    /**
     * A fault reply is put in bodyIn and thrown; any other status than 200 throws IOException.
     */
    public void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers) throws IOException {
        byte[] request = envelope.toXml().getBytes("UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(request.length);
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            if (headers != null)
                for (HeaderProperty h : headers) c.setRequestProperty(h.getKey(), h.getValue());
            OutputStream out = c.getOutputStream();
            out.write(request);
            out.close();
            int status = c.getResponseCode();
            InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream();
            try {
                if (in != null) envelope.parse(in);
            } catch (IOException e) {
                if (status == 200) throw e;
            }
            if (envelope.bodyIn instanceof SoapFault) throw (SoapFault) envelope.bodyIn;
            if (status != 200) throw new IOException("HTTP " + status + " " + c.getResponseMessage());
        } finally {
            c.disconnect();
        }
    }
}
