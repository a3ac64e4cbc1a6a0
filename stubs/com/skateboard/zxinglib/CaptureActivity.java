/*
 * Stand-in for the camera QR scanner library (com.skateboard.zxinglib), which no registry serves:
 * there is no camera here, so the scan screen closes at once with RESULT_CANCELED.
 */
package com.skateboard.zxinglib;

import android.app.Activity;
import android.os.Bundle;

/**
 * QR scan screen; a scanned code would come back in the result extra {@link #d}.
 */
public class CaptureActivity extends Activity {

    /** Result extra key holding the scanned text. */
    public static final String d = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
