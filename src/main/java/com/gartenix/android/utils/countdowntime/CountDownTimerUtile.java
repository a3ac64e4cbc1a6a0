/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.gartenix.android.utils.countdowntime;

public class CountDownTimerUtile {


}
