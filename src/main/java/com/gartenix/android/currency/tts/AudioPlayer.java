/*
 * Streams synthesized PCM to a single AudioTrack that is created lazily by the first chunk and
 * started at once. Every chunk, including the first, is written in full. releaseAudio stops and
 * drops the track, so the next chunk builds a new one. Both methods lock the instance, so a write
 * and a release never overlap.
 */
package com.gartenix.android.currency.tts;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the PCM audio (16 kHz, mono, 16 bit) that the speech synthesizer hands over, chunk by chunk
 * as it arrives.
 */
public class AudioPlayer {

    private static final int SAMPLE_RATE = 16000;
    private AudioTrack audioTrack;

    public synchronized void setAudioData(byte[] data) {
        if (audioTrack == null) {
            // The buffer is the larger of the platform minimum and the size of the first chunk.
            int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, data.length), AudioTrack.MODE_STREAM);
            audioTrack.play();
        }
        audioTrack.write(data, 0, data.length);
    }

    public synchronized void releaseAudio() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }
}
