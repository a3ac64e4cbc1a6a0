/*
 * Wraps the default BluetoothAdapter in static helpers, fetching the adapter afresh on each call.
 * The status and list helpers answer false or an empty list when the phone has no adapter.
 * Discovery results arrive as broadcasts matching getDiscoveryFilter, and connect stops discovery
 * before opening the socket to the chosen printer.
 */
package com.gartenix.android.utils.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The phone's Bluetooth adapter as the printer screens use it: switching it on, the paired
 * devices, discovery and a serial-port connection to a printer.
 */
public class BluetoothUtil {

    /**
     * The well-known Serial Port Profile UUID; the printer must offer this service record for
     * connect to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on. */
    public static void openBluetooth(Activity activity) {
        // Starts the system request screen only when an adapter exists and is off; no result is
        // awaited, so callers check isBluetoothEnabled afterwards.
        if (getAdapter() != null && !isBluetoothEnabled()) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    public static List<BluetoothDevice> getPairedDevices() {
        BluetoothAdapter adapter = getAdapter();
        List<BluetoothDevice> devices = new ArrayList<>();
        // Copies the bonded set into a new list, so callers get an empty list rather than null.
        if (adapter != null && adapter.getBondedDevices() != null) {
            devices.addAll(adapter.getBondedDevices());
        }
        return devices;
    }

    public static boolean isDiscovering() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isDiscovering();
    }

    public static void startDiscovery() {
        BluetoothAdapter adapter = getAdapter();
        // A running scan is cancelled first, so startDiscovery begins a fresh one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    /** The actions BTBroadcastReceiver handles. */
    public static IntentFilter getDiscoveryFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return filter;
    }

    /** Opens a serial-port socket to the device; null when it can't be reached. */
    public static BluetoothSocket connect(BluetoothDevice device) {
        try {
            // Discovery slows a connection, so it is stopped before connect(), which blocks until
            // it connects or fails and so belongs off the main thread.
            getAdapter().cancelDiscovery();
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return socket;
        } catch (IOException e) {
            // On failure the exception is dropped and null is returned, so callers must check for
            // null.
            return null;
        }
    }
}
