/*
 * Stand-in for the cloud speech SDK (com.alibaba.idst.util), which no registry serves: the events a
 * synthesis request reports.
 */
package com.alibaba.idst.util;

/**
 * Receives a synthesis request's progress, audio chunks and end.
 */
public interface SpeechSynthesizerCallback {

    void onSynthesisStarted(String msg, int code);

    void onBinaryReceived(byte[] data, int code);

    void onSynthesisCompleted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onChannelClosed(String msg, int code);
}
