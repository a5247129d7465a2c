package printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for a receipt printer on the network (raw printing on a TCP port, 9100 on a real
 * printer): a server socket on localhost that takes one link at a time, records every byte it
 * receives, can answer with status bytes and can drop the link as a printer switched off does.
 */
public class StandInPrinter implements Closeable {
    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile Socket link;

    /** Listens on the port (0: any free port) and serves links on a thread of its own. */
    public StandInPrinter(int port) throws IOException {
        server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread("StandInPrinter") {
            @Override
            public void run() {
                try {
                    while (true) {
                        link = server.accept();
                        record(link.getInputStream());
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    private void record(InputStream in) {
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) >= 0; ) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                    received.notifyAll();
                }
            }
        } catch (IOException e) {
            // link dropped
        }
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Waits until at least count bytes have arrived (or timeoutMs passed) and returns them all. */
    public byte[] received(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (received.size() < count && System.currentTimeMillis() < end) {
                received.wait(end - System.currentTimeMillis());
            }
            return received.toByteArray();
        }
    }

    /** Sends bytes to the connected client, as a printer sends its status. */
    public void send(byte[] bytes) throws IOException {
        link.getOutputStream().write(bytes);
    }

    /** Drops the link at once (TCP reset), as when the printer is switched off. */
    public void dropLink() throws IOException {
        link.setSoLinger(true, 0);
        link.close();
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (link != null) {
            link.close();
        }
    }
}
