/*
 * Ties the preview screen's image view and video player fields to their views by id, and clears
 * both fields when unbound.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PreviewImgActivity_ViewBinding implements Unbinder {
  private PreviewImgActivity target;

  @UiThread
  public PreviewImgActivity_ViewBinding(PreviewImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups fail hard if either id is missing or the view has the wrong class, so the layout
   * must hold the image view and the video player.
   */
  @UiThread
  public PreviewImgActivity_ViewBinding(PreviewImgActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImgActivity target = this.target;
    // A repeat call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.videoPlayer = null;
  }
}
