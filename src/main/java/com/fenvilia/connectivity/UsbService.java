package com.fenvilia.connectivity;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.fenvilia.services.CommonService;
import com.fenvilia.util.BXLUtility;
import com.fenvilia.util.LogService;

import java.util.concurrent.BlockingQueue;

import jpos.JposConst;

/** This class does all the work for managing the connection with another
 * device over usb. It sends and receives bytes.
 * 
 */
public class UsbService {
	private static final String TAG = UsbService.class.getSimpleName();
	
	// Printer specific constants
	private static final int VENDOR_ID = 0x1504;
	/**
	 * The device is matched on vendor ID plus the class, subclass and protocol triple below; the
	 * first interface that matches is used.
	 */
	private static final int INTERFACE_CLASS = UsbConstants.USB_CLASS_PRINTER;
	private static final int INTERFACE_SUBCLASS = 0x1;
	private static final int INTERFACE_PROTOCOL = 0x2;
	
	private final UsbManager usbManager;
	private final CommonService service;
	
	private UsbDeviceConnection usbDeviceConnection;
	private UsbInterface usbInterface;
	
	private WaiterThread waiterThread;
	
	private final BlockingQueue<byte[]> readQueue;

	/** Constructor
	 * 
	 * @param context
	 *     Context.
	 * @param service
	 * 		The service whose power state is updated when the connection is lost.
	 * @param readQueue
	 * 		Queue for storing bytes read from connection.
	 */
	public UsbService(Context context, CommonService service, BlockingQueue<byte[]> readQueue) {
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		this.service = service;
		this.readQueue = readQueue;
	}
	
	/** Connect to usb device.
	 * 
	 * @throws Exception
	 *     Exception
	 */
	synchronized void connect() throws Exception {
		// Tries every attached device and stops at the first one that both opens and has its
		// interface claimed. A previous reader ends only once the new one has replaced it.
		for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
			UsbInterface usbInterface = findUsbInterface(usbDevice);
			if (setUsbInterface(usbDevice, usbInterface)) {
				break;
			}
		}
		
		// Any previously opened connection has already been closed by setUsbInterface, so null
		// here means no candidate succeeded.
		if (usbDeviceConnection == null) {
			throw new Exception("open failed");
		}
	}
	
	/** Disconnect from usb device.
	 * 
	 */
	void disconnect() {
		// Null arguments close the current connection and interrupt the reader thread.
		setUsbInterface(null, null);
	}

	private UsbInterface findUsbInterface(UsbDevice device) {
		LogService.v(TAG, "findUsbInterface(" + device + ")");

		if (device.getVendorId() == VENDOR_ID) {
			int count = device.getInterfaceCount();
			for (int i = 0; i < count; i++) {
				UsbInterface usbInterface = device.getInterface(i);
				if (usbInterface.getInterfaceClass() == INTERFACE_CLASS && 
						usbInterface.getInterfaceSubclass() == INTERFACE_SUBCLASS && 
						usbInterface.getInterfaceProtocol() == INTERFACE_PROTOCOL) {
					return usbInterface;
				}
			}
		}
		
		return null;
	}

	private synchronized boolean setUsbInterface(UsbDevice usbDevice, UsbInterface usbInterface) {
		boolean success = false;

		// Dispose of existing connection
		if (usbDeviceConnection != null) {
			// The interface is released before the connection is closed, because releasing
			// requires an open connection.
			if (this.usbInterface != null) {
				usbDeviceConnection.releaseInterface(this.usbInterface);
				this.usbInterface = null;
			}
			usbDeviceConnection.close();
			usbDeviceConnection = null;
		}

		if (usbDevice != null && usbInterface != null) {
			// Returns null when the app lacks permission for the device.
			UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(usbDevice);
			if (usbDeviceConnection != null) {
				LogService.v(TAG, "open succeeded");
				// true forces the kernel driver to detach so the interface can be claimed.
				if (usbDeviceConnection.claimInterface(usbInterface, true)) {
					LogService.v(TAG, "claim interface succeeded");
					this.usbDeviceConnection = usbDeviceConnection;
					this.usbInterface = usbInterface;
					success = true;
				} else {
					LogService.v(TAG, "claim interface failed");
					usbDeviceConnection.close();
				}
			} else {
				LogService.v(TAG, "open failed");
			}
		}
		
		// The previous reader is interrupted. A read that failed on the release or close above
		// waits for this method to end, and once a new reader replaces it, it ends without
		// reporting the device offline.
		if (waiterThread != null) {
			waiterThread.interrupt();
			waiterThread = null;
		}
		// Reads the field, not the local; on success it holds the new connection.
		if (usbDeviceConnection != null) {
			waiterThread = new WaiterThread(usbDeviceConnection, this.usbInterface);
			LogService.v(TAG, "call start");
			waiterThread.start();
		}
		
		return success;
	}
	
	/** Write to the WaiterThread
	 * 
	 * @param out
	 * 		The bytes to write
	 * @see UsbService.WaiterThread#write(byte[])
	 */
	void write(byte[] out) {
		if (waiterThread != null) {
			waiterThread.write(out);
		}
	}

	/** This class does all the work for managing the connection with another
	 * device. It sends and receives bytes.
	 * 
	 */
	private class WaiterThread extends Thread {
		// Maximum data length per bulk transfer.
		final int MAX_PACKET_SIZE = 16384;
		
		final UsbDeviceConnection deviceConnection;
		final UsbEndpoint endpointOut;
		final UsbEndpoint endpointIn;
		final String serial;
		
		/** Constructor
		 * 
		 * @param usbDeviceConnection
		 * 		UsbDeviceConnection used for the bulk transfers.
		 * @param usbInterface
		 * 		UsbInterface whose bulk endpoints are used.
		 */
		public WaiterThread(UsbDeviceConnection usbDeviceConnection, UsbInterface usbInterface) {
			this.deviceConnection = usbDeviceConnection;
			// getSerial() may return null; it is used only in log lines.
			serial = deviceConnection.getSerial();
			
			// Find usb endpoints with bulk transfer type.
			UsbEndpoint endpointOut = null;
			UsbEndpoint endpointIn = null;
			for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
				UsbEndpoint endpoint = usbInterface.getEndpoint(i);
				if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
						endpointOut = endpoint;
					} else {
						endpointIn = endpoint;
					}
				}
			}
			// Throws from inside setUsbInterface after the interface is already claimed, so the
			// connection stays open and the error propagates out of connect().
			if (endpointOut == null || endpointIn == null) {
				throw new IllegalArgumentException("not all endpoints found");
			}
			this.endpointOut = endpointOut;
			this.endpointIn = endpointIn;
		}
		
		/** Write to the usb device.
		 * 
		 * @param buffer
		 * 		The bytes to write.
		 */
		void write(byte[] buffer) {
			LogService.v(TAG, "Me: [" + buffer.length + "] " + BXLUtility.toHexString(buffer));
			// Splits the data into chunks of at most 16384 bytes; for example 40000 bytes go out
			// as 16384, 16384 and 7232.
			for (int i = 0; i < buffer.length; i += MAX_PACKET_SIZE) {
				int bufferSize = MAX_PACKET_SIZE;
				if (i + MAX_PACKET_SIZE > buffer.length) {
					bufferSize = buffer.length - i;
				}
				byte[] data = BXLUtility.copyOfRange(buffer, i, i + bufferSize);
				// A timeout of 0 waits indefinitely. A failed chunk stops the remaining chunks,
				// and the caller is not told.
				int result = deviceConnection.bulkTransfer(endpointOut, data, data.length, 0);
				if (result < 0) {
					LogService.e(TAG, "Exception during write");
					break;
				}
			}
		}

		@Override
		public void run() {
			byte[] buffer = new byte[1024];
			int bytes = 0;

			try {
				while (!Thread.currentThread().isInterrupted()) {
					// Blocks indefinitely; a zero-length result simply loops again.
					bytes = deviceConnection.bulkTransfer(endpointIn, buffer, buffer.length, 0);
					if (bytes > 0) {
						// Send the obtained bytes to the queue.
						byte[] readBuf = BXLUtility.copyOfRange(buffer, 0, bytes);
						readQueue.put(readBuf);
						LogService.v(TAG, serial + ": " + BXLUtility.toHexString(readBuf));
					} else if (bytes < 0) {
						// The USB Device has entered an error state
						LogService.v(TAG, "[" + bytes + "] bulkTransfer(" + endpointIn + ", " + buffer + ", " + buffer.length + ", " + 0 + ")");
						break;
					}
				}
			} catch (InterruptedException e) {
				// Do nothing
				e.printStackTrace();
			} finally {
				// Runs on every exit path, including an interrupt from disconnect(), so a normal
				// disconnect also reports the device as offline; a reader that a new connection
				// replaced leaves the power state to it. A connect or disconnect under way is
				// waited for, so that the reader that it starts is known.
				synchronized (UsbService.this) {
					if (waiterThread == null || waiterThread == this) {
						LogService.v(TAG, "setPowerState(JposConst.JPOS_PS_OFF_OFFLINE)");
						service.setPowerState(JposConst.JPOS_PS_OFF_OFFLINE);
					}
				}
			}
		}
	}
}
