package com.fenvilia.connectivity;

import com.fenvilia.services.CommonService;
import com.fenvilia.util.BXLUtility;
import com.fenvilia.util.LogService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jpos.JposConst;

/** This class does all the work for setting up and managing connections with
 * other devices over tcp/ip (wifi, ethernet).
 * 
 */
public class NetworkService {
	private static final String TAG = NetworkService.class.getSimpleName();

	private final CommonService service;
	private final ExecutorService executorService;
	private ConnectCallable connectCallable;
	private ConnectedThread connectedThread;
	/**
	 * Guarded by this object's monitor; read only through getState() outside synchronized methods.
	 */
	private int state;
	private String connectedAddress = null;
	
	private final BlockingQueue<byte[]> readQueue;
	
	// Constants that indicate the current connect state
	static final int STATE_NONE = 0;		// we're doing nothing
	static final int STATE_CONNECTING = 1;	// now initiating an outgoing connection
	static final int STATE_CONNECTED = 2;	// now connected to some device

	/** Constructor
	 * 
	 * @param service
	 * 		The service whose power state is updated when the connection is lost.
	 * @param readQueue
	 * 		Queue for storing bytes read from connection.
	 */
	public NetworkService(CommonService service, BlockingQueue<byte[]> readQueue) {
		state = STATE_NONE;
		
		// One single-thread executor runs first the connect callable and then the ConnectedThread.
		// Because stop() shuts it down, an instance cannot be reconnected after stop().
		executorService = Executors.newSingleThreadExecutor();
		
		this.service = service;
		this.readQueue = readQueue;
	}
	
	/** Set the current state of the connection.
	 * 
	 * @param state
	 * 		An integer defining the current connection state.
	 */
	private synchronized void setState(int state) {
		LogService.v(TAG, "setState() " + this.state + " -> " + state);
		this.state = state;
		
		switch (this.state) {
		case STATE_CONNECTED:
			LogService.v(TAG, "connected to " + connectedAddress);
			break;
		case STATE_CONNECTING:
			LogService.v(TAG, "connecting...");
			break;
		case STATE_NONE:
			LogService.v(TAG, "not connected");
			break;
		}
	}
	
	/** Gets the current state of the connection.
	 * 
	 * @return
	 * 		An integer defining the current connection state
	 */
	synchronized int getState() {
		return state;
	}

	/** Start the ConnectCallable to begin initiating an outgoing connection.
	 * 
	 * @param address
	 * 		Address of the socket to connect.
	 * @param port
	 * 		Port of the socket to connect.
	 * @throws InterruptedException 
	 * @throws ExecutionException 
	 * @throws IOException 
	 * @see NetworkService.ConnectCallable
	 */
	public synchronized void connect(String address, int port) throws InterruptedException, 
			ExecutionException, IOException {
		LogService.v(TAG, "connect to: " + address + ":" + port);

		// Cancel any thread currently trying to connect.
		if (state == STATE_CONNECTING) {
			if (connectCallable != null) {
				connectCallable.cancel();
				connectCallable = null;
			}
		}

		// Cancel any thread currently running a connection.
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		setState(STATE_CONNECTING);

		// Start the thread to connect with the given device.
		connectCallable = new ConnectCallable(address, port);
		
		Socket socket;
		try {
			Future<Socket> futureSocket = executorService.submit(connectCallable);
			// Blocks with no timeout while holding this object's lock, so stop() and write() wait
			// until the connect ends; ConnectivityManager bounds the wait from outside.
			socket = futureSocket.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
			// Any failure tears down the whole service, including the executor, before the
			// exception is rethrown.
			stop();
			throw e; 
		}
		
		connectCallable = null;
		
		connected(socket);
	}

	/** Start the ConnectedThread to begin managing a socket connection.
	 * 
	 * @param socket
	 * 		The socket on which the connection was made.
	 * @throws InterruptedException 
	 * @see NetworkService.ConnectedThread
	 */
	private synchronized void connected(Socket socket) throws InterruptedException {
		LogService.v(TAG, "connected: " + socket);

		// Release the callable that completed the connection.
		if (connectCallable != null) {
			connectCallable = null;
		}

		// Cancel any thread currently running a connection.
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		// Start the thread to manage the connection and perform transmissions.
		connectedThread = new ConnectedThread(socket);
		// Runs on the same single thread the connect used, which is free again once the future has
		// completed.
		executorService.execute(connectedThread);
		
		// Recorded before the state changes so the CONNECTED log line shows the address.
		connectedAddress = socket.getInetAddress().toString();
		LogService.v(TAG, "Connected to " + connectedAddress);

		// Only after this does write() forward data, since it checks for STATE_CONNECTED.
		setState(STATE_CONNECTED);
	}

	/** Stop all threads.
	 * 
	 */
	public synchronized void stop() {
		LogService.v(TAG, "stop");
		
		if (connectCallable != null) {
			connectCallable.cancel();
			connectCallable = null;
		}
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}
		
		// shutdownNow() interrupts the reader, but a blocking socket read usually ends through the
		// socket close above rather than the interrupt.
		executorService.shutdownNow();
		try {
			while (!executorService.awaitTermination(100, TimeUnit.MILLISECONDS));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		setState(STATE_NONE);
	}
	
	/** Write to the ConnectedThread
	 * 
	 * @param out
	 * 		The bytes to write
	 * @see NetworkService.ConnectedThread#write(byte[])
	 */
	public void write(byte[] out) {
		// Synchronize access to the ConnectedThread
		synchronized (this) {
			if (state == STATE_CONNECTED) {
				// connectedThread is non-null whenever state is CONNECTED, because both are set
				// together under the same lock.
				connectedThread.write(out);
			}
		}
	}
	
	/** This class is run when connecting to another device.
	 * 
	 */
	private class ConnectCallable implements Callable<Socket> {
		final Socket socket;
		final String address;
		final int port;

		/** Constructor
		 * 
		 * @param address
		 * 		Address of the socket to connect.
		 * @param port
		 * 		Port of the socket to connect.
		 */
		public ConnectCallable(String address, int port) throws IOException {
			this.address = address;
			this.port = port;
			// The socket is created up front so cancel() can close it from another thread while
			// connect() is blocking.
			socket = new Socket();
		}
		
		@Override
		public Socket call() throws Exception {
			LogService.i(TAG, "BEGIN connectCallable: " + socket);
			
			// Make a connection to the socket.
			try {
				// This is a blocking call and will only return on a successful connection or an exception.
				InetSocketAddress remoteAddr = new InetSocketAddress(address, port);
				// Has no connect timeout; it waits on the operating system's limit unless cancel()
				// closes the socket.
				socket.connect(remoteAddr);
			} catch (IOException e) {
				e.printStackTrace();
				// Close the socket.
				try {
					socket.close();
				} catch (IOException e2) {
					e2.printStackTrace();
					LogService.e(TAG, "unable to close() socket during connection failure", e2);
				}
				LogService.v(TAG, "Unable to connect device");
				throw e;
			}
			
			return socket;
		}
		
		void cancel() {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogService.e(TAG, "close() of connect socket failed", e);
			}
		}
	}

	/** This class does all the work for managing the connection with another
	 * device. It sends and receives bytes.
	 * 
	 */
	private class ConnectedThread extends Thread {
		final Socket socket;
		final InputStream inputStream;
		final OutputStream outputStream;

		/** Constructor
		 * 
		 * @param socket
		 * 		Socket on which the connection was made.
		 */
		public ConnectedThread(Socket socket) {
			LogService.v(TAG, "create ConnectedThread");
			this.socket = socket;
			// If opening either stream fails, the null is kept and the first read or write throws
			// NullPointerException.
			InputStream tmpIn = null;
			OutputStream tmpOut = null;

			// Get the socket output and input streams.
			try {
				tmpIn = this.socket.getInputStream();
				tmpOut = this.socket.getOutputStream();
			} catch (IOException e) {
				e.printStackTrace();
				LogService.e(TAG, "temp sockets not created", e);
			}

			inputStream = tmpIn;
			outputStream = tmpOut;
		}

		@Override
		public void run() {
			LogService.i(TAG, "BEGIN connectedThread");
			byte[] buffer = new byte[1024];
			int bytes;

			// Keep listening to the InputStream while connected.
			try {
				while (!Thread.currentThread().isInterrupted()) {
				// Read from the InputStream.
				try {
					// read() returns -1 at end of stream: the printer closed the link, which is a lost link.
					bytes = inputStream.read(buffer);
					if (bytes < 0) {
						throw new IOException("end of stream");
					}
					if (bytes > 0) {
						// Send the obtained bytes to the queue.
						byte[] readBuf = BXLUtility.copyOfRange(buffer, 0, bytes);
						// put() blocks when the queue is bounded and full, which stalls reading
						// until the consumer catches up.
						readQueue.put(readBuf);
						LogService.v(TAG, connectedAddress + ": " + BXLUtility.toHexString(readBuf));
					}
				} catch (IOException e) {
					e.printStackTrace();
					LogService.e(TAG, "disconnected", e);
					LogService.v(TAG, "Device connection was lost");
					LogService.v(TAG, "setPowerState(JposConst.JPOS_PS_OFF_OFFLINE)");
					// Only an I/O failure marks the device offline; an interrupt ends the loop
					// without changing the power state.
					service.setPowerState(JposConst.JPOS_PS_OFF_OFFLINE);
					break;
				}
				}
			} catch (InterruptedException e) {
				// Do nothing
				e.printStackTrace();
			}
		}

		/** Write to the OutputStream.
		 * 
		 * @param buffer
		 * 		The bytes to write.
		 */
		void write(byte[] buffer) {
			try {
				outputStream.write(buffer);
				LogService.v(TAG, "Me: [" + buffer.length + "] " + BXLUtility.toHexString(buffer));
			} catch (IOException e) {
				e.printStackTrace();
				// Write failures are only logged; callers are never told the data was not sent.
				LogService.e(TAG, "Exception during write", e);
			}
		}

		public void cancel() {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogService.e(TAG, "close() of connect socket failed", e);
			}
		}
	}
}
