// Stand-in for ksoap2-android (org.ksoap2.SoapEnvelope): only the members the app uses.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * A SOAP 1.1 envelope: what goes out (bodyOut) and the parsed reply body (bodyIn). The transport
 * asks it for the request document and hands it the reply stream.
 */
public abstract class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The first element inside the reply's soap:Body, or a SoapFault. */
    public Object bodyIn;
    public Object bodyOut;

    /** Only SOAP 1.1 (VER11) is written, whatever version is given. */
    public SoapEnvelope(int version) {
    }

    /** The whole request document for bodyOut. */
    public abstract String toXml();

    /** Reads a reply document into bodyIn. */
    public abstract void parse(InputStream in) throws IOException;
}
