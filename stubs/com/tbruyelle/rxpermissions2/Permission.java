/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves:
 * the answer for one permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * One permission's name, whether it is granted and whether the app should explain why it asks.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
