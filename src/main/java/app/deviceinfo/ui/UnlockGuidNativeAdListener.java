/*
 * Shows native ads on the unlock guide screen: each newly loaded ad view replaces whatever the
 * container held, and the ad the activity kept before is destroyed through its loader. The
 * activity's nativeAd field therefore always points at the ad currently on screen. Failed loads
 * and clicks get no handling here.
 */
package app.deviceinfo.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidActivity;

public class UnlockGuidNativeAdListener extends MaxNativeAdListener {
    private final UnlockGuidActivity activity;
    private final FrameLayout adContainer;

    public UnlockGuidNativeAdListener(UnlockGuidActivity activity, FrameLayout container) {
        this.activity = activity;
        this.adContainer = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (this.activity.nativeAd != null) {
            this.activity.nativeAdLoader.destroy(this.activity.nativeAd);
        }
        this.activity.nativeAd = ad;
        this.adContainer.setVisibility(View.VISIBLE);
        // Clearing the container before adding keeps exactly one ad view in it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(nativeAdView);
    }

    @Override
    // Other events
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) { }
    @Override
    public void onNativeAdClicked(MaxAd ad) { }
}
