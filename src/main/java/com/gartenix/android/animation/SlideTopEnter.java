/*
 * Entry animation that moves a view down from 20 dp above its place to its place while fading it
 * from 0.2 to full opacity, both at once.
 */
package com.gartenix.android.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        // 20 dp in pixels, e.g. 60 at density 3.
        float deltaY = 20f * view.getContext().getResources().getDisplayMetrics().density;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -deltaY, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);

        animatorSet.playTogether(translationY,alpha);
    }
}
