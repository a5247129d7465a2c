/*
 * Tests ConnectivityManager.connect, write and disconnect over each link type. All tests share the
 * one manager from getInstance, so the @After disconnect brings it back to NONE. connect takes the
 * service, a queue for received byte arrays, a queue for JposEvents, a type name, an address, a
 * flag and a timeout in milliseconds. Each test then checks that bytes arrive in order, that read
 * bytes reach readQueue, and that losing the link turns the service's power state to offline.
 */
package com.fenvilia.connectivity;

import static com.fenvilia.util.BXLUtility.toHexString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Parcelable;

import com.fenvilia.printer.builder.BarCodeBuilder;
import com.fenvilia.printer.builder.BitmapBuilder;
import com.fenvilia.printer.builder.ImageDataTest;
import com.fenvilia.services.CommonService;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jpos.JposConst;
import jpos.events.JposEvent;
import jpos.events.StatusUpdateEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import printer.StandInPrinter;

/** ConnectivityManager's links to a printer: network (against the stand-in printer), Bluetooth, USB, Wi-Fi Direct. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library needs none of the app's
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectivityManagerTest {
    /**
     * This is the same shared object in every test instance, so anything one test leaves connected
     * carries into the next.
     */
    private final ConnectivityManager manager = ConnectivityManager.getInstance();
    private final CommonService service = new CommonService();
    /**
     * Bytes read from the printer arrive here, one array per read.
     */
    private final BlockingQueue<byte[]> readQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<JposEvent> eventQueue = new LinkedBlockingQueue<>();

    @After
    public void disconnect() {
        // This also runs after usbLink has already disconnected, so a second disconnect must leave
        // the type at NONE without failing.
        manager.disconnect();
        assertEquals(ConnectivityManager.ConnectionType.NONE, manager.getConnectionType());
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds in all, before asserting the offline
     * state.
     */
    private void awaitOffline() throws InterruptedException {
        for (int i = 0; i < 50 && service.getPowerState() != JposConst.JPOS_PS_OFF_OFFLINE; i++) {
            Thread.sleep(100);
        }
        assertEquals(JposConst.JPOS_PS_OFF_OFFLINE, service.getPowerState());
    }

    /** The README's example: a barcode and a small raster image sent to the stand-in printer. */
    @Test
    public void networkLink() throws Exception {
        // Port 0 makes the system pick a free port, which getPort then reports for the connect
        // address.
        try (StandInPrinter printer = new StandInPrinter(0)) {
            byte[] barcode = BarCodeBuilder.getBarCodeData("AB12", 110, 50, 2, -2, -13);
            byte[] raster = BitmapBuilder.getBitmapData(ImageDataTest.picture(), 8, -1, 384, false, 50);
            manager.connect(service, readQueue, eventQueue, "Wi-Fi", "127.0.0.1:" + printer.getPort(), false, 3000);
            manager.write(barcode);
            manager.write(raster);

            // Waits for the total of both writes, up to 5000 ms.
            byte[] received = printer.received(barcode.length + raster.length, 5000);
            System.out.println("Stand-in printer received " + received.length + " bytes: " + toHexString(received));
            // The expected bytes are the barcode followed by the raster, so both writes must
            // arrive unchanged and in call order.
            assertArrayEquals(ByteBuffer.allocate(received.length).put(barcode).put(raster).array(), received);

            // One byte from the printer should show up as a one-byte array on readQueue.
            printer.send(new byte[]{0x12});
            assertArrayEquals(new byte[]{0x12}, readQueue.poll(5, TimeUnit.SECONDS));
            // When the printer side drops the link, the manager's reading side has to notice and
            // report the printer offline.
            printer.dropLink();
            awaitOffline();
        }
    }

    @Test
    public void printerClosingTheLinkMarksItOffline() throws Exception {
        try (StandInPrinter printer = new StandInPrinter(0)) {
            manager.connect(service, readQueue, eventQueue, "Wi-Fi", "127.0.0.1:" + printer.getPort(), false, 3000);
            manager.write(new byte[]{0x1B, 0x40});
            printer.received(2, 5000);
            // Closing the printer's end, rather than disconnecting the manager, must also lead to
            // offline.
            printer.close();
            awaitOffline();
        }
    }

    @Test
    public void connectTimeoutEndsTheAttempt() throws Exception {
        // A printer whose accept queue is full answers no connect; the attempt ends at the timeout, not the system's limit.
        try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket first = new Socket(busy.getInetAddress(), busy.getLocalPort());
             Socket second = new Socket(busy.getInetAddress(), busy.getLocalPort())) {
            long start = System.currentTimeMillis();
            try {
                // The 1000 ms timeout has to surface as a TimeoutException, and well within the 10
                // s bound checked below.
                manager.connect(service, readQueue, eventQueue, "Wi-Fi", "127.0.0.1:" + busy.getLocalPort(), false, 1000);
                fail("connected to a full accept queue");
            } catch (TimeoutException e) {
                assertTrue(System.currentTimeMillis() - start < 10000);
            }
        }
    }

    @Test
    public void bluetoothLink() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(device).setName("Receipt printer");
        // Robolectric hands out one RFCOMM socket for every request.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The address is given in lower case here, and connect still reaches the device whose name
        // was set above.
        manager.connect(service, readQueue, eventQueue, "Bluetooth", "00:11:22:aa:bb:cc", true, 3000);
        assertEquals("Receipt printer", manager.getDeviceName());

        manager.write(new byte[]{0x1B, 0x40});
        byte[] sent = new byte[2];
        // readFully blocks until exactly the two written bytes have reached the socket's output.
        new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(sent);
        assertArrayEquals(new byte[]{0x1B, 0x40}, sent);
        shadowOf(socket).getInputStreamFeeder().write(0x12);
        assertArrayEquals(new byte[]{0x12}, readQueue.poll(5, TimeUnit.SECONDS));
        // Closing the input feeder ends the socket's input stream, and the manager reports this as
        // the printer going offline.
        shadowOf(socket).getInputStreamFeeder().close();
        awaitOffline();
    }

    @Test
    public void usbLink() throws Exception {
        // A printer of the vendor (0x1504) with a printer-class interface and two bulk endpoints.
        UsbInterface usbInterface = new UsbInterface(0, 0, "printer", 7, 1, 2);
        // 0x01 is an OUT endpoint and 0x82 an IN endpoint, since bit 0x80 marks the IN direction
        // in USB.
        usbInterface.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 0);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1504, 6, 0, 0, 0, "maker", "printer", "1.0",
                new UsbConfiguration[]{configuration}, "serial", false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true argument grants permission for the device, so connect can open it.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        // The address is empty: the device is found through UsbManager, not from the address.
        manager.connect(service, readQueue, eventQueue, "USB", "", false, 3000);
        assertEquals(ConnectivityManager.ConnectionType.USB, manager.getConnectionType());
        // Closing the link ends the reading thread, which reports the printer offline.
        manager.disconnect();
        awaitOffline();
    }

    @Test
    public void wifiDirectLink() throws Exception {
        // The group with the printer as owner on this machine is formed already (a sticky broadcast).
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        // A sticky broadcast stays delivered, so a receiver registered later by connect still gets
        // the group info.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        // The printer listens on the fixed port 9100 at the group owner's loopback address. The
        // MAC address passed to connect is not where the bytes go.
        try (StandInPrinter printer = new StandInPrinter(9100)) {
            manager.connect(service, readQueue, eventQueue, "Wi-Fi Direct", "AA:BB:CC:DD:EE:FF", false, 3000);
            manager.write(new byte[]{0x1B, 0x40});
            assertEquals("1B 40", toHexString(printer.received(2, 5000)));
            // After the bytes arrive, the first event queued is a status update saying the printer
            // is online.
            assertEquals(JposConst.JPOS_SUE_POWER_ONLINE, ((StatusUpdateEvent) eventQueue.poll()).getStatus());
        }
    }
}
