/*
 * Puts each freshly loaded native ad into the home screen's ad container, first destroying the ad
 * the activity held before so that only the latest one stays alive. The activity's nativeAd field
 * is shared state: it is read, released through the activity's loader, then overwritten with the
 * new ad. Load failures and clicks are ignored.
 */
package app.deviceinfo.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;

public class HomeNativeAdListener extends MaxNativeAdListener {
    private final FrameLayout adContainer;
    private final DeviceinfoHomeActivity homeActivity;

    public HomeNativeAdListener(DeviceinfoHomeActivity activity, FrameLayout container) {
        this.homeActivity = activity;
        this.adContainer = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (this.homeActivity.nativeAd != null) {
            this.homeActivity.nativeAdLoader.destroy(this.homeActivity.nativeAd);
        }
        this.homeActivity.nativeAd = ad;
        this.adContainer.setVisibility(View.VISIBLE);
        // Emptying the container first keeps an earlier ad view from staying beside the new one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(nativeAdView);
    }

    @Override
    // Other events
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) { }
    @Override
    public void onNativeAdClicked(MaxAd ad) { }
}
