/*
 * Stand-in for the cloud speech SDK (com.alibaba.idst.util), which no registry serves: it keeps the
 * settings and text handed to it and reports start and completion through its callback; there is
 * no synthesis, so no audio arrives.
 */
package com.alibaba.idst.util;

/**
 * One text-to-speech request.
 */
public class SpeechSynthesizer {

    private final SpeechSynthesizerCallback callback;
    private String token;
    private String appkey;
    private String voice;
    private int speechRate;
    private String sampleRate;
    private String format;
    private String text;
    private boolean started;

    SpeechSynthesizer(SpeechSynthesizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setSpeechRate(int speechRate) {
        this.speechRate = speechRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Reports the request as started and completed; returns 0 (a negative value means failure). */
    public int start() {
        started = true;
        callback.onSynthesisStarted(text, 0);
        callback.onSynthesisCompleted(text, 0);
        return 0;
    }

    /** Ends the request and reports its channel closed. */
    public int stop() {
        if (started) {
            started = false;
            callback.onChannelClosed(text, 0);
        }
        return 0;
    }
}
