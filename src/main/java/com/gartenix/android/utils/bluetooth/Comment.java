package com.gartenix.android.utils.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * The printer the user chose, shared between the printer screens.
 */
public class Comment {

    /**
     * Null until a printer is chosen and lost when the process ends; check it before use.
     */
    public static BluetoothDevice device;
}
