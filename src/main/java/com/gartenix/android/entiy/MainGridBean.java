/*
 * Two public fields, name and type, read and written directly without accessors.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;

public class MainGridBean implements Serializable {
    public String name;

    public int type;
}
