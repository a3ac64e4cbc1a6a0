package com.gartenix.android.currency.print;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Writes what a PrintsDataMaker makes to the printer's Bluetooth socket, off the main thread, and
 * reports the result on the main thread.
 */
public class PrintExecutor {

    /**
     * Codes passed to OnPrintResultListener.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = -1;

    public interface OnPrintResultListener {
        void onPrintResult(int result);
    }

    private final PrintSocketHolder holder = new PrintSocketHolder();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Paper width in millimetres (58 or 80). */
    private final int paperWidth;
    private OnPrintResultListener resultListener;

    public PrintExecutor(BluetoothDevice device, int paperWidth) {
        this.paperWidth = paperWidth;
        holder.setDevice(device);
    }

    public void setOnStateChangedListener(PrintSocketHolder.OnStateChangedListener listener) {
        // State changes come from the print thread and are passed on to the listener on the main
        // thread.
        holder.setOnStateChangedListener(state -> main.post(() -> listener.onStateChanged(state)));
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        this.resultListener = listener;
    }

    /** Switches to another printer; the old connection is closed. */
    public void setDevice(BluetoothDevice device) {
        holder.setDevice(device);
    }

    /** Prints the data the maker makes. */
    public void print(final PrintsDataMaker maker) {
        // Each call uses its own thread, so printing never blocks the caller.
        new Thread(() -> {
            int result = RESULT_FAILED;
            // If the connection fails, nothing is made or sent, and the result is RESULT_FAILED.
            if (holder.connect()) {
                try {
                    // paperWidth lets the maker lay the text out for the paper.
                    List<byte[]> data = maker.getPrintData(paperWidth);
                    for (byte[] bytes : data) {
                        holder.send(bytes);
                    }
                    result = RESULT_SUCCESS;
                } catch (IOException e) {
                    // The socket is closed after a failed write.
                    holder.close();
                }
            }
            final int code = result;
            // The listener is read when the print ends, so one set during printing is still told.
            if (resultListener != null) {
                main.post(() -> resultListener.onPrintResult(code));
            }
        }).start();
    }

    /** Closes the connection. */
    public void close() {
        holder.close();
    }
}
