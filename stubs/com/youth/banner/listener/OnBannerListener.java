package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's OnBannerListener (not served in this API): told which banner page
 * was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
