/*
 * Shows one media item full screen, either as an image or, when flagged as video, in a player that
 * starts at once. The caller passes the location and the flag through start, and initView reads
 * them back and picks which of the two bound views stays visible.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.currency.fresco.FrescoUtils;
import com.gartenix.android.utils.string.StringUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * function: 图片预览
 */

public class PreviewImgActivity extends BaseActivity {
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * isVideo is unboxed when put into the intent, so it must not be null.
     */
    public static void start(Context context, String url, Boolean isVideo) {
        Intent intent = new Intent(context, PreviewImgActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pre_img;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        // A missing flag reads as false, so the item is shown as an image.
        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);
        // With no url neither view gets content and the screen stays blank.
        if (StringUtils.isEmpty(url))
            return;
        if (!isVideo) {
            if (url.contains("http"))
                FrescoUtils.loadImage(ivImage, Uri.parse(url));
            else
                FrescoUtils.loadImage(ivImage, Uri.parse("file://" + url));
        } else {
            // The player is only made visible here, and the image is hidden so the two never show
            // together.
            videoPlayer.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            playVideo(0, url);
        }
    }

    //视频播放
    private void playVideo(int position, String url) {
        // The title and back button are hidden, and the fullscreen button reopens the window
        // fullscreen view on each click.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置视频地址
        videoPlayer.setUp(url, true, "");
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setAutoFullWithSize(true);
        //设置旋转
        new OrientationUtils((AppCompatActivity) context, videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        // Playback starts at the given position, which is always 0 from initView, and then
        // switches straight to the fullscreen window.
        videoPlayer.setPlayPosition(position);
        videoPlayer.startPlayLogic();
        videoPlayer.startWindowFullscreen(context, false, true);
    }
}
