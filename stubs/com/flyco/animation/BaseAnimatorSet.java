/*
 * Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the base of
 * the enter/exit animations the flyco dialogs play on their content view.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation a subclass describes in {@link #setAnimation(View)} by adding its animators to
 * {@link #animatorSet}.
 */
public abstract class BaseAnimatorSet {
    /** The set the subclass fills; made anew for every run. */
    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    /** Adds this animation's animators for the given view to {@link #animatorSet}. */
    public abstract void setAnimation(View view);

    /** Plays the animation on the view and runs onEnd (if any) when it has finished. */
    public void playOn(View view, final Runnable onEnd) {
        animatorSet = new AnimatorSet();
        // Unlike the library, the view's alpha, scale and translation are not reset before
        // playing.
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (onEnd != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animatorSet.start();
    }
}
