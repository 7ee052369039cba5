// Stand-in for the Banner library's (com.youth.banner) click listener.
package com.youth.banner.listener;

/**
 * Told the position of a clicked banner page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
