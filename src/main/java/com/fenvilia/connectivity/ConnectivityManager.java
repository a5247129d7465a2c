package com.fenvilia.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.fenvilia.services.CommonService;
import com.fenvilia.util.LogService;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jpos.JavaPOSContext;
import jpos.events.JposEvent;

/** This class does all the work for setting up and managing connections with
 * other devices over bluetooth, tcp/ip (wifi, ethernet), usb, and wifi p2p
 * 
 */
public class ConnectivityManager {
	/** Enum of connection types.
	 * 
	 */
	public enum ConnectionType {
		/** no connection */
		NONE,
		/** bluetooth connection */
		BLUETOOTH,
		/** network connection */
		NETWORK,
		/** usb connection */
		USB,
		/** wifi p2p connection */
		WIFI_DIRECT
	}

	/** singleton */
	private static ConnectivityManager instance = null;
	/**
	 * Tag used for every log line written by this class.
	 */
	private static final String TAG = ConnectivityManager.class.getSimpleName();
	private ConnectionType connectionType = ConnectionType.NONE;
	private BluetoothService bluetoothService;
	private UsbService usbService;
	private NetworkService networkService;
	private WifiP2pService wifiP2pService;
	private ExecutorService executorService;
	private int timeout;

	private ConnectivityManager() { }
	
	/** Used to get the only instance of this class.
	 * 
	 * @return
	 * 		A singleton instance of this class.
	 */
	public static synchronized ConnectivityManager getInstance() {
		if (instance == null) {
			instance = new ConnectivityManager();
		}
		return instance;
	}
	
	/** Gets the connection type of the ConnectivityManager.
	 * 
	 * @return
	 *     ConnectionType.
	 */
	public ConnectionType getConnectionType() {
		return connectionType;
	}
	
	/** Connect to an address, with a given timeout.
	 * 
	 * @param service
	 *     CommonService
	 * @param readQueue
	 *     Queue for storing incoming data from connection.
	 * @param eventQueue
	 *     Queue for storing incoming events from connection.
	 * @param deviceBus
	 *     Type of device connection.
	 * @param address
	 *     Address of device.
	 * @param secure
	 *     True if creating secure socket.
	 * @param timeout
	 *     Time to connect in milliseconds.
	 * @throws Exception
	 *     If the connection fails or times out.
	 */
	public void connect(final CommonService service, final BlockingQueue<byte[]> readQueue, 
			final BlockingQueue<JposEvent> eventQueue, String deviceBus, final String address, 
			final boolean secure, int timeout) throws Exception {
		// Kept so disconnect() can reuse it as the executor shutdown wait; zero or negative falls
		// back to a 100 ms wait there.
		this.timeout = timeout;
	    Callable<?> callable = null;

	    // An unrecognised bus leaves callable null, so the method returns without connecting and
	    // connectionType keeps its previous value.
	    if (deviceBus.equals("Bluetooth")) {
	    	// The type is set before the connection attempt so that disconnect() on timeout or
	    	// failure knows which service to tear down.
	    	connectionType = ConnectionType.BLUETOOTH;
	    	callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// A service left from an earlier connect is stopped first so two services
					// never share the same read queue.
					if (bluetoothService != null) {
						bluetoothService.stop();
						bluetoothService = null;
					}
					bluetoothService = new BluetoothService(service, readQueue);
					
					// Get the device MAC address and get the Bluetooth device to connect to.
					BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
							address.toUpperCase(Locale.getDefault()));
					bluetoothService.connect(bluetoothDevice, secure);
					
					return null;
				}
			};
	    } else if (deviceBus.equals("Ethernet") || 
	    		deviceBus.equals("Wi-Fi")) {
	    	connectionType = ConnectionType.NETWORK;
	    	callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (networkService != null) {
						networkService.stop();
						networkService = null;
					}
					networkService = new NetworkService(service, readQueue);
					
					// Get the device address and port to connect to.
					String[] networkInfo = address.split(":");
					if (networkInfo.length > 1) {
						networkService.connect(networkInfo[0], Integer.valueOf(networkInfo[1]));
					} else {
						networkService.connect(address, 9100);
					}
					
					return null;
				}
			};
	    } else if (deviceBus.equals("USB")) {
	    	connectionType = ConnectionType.USB;
	    	callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (usbService != null) {
						usbService.disconnect();
						usbService = null;
					}
					Context context = JavaPOSContext.getInstance().getContext();
					usbService = new UsbService(context, service, readQueue);
					usbService.connect();
					
					return null;
				}
			};
	    } else if (deviceBus.equals("Wi-Fi Direct")) { // wifi p2p
	    	connectionType = ConnectionType.WIFI_DIRECT;
	    	callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (wifiP2pService != null) {
						wifiP2pService.disconnect();
						wifiP2pService = null;
					}
					Context context = JavaPOSContext.getInstance().getContext();
					wifiP2pService = new WifiP2pService(context, service, readQueue, eventQueue);
					// This is the only transport that receives the timeout and the event queue;
					// the address is lowercased here, whereas Bluetooth uppercases it.
					wifiP2pService.connect(address.toLowerCase(Locale.getDefault()), 9100, timeout);
					
					return null;
				}
			};
	    }
	    
	    if (callable != null) {
		    // A new executor is created per call; one left from a connect without disconnect() is
		    // shut down first.
		    if (executorService != null) {
		    	executorService.shutdown();
		    }
		    executorService = Executors.newSingleThreadExecutor();
		    try {
		    	if (timeout > 0) {
		    		// With a positive timeout the wait is bounded; zero or less waits until the
		    		// worker finishes.
		    		executorService.submit(callable).get(timeout, TimeUnit.MILLISECONDS);
		    	} else {
		    		executorService.submit(callable).get();
		    	}
		    } catch (InterruptedException | TimeoutException e) {
		    	e.printStackTrace();
		    	// On timeout the worker may still be blocked mid-connect, holding the service's lock;
		    	// shutdownNow() interrupts it first, then disconnect() resets the state to NONE.
		    	executorService.shutdownNow();
		    	disconnect();
		    	throw e;
		    } catch (ExecutionException e) {
		    	e.printStackTrace();
		    	disconnect();
		    	// The checked wrapper is dropped so callers see the transport's own exception.
		    	throw (Exception) e.getCause();
		    }
	    }
	}
	
	/** Disconnect from all connected devices.
	 * 
	 */
	public void disconnect() {
		switch (connectionType) {
			case BLUETOOTH:
				// The service field is assumed non-null whenever connectionType is not NONE; a
				// failed connect that already cleared it would throw NullPointerException here.
				bluetoothService.stop();
				// Wait until the bluetooth service is no longer connected.
				while (bluetoothService.getState() != BluetoothService.STATE_NONE);
				bluetoothService = null;
				break;
			case NETWORK:
				networkService.stop();
				while (networkService.getState() != NetworkService.STATE_NONE);
				networkService = null;
				break;
			case USB:
				usbService.disconnect();
				usbService = null;
				break;
			case WIFI_DIRECT:
				wifiP2pService.disconnect();
				wifiP2pService = null;
				break;
			case NONE:
				// do nothing
			default:
				break;
		}
		// Reset after the switch, so write() becomes a no-op from here on.
		connectionType = ConnectionType.NONE;
		
		if (executorService != null) {
			executorService.shutdownNow();
			try {
				while (!executorService.awaitTermination(timeout > 0 ? timeout : 100, TimeUnit.MILLISECONDS));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			executorService = null;
		}
	}
	
	/** Write to the connected device.
	 * 
	 * @param out
	 * 		The bytes to write
	 */
	public void write(byte[] out) {
		// Writes while connectionType is NONE are silently dropped.
		switch (connectionType) {
			case BLUETOOTH:
				bluetoothService.write(out);
				break;
			case NETWORK:
				networkService.write(out);
				break;
			case USB:
				usbService.write(out);
				break;
			case WIFI_DIRECT:
				wifiP2pService.write(out);
				break;
			case NONE:
				// do nothing
			default:
				break;
		}
	}
	
	/** Gets the device name of the connected device.
	 * 
	 * @return
	 *     String.
	 */
	public String getDeviceName() {
		// Returns null for every transport except Bluetooth.
		String name = null;
		
		switch (connectionType) {
			case BLUETOOTH:
				LogService.d(TAG, "Bluetooth device name: " + bluetoothService.getDeviceName());
				name = bluetoothService.getDeviceName();
				break;
			default:
				break;
		}
		
		return name;
	}
}
