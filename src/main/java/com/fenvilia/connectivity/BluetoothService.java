package com.fenvilia.connectivity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.fenvilia.services.CommonService;
import com.fenvilia.util.BXLUtility;
import com.fenvilia.util.LogService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;

import jpos.JposConst;

/** This class manages a connection with a printer over Bluetooth: a serial port profile (RFCOMM)
 * socket whose received bytes go to the read queue.
 * 
 */
class BluetoothService {
	private static final String TAG = BluetoothService.class.getSimpleName();
	/** Serial Port Profile, the service a Bluetooth printer offers. */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	// Constants that indicate the current connect state, as in NetworkService
	static final int STATE_NONE = 0;
	static final int STATE_CONNECTING = 1;
	static final int STATE_CONNECTED = 2;

	private final CommonService service;
	private final BlockingQueue<byte[]> readQueue;
	/**
	 * volatile because the reading thread sets it to STATE_NONE while other threads read it.
	 */
	private volatile int state = STATE_NONE;
	/**
	 * volatile because stop() may close and clear it from another thread while connect() is
	 * blocked.
	 */
	private volatile BluetoothSocket socket;
	private BluetoothDevice device;
	private OutputStream outputStream;
	private Thread readThread;

	BluetoothService(CommonService service, BlockingQueue<byte[]> readQueue) {
		this.service = service;
		this.readQueue = readQueue;
	}

	int getState() {
		return state;
	}

	/** Opens the RFCOMM socket and starts reading. Blocks until connected; stop() from another
	 * thread closes the socket and so ends a pending connect with an IOException.
	 */
	void connect(BluetoothDevice device, boolean secure) throws IOException {
		LogService.v(TAG, "connect to: " + device + (secure ? " (secure)" : ""));
		this.device = device;
		state = STATE_CONNECTING;
		// The insecure socket connects without an authenticated link key.
		socket = secure ? device.createRfcommSocketToServiceRecord(SPP_UUID)
				: device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
		try {
			socket.connect();
			outputStream = socket.getOutputStream();
		} catch (IOException e) {
			// Closes the socket and resets the state to STATE_NONE before the caller sees the
			// failure.
			stop();
			throw e;
		}
		final InputStream inputStream = socket.getInputStream();
		readThread = new Thread(TAG) {
			@Override
			public void run() {
				byte[] buffer = new byte[1024];
				try {
					int bytes;
					// Unlike a socket on the network, the end of the stream is a lost link too.
					while ((bytes = inputStream.read(buffer)) >= 0) {
						if (bytes > 0) {
							// Copies the bytes out because the next read reuses the buffer while
							// the queue still holds this chunk.
							byte[] readBuf = BXLUtility.copyOfRange(buffer, 0, bytes);
							// put blocks while a bounded queue is full; the interrupt from stop()
							// ends the thread here.
							readQueue.put(readBuf);
							LogService.v(TAG, device + ": " + BXLUtility.toHexString(readBuf));
						}
					}
				} catch (IOException | InterruptedException e) {
					LogService.e(TAG, "disconnected", e);
				}
				LogService.v(TAG, "setPowerState(JposConst.JPOS_PS_OFF_OFFLINE)");
				// This also runs after stop(), since closing the socket ends the read, so a
				// deliberate stop also reports offline.
				state = STATE_NONE;
				service.setPowerState(JposConst.JPOS_PS_OFF_OFFLINE);
			}
		};
		// Set before the thread starts, so a quick disconnect's STATE_NONE is not overwritten
		// afterwards.
		state = STATE_CONNECTED;
		readThread.start();
	}

	/** Closes the socket and ends the reading thread; afterwards getState() is STATE_NONE. */
	void stop() {
		LogService.v(TAG, "stop");
		if (readThread != null) {
			// The blocked read ends when the socket is closed below; the interrupt ends a blocked
			// put.
			readThread.interrupt();
			readThread = null;
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				LogService.e(TAG, "close() of socket failed", e);
			}
			socket = null;
		}
		state = STATE_NONE;
	}

	void write(byte[] out) {
		// Writes before connecting or after the link is lost are dropped silently.
		if (state != STATE_CONNECTED) {
			return;
		}
		try {
			outputStream.write(out);
			LogService.v(TAG, "Me: [" + out.length + "] " + BXLUtility.toHexString(out));
		} catch (IOException e) {
			// Only logged; a lost link is reported by the reading thread.
			LogService.e(TAG, "Exception during write", e);
		}
	}

	String getDeviceName() {
		return device != null ? device.getName() : null;
	}
}
