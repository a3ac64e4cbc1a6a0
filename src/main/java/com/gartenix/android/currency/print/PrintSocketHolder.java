package com.gartenix.android.currency.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.gartenix.android.utils.bluetooth.BluetoothUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds the Bluetooth (serial port profile) socket to a receipt printer and tells its listener
 * when the connection state changes.
 */
public class PrintSocketHolder {

    /**
     * State codes passed to the listener. connect() always reports CONNECTING first, then
     * CONNECTED or FAILED; CLOSED is reported only when a socket was actually open.
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CLOSED = 4;

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OnStateChangedListener listener;

    public void setDevice(BluetoothDevice device) {
        // Devices are compared by reference. The same object keeps the open socket. A different
        // device, or null, closes it first, which reports STATE_CLOSED if a socket was open.
        if (this.device != device) {
            close();
            this.device = device;
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /** Connects to the device unless already connected; true when the socket is open. */
    public boolean connect() {
        // The field is read once so the null check and isConnected() look at the same socket.
        BluetoothSocket open = socket;
        if (open != null && open.isConnected()) {
            return true;
        }
        notifyState(STATE_CONNECTING);
        // A null result counts as a failed connect and leaves no socket behind.
        socket = BluetoothUtil.connect(device);
        notifyState(socket != null ? STATE_CONNECTED : STATE_FAILED);
        return socket != null;
    }

    /** Fails like a broken connection when close() ran meanwhile on another thread. */
    public synchronized void send(byte[] data) throws IOException {
        if (socket == null) {
            throw new IOException("closed");
        }
        OutputStream out = socket.getOutputStream();
        out.write(data);
        out.flush();
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // Cleared even when close() threw, so the next connect() opens a fresh socket and
            // send() fails fast meanwhile.
            socket = null;
            notifyState(STATE_CLOSED);
        }
    }

    /**
     * The listener runs on the calling thread. When called from close(), it runs while this
     * object's lock is held.
     */
    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
