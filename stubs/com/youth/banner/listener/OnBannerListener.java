/*
 * Stand-in for the Banner library (com.youth.banner), which no registry serves: the banner's click
 * listener.
 */
package com.youth.banner.listener;

/** Told which banner page was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
