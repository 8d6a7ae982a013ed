// Stand-in for the Banner library's click listener: told which page of a Banner was tapped.
package com.youth.banner.listener;

/**
 * Receives the position of the tapped banner page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
