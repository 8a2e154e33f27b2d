/*
 * Places one banner view in a container and reserves room for it. init adds the banner. refresh
 * either hides the container and clears the content's bottom padding once ads are removed, or
 * shows it and pads the content by the banner height.
 */
package ru.galrivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

public final class AdsBannerController {
    private final Activity activity;
    private final View content;
    private final ViewGroup container;
    private final int bannerHeight;
    private boolean adsRemoved;

    public AdsBannerController(Activity activity, View content, ViewGroup container) {
        this.activity = activity;
        this.content = content;
        this.container = container;
        // This is 50 dp in pixels, so at density 2.0 the banner is 100 px tall.
        bannerHeight = Math.round(50 * activity.getResources().getDisplayMetrics().density);
    }

    public void init() {
        container.addView(new AdView(activity), ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
    }

    public void refresh() {
        container.setVisibility(adsRemoved ? View.GONE : View.VISIBLE);
        content.setPadding(0, 0, 0, adsRemoved ? 0 : bannerHeight);
    }

    void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = adsRemoved;
        refresh();
    }
}
