// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapSerializationEnvelope): only the members the app uses.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the request SoapObject as a .NET-style SOAP 1.1 envelope and reads the reply body into
 * a SoapObject tree. No xsi:type attributes are written (all callers set implicitTypes).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean implicitTypes;
    /** true: the method element declares its namespace as default, so all children share it. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Types are never written (implicitTypes) and no reply carries one, so nothing to record. */
    public void addMapping(String namespace, String name, Class clazz) {
    }

    @Override
    public String toXml() {
        SoapObject method = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"")
                .append(XSI).append("\" xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        String tag = dotNet ? method.getName() : "n0:" + method.getName();
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(method.getNamespace())).append("\">");
        writeContent(sb, method);
        return sb.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
    }

    /**
     * One element: null as xsi:nil, a KvmSerializable by its property infos, a SoapObject by its
     * properties, a List by its items (each named by its class's simple name), anything else as text.
     */
    private static void writeElement(StringBuilder sb, String name, Object value) {
        sb.append('<').append(name);
        if (value == null) {
            sb.append(" xsi:nil=\"true\" />");
            return;
        }
        sb.append('>');
        writeContent(sb, value);
        sb.append("</").append(name).append('>');
    }

    private static void writeContent(StringBuilder sb, Object value) {
        if (value instanceof KvmSerializable) {
            KvmSerializable k = (KvmSerializable) value;
            for (int i = 0; i < k.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                k.getPropertyInfo(i, null, info);
                writeElement(sb, info.name, k.getProperty(i));
            }
        } else if (value instanceof SoapObject) {
            SoapObject so = (SoapObject) value;
            for (int i = 0; i < so.getPropertyCount(); i++)
                writeElement(sb, so.getPropertyName(i), so.getProperty(i));
        } else if (value instanceof List) {
            for (Object item : (List) value)
                writeElement(sb, item.getClass().getSimpleName(), item);
        } else {
            sb.append(escape(value.toString()));
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** bodyIn becomes the first element of soap:Body: a SoapFault, or always a SoapObject. */
    @Override
    public void parse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            body = (Element) f.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply: " + e.getMessage(), e);
        }
        if (body == null) throw new IOException("SOAP reply without soap:Body");
        Element first = child(body, null);
        if (first != null && ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName()))
            bodyIn = new SoapFault(text(child(first, "faultcode")), text(child(first, "faultstring")));
        else
            bodyIn = first == null ? null : readObject(first);
    }

    private static SoapObject readObject(Element e) {
        SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) so.addProperty(n.getLocalName(), read((Element) n));
        return so;
    }

    /** xsi:nil → null; child elements or no content at all → SoapObject; otherwise SoapPrimitive of the text. */
    private static Object read(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil"))) return null;
        if (child(e, null) != null || !e.hasChildNodes()) return readObject(e);
        return new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), e.getTextContent());
    }

    /** The first child element, or the first with that local name. */
    private static Element child(Node parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }
}
