/*
 * Stand-in for the crash screen library (com.zxy.recovery), which no registry serves: the callback
 * interface the app implements, under the names the app's code uses.
 */
package com.zxy.recovery.callback;

/**
 * Told about a crash: its stack trace, where it was thrown, its cause and the exception itself.
 */
public interface RecoveryCallback {

    void stackTrace(String exceptionMessage);

    void exception(String exceptionClassName, String throwClassName, String throwMethodName, int throwLineNumber);

    void cause(String cause);

    void throwable(Throwable cause);
}
