/*
 * Part of the stand-in lab server (see LabServer): one SOAP call, with its parameters, the lab it is
 * for (none for the central server), the records, and the answer being written.
 */
package labserver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Call {
    public final LabServer server;
    public final String method;
    /** The lab whose server was called, or null for the central server. */
    public final Element lab;
    public final Element root;
    private final Element request;
    public final StringBuilder out = new StringBuilder();

    Call(LabServer server, String path, Element request) throws Exception {
        this.server = server;
        this.request = request;
        this.method = request.getLocalName();
        this.root = server.data.getDocumentElement();
        String[] parts = path.split("/");
        Element found = null;
        if (!path.equals("/Central.asmx")) {
            for (Element l : all(root, "lab"))
                if (parts.length > 1 && l.getAttribute("path").equals(parts[1]))
                    found = l;
            if (found == null)
                throw new Exception("No lab server at " + path);
        }
        this.lab = found;
    }

    /** A parameter's text; "" when it is absent or empty. */
    public String p(String name) {
        Element e = child(request, name);
        return e == null ? "" : e.getTextContent();
    }

    public int pi(String name) {
        return Integer.parseInt(p(name).trim());
    }

    /** A parameter that holds nested elements. */
    public Element pe(String name) {
        return child(request, name);
    }

    /** A central call must come to the central server with the app's central credentials. */
    public void checkCentral() throws Exception {
        if (lab != null)
            throw new Exception(method + " is a method of the central server");
        if (!p("UserName").equals(root.getAttribute("centralUser")) || !p("Password").equals(root.getAttribute("centralPassword")))
            throw new Exception("Access denied");
    }

    /** A lab call must come to a lab's server with the app's credentials for lab servers. */
    public void checkApp() throws Exception {
        if (lab == null)
            throw new Exception(method + " is a method of a lab's server");
        if (!p("UserName").equals(root.getAttribute("appUser")) || !p("Password").equals(root.getAttribute("appPassword")))
            throw new Exception("Access denied");
    }

    /** The address of a lab's server: this server, under the lab's path. */
    public String serviceUrl(Element lab) {
        return "http://localhost:" + server.port + "/" + lab.getAttribute("path") + "/Service.asmx";
    }

    /** Writes one element holding the value's text; nothing for a null value. */
    public Call add(String name, Object value) {
        if (value != null)
            out.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
        return this;
    }

    public Call open(String name) {
        out.append('<').append(name).append('>');
        return this;
    }

    public Call close(String name) {
        out.append("</").append(name).append('>');
        return this;
    }

    public Call text(Object value) {
        out.append(escape(value.toString()));
        return this;
    }

    /** The child elements with that tag. */
    public static List<Element> all(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag))
                list.add((Element) n);
        return list;
    }

    /** The first child element with that tag whose attribute has the value, or null. */
    public static Element find(Element parent, String tag, String attribute, String value) {
        for (Element e : all(parent, tag))
            if (e.getAttribute(attribute).equals(value))
                return e;
        return null;
    }

    /** An attribute's text, or null (nothing sent) when it is empty. */
    public static String value(Element e, String attribute) {
        return e.getAttribute(attribute).isEmpty() ? null : e.getAttribute(attribute);
    }

    public static int num(Element e, String attribute) {
        String v = e.getAttribute(attribute);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** Today plus the offset in days, as "yyyy/MM/dd", the form the app sends. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.getTime());
    }

    static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
                return (Element) n;
        return null;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
