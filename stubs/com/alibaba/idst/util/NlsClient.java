/*
 * Stand-in for the cloud speech SDK (com.alibaba.idst.util), which no registry serves: the client
 * that hands out synthesis requests; it opens no connection.
 */
package com.alibaba.idst.util;

/**
 * Speech service client.
 */
public class NlsClient {

    public SpeechSynthesizer createSynthesizerRequest(SpeechSynthesizerCallback callback) {
        return new SpeechSynthesizer(callback);
    }

    /** Nothing to free: no connection was opened. */
    public void release() {
    }
}
