/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves:
 * the answer for one permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * One permission's name, whether it is granted and whether the app should explain why it asks.
 * The one-letter fields hold the same values as the named ones (a: name, b: granted,
 * c: shouldShowRequestPermissionRationale).
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;
    public final String a;
    public final boolean b;
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = a = name;
        this.granted = b = granted;
        this.shouldShowRequestPermissionRationale = c = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
