/*
 * Stand-in for the laboratory's servers, which can't be had: the central server (GetLabList,
 * UserAuthentication, ParsiLab_Patient_GenerateAuthCode) and each lab's own server. One JDK HTTP
 * server answers SOAP 1.1 in the .NET form that the app's ksoap2 clients send and read. Its records
 * are the data file labdata.xml beside it; every answer is computed from them and the request, and
 * changes that a call makes are seen by later calls (until reload()).
 */
package labserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class LabServer {
    static final String DATA_FILE = "stubs/labserver/labdata.xml";
    private static LabServer running;

    final int port;
    private final HttpServer http;
    public Document data;

    private LabServer(int port) throws Exception {
        this.port = port;
        reload();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once per process on the port; later calls give the running one. */
    public static synchronized LabServer start(int port) throws Exception {
        if (running == null)
            running = new LabServer(port);
        return running;
    }

    /** Reads the records again from the data file, dropping every change the calls made. */
    public synchronized void reload() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        data = factory.newDocumentBuilder().parse(new File(System.getProperty("labserver.data", DATA_FILE)));
        resolveDates(data.getDocumentElement());
    }

    /** Dates in the records are written relative to the day the server starts: today, today-1, ... */
    private static void resolveDates(Element e) {
        Pattern relative = Pattern.compile("today([+-]\\d+)?");
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            Node a = e.getAttributes().item(i);
            Matcher m = relative.matcher(a.getNodeValue());
            if (m.matches())
                a.setNodeValue(Call.day(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))));
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                resolveDates((Element) n);
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            Element body = Call.child(request.getDocumentElement(), "Body");
            Call call = new Call(this, exchange.getRequestURI().getPath(), Call.child(body, null));
            Methods.answer(call);
            reply = "<" + call.method + "Response xmlns=\"http://tempuri.org/\"><" + call.method + "Result>"
                    + call.out + "</" + call.method + "Result></" + call.method + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + Call.escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
