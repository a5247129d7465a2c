package com.fenvilia.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.fenvilia.services.CommonService;
import com.fenvilia.util.LogService;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jpos.JposConst;
import jpos.events.JposEvent;
import jpos.events.StatusUpdateEvent;

/** This class manages a connection with a printer over Wi-Fi Direct: it joins the printer's
 * group through WifiP2pManager, waits until the group is formed and then talks to the printer's
 * port on the group owner through a NetworkService.
 * 
 */
class WifiP2pService {
	private static final String TAG = WifiP2pService.class.getSimpleName();

	private final Context context;
	private final CommonService service;
	private final BlockingQueue<byte[]> readQueue;
	private final BlockingQueue<JposEvent> eventQueue;
	private final WifiP2pManager manager;
	private HandlerThread handlerThread;
	private WifiP2pManager.Channel channel;
	private BroadcastReceiver receiver;
	private NetworkService networkService;

	WifiP2pService(Context context, CommonService service, BlockingQueue<byte[]> readQueue,
			BlockingQueue<JposEvent> eventQueue) {
		this.context = context;
		this.service = service;
		this.readQueue = readQueue;
		this.eventQueue = eventQueue;
		manager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
	}

	/** Connects to the device with the given MAC address and then to its port. With a timeout
	 * of zero or less it waits for the group without limit.
	 */
	void connect(String address, int port, int timeout) throws Exception {
		LogService.v(TAG, "connect to: " + address + ":" + port);
		// The framework's answers arrive on this thread, as the caller's thread is waiting.
		handlerThread = new HandlerThread(TAG);
		handlerThread.start();
		// Holds the WifiP2pInfo of the formed group, or the failure reason of the connect request.
		final BlockingQueue<Object> result = new LinkedBlockingQueue<>();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
				// Broadcasts for a link going down, or for a group still forming, are ignored;
				// only a formed group answers.
				if (info != null && info.groupFormed) {
					// offer never blocks, so the handler thread stays free.
					result.offer(info);
				}
			}
		};
		// Registered before the request, so the broadcast for the formed group cannot come before
		// anyone is listening.
		context.registerReceiver(receiver, new IntentFilter(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION),
				null, new Handler(handlerThread.getLooper()));
		// With this looper, the listener callbacks below also run on the handler thread.
		channel = manager.initialize(context, handlerThread.getLooper(), null);
		WifiP2pConfig config = new WifiP2pConfig();
		config.deviceAddress = address;
		manager.connect(channel, config, new WifiP2pManager.ActionListener() {
			@Override
			public void onSuccess() {
				LogService.v(TAG, "connect request accepted");
			}

			@Override
			public void onFailure(int reason) {
				// A failure code goes in as an Integer, so the waiter can tell it apart from a
				// WifiP2pInfo.
				result.offer(reason);
			}
		});

		// poll gives null on timeout and take waits without limit; a null or a failure code both
		// end in the IOException.
		Object answer = timeout > 0 ? result.poll(timeout, TimeUnit.MILLISECONDS) : result.take();
		if (!(answer instanceof WifiP2pInfo)) {
			throw new IOException("Wi-Fi Direct connection failed: " + (answer == null ? "timeout" : "reason " + answer));
		}
		String host = ((WifiP2pInfo) answer).groupOwnerAddress.getHostAddress();
		networkService = new NetworkService(service, readQueue);
		networkService.connect(host, port);
		// Sent only after the port is open, so online means the printer can take writes.
		eventQueue.offer(new StatusUpdateEvent(service, JposConst.JPOS_SUE_POWER_ONLINE));
	}

	/** Closes the port, leaves the group and stops listening to the framework. */
	void disconnect() {
		// The port is closed first, while the group it runs over still exists.
		if (networkService != null) {
			networkService.stop();
			networkService = null;
		}
		if (channel != null) {
			// A null listener: the outcome of leaving the group is not awaited.
			manager.removeGroup(channel, null);
			channel = null;
		}
		if (receiver != null) {
			// Clearing the field makes a second disconnect() skip this, since unregistering twice
			// throws.
			context.unregisterReceiver(receiver);
			receiver = null;
		}
		if (handlerThread != null) {
			// quitSafely lets callbacks already queued run before the thread ends.
			handlerThread.quitSafely();
			handlerThread = null;
		}
	}

	void write(byte[] out) {
		// Writes before the port is open, or after disconnect(), are dropped.
		if (networkService != null) {
			networkService.write(out);
		}
	}
}
