/*
 * Exit animation, the reverse of the entry: the view rises 20 dp above its place and fades from
 * opaque to invisible at the same time.
 */
package com.gartenix.android.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTopExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float deltaY = 20f * view.getContext().getResources().getDisplayMetrics().density;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",  0f,-deltaY);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1F,0F);
        animatorSet.playTogether(translationY, animator);
    }
}
