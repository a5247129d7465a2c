// Stand-in for ksoap2-android (org.ksoap2.SoapFault): only the members the app uses.
package org.ksoap2;

import java.io.IOException;

/**
 * A soap:Fault reply. The transport puts it in bodyIn and also throws it; its message is the
 * faultstring.
 */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
