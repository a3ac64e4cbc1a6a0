/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.gartenix.android.view.activity.manager;

public class T {

}
