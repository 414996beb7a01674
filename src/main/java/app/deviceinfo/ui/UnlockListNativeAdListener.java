/*
 * Places native ads in the unlock list screen's container, releasing the list's previous ad
 * through its nativeAdLoader before storing the new one in nativeAd. The container is made visible
 * and refilled on each successful load, while failed loads and clicks are left unhandled.
 */
package app.deviceinfo.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;

public class UnlockListNativeAdListener extends MaxNativeAdListener {
    private final UnlockGuidList list;
    private final FrameLayout adContainer;

    public UnlockListNativeAdListener(UnlockGuidList list, FrameLayout container) {
        this.list = list;
        this.adContainer = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // On the first load nativeAd is still null, so there is nothing to destroy.
        if (this.list.nativeAd != null) {
            this.list.nativeAdLoader.destroy(this.list.nativeAd);
        }
        this.list.nativeAd = ad;
        this.adContainer.setVisibility(View.VISIBLE);
        this.adContainer.removeAllViews();
        this.adContainer.addView(nativeAdView);
    }

    @Override
    // Other events
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) { }
    @Override
    public void onNativeAdClicked(MaxAd ad) { }
}
