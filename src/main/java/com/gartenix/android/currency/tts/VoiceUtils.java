/*
 * Text-to-speech helper kept as one shared instance: the constructor builds an NlsClient, asks it
 * for a synthesizer request bound to MyCallback, and sets credentials, voice, speech rate, sample
 * rate and PCM output on it. speak puts the text on that request and starts it, and audio bytes
 * come back through MyCallback.onBinaryReceived into the shared AudioPlayer. release frees the
 * player and the client.
 */
package com.gartenix.android.currency.tts;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechSynthesizer;
import com.alibaba.idst.util.SpeechSynthesizerCallback;
import com.gartenix.android.utils.toast.ToastUtils;

/**
 * 将文字转为语音
 */

public class VoiceUtils {
    private static volatile VoiceUtils instance;
    private Context context;
    private AudioPlayer audioPlayer;
    private NlsClient nlsClient;
    private SpeechSynthesizer synthesizer;
    private static final String TAG = "TTSUtility";

    private VoiceUtils(Context context) {
        this.context = context;
        this.audioPlayer = new AudioPlayer();
        this.nlsClient = new NlsClient();

        // MyCallback is an inner class, so the audio it receives goes to this instance's
        // audioPlayer.
        this.synthesizer = nlsClient.createSynthesizerRequest(new MyCallback());
        String TOKEN = "YOUR_ACCESS_TOKEN"; //access token
        String APPKEY = "YOUR_APPKEY"; //appkey
        synthesizer.setToken(TOKEN);
        synthesizer.setAppkey(APPKEY);
        synthesizer.setVoice("sijia"); //发音人
        synthesizer.setSpeechRate(40); //语速
        synthesizer.setSampleRate("16000"); //音采样率
        synthesizer.setFormat("pcm");  //合成编码格式
    }

    /**
     * Only the Context from the first call is kept; the argument of every later call is ignored.
     */
    public static VoiceUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceUtils.class) {
                if (instance == null) {
                    instance = new VoiceUtils(context);
                    Log.e("getInstance", "11111111");
                }
            }
        }
        Log.e("getInstance", "22222222");
        return instance;
    }

    private class MyCallback implements SpeechSynthesizerCallback {
        boolean synthesisDone = false;

        @Override
        public void onBinaryReceived(byte[] data, int info) {
            Log.i(TAG, "binary received length: " + data.length);
            // Each received chunk is handed straight to audioPlayer; nothing is buffered here.
            audioPlayer.setAudioData(data); //incoming byte[] voice can be directly played
        }

        @Override
        public void onChannelClosed(String s, int i) {
            Log.d(TAG, "OnChannelClosed " + s + ": " + String.valueOf(i));

        }

        @Override
        public void onSynthesisCompleted(String s, int i) {
            Log.d(TAG, "OnSynthesisCompleted " + s + ": " + String.valueOf(i));

        }

        @Override
        public void onSynthesisStarted(String s, int i) {
            Log.d(TAG, "OnSynthesisStarted " + s + ": " + String.valueOf(i));
        }

        @Override
        public void onTaskFailed(String s, int i) {
            // Failures are only logged, so callers of speak are not told about them.
            Log.d(TAG, "OnTaskFailed " + s + ": " + String.valueOf(i));

        }
    }
    /*
     * 调用文字转语音方式
     *
     * @param text 对应的文字
     */

    public void speak( String text) {
        //start speech synthesizer  开始语音合成
        if (TextUtils.isEmpty(text)) {
            // Null or empty text returns here, before any request is started.
            return;
        }
        //定义要合成的文字   需要合成的文字
        synthesizer.setText(text);
        // A negative return means the request did not start; the user sees a toast and the request
        // is stopped before returning.
        int ret = synthesizer.start();
        if (ret < 0) {
            ToastUtils.showToast(context, "启动语音合成失败！");
            synthesizer.stop();
            return;
        }

        Log.d(TAG, "speechSynthesizer start done");

        //等待语音合成结束
        synthesizer.stop();

    }
    /**
     * Frees the audio player and the NlsClient created in the constructor.
     */
    public void release() {
        audioPlayer.releaseAudio();
        nlsClient.release();
    }


}
