/*
 * Shows native ads inside the trick detail screen's container. On each load it destroys the ad the
 * activity still holds, stores the new ad on the activity and swaps the container's child for the
 * new ad view. Load failures and clicks are ignored, so the container keeps whatever it showed
 * before.
 */
package app.codes;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jaltenex.Dainadeviceinfo.secretcodes.DainaMobilePhoneTrickDetailWithDeviceInfo;

public class PhoneTrickNativeAdListener extends MaxNativeAdListener {
    /**
     * The activity whose ad field and nativeAdLoader track the ad currently on screen.
     */
    public final DainaMobilePhoneTrickDetailWithDeviceInfo detailActivity;
    public final FrameLayout adContainer;

    public PhoneTrickNativeAdListener(DainaMobilePhoneTrickDetailWithDeviceInfo detailActivity, FrameLayout adContainer) {
        this.detailActivity = detailActivity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if (detailActivity.ad != null) {
            // The old ad is destroyed through the activity's loader before ad is reassigned, so
            // only the newest ad stays referenced.
            detailActivity.nativeAdLoader.destroy(detailActivity.ad);
        }
        // Becomes visible on the first success, and nothing in this listener hides it again.
        adContainer.setVisibility(View.VISIBLE);
        // Save ad for cleanup.
        detailActivity.ad = ad;

        // Add ad view to view.
        adContainer.removeAllViews();
        // After removeAllViews, the container holds exactly this one ad view.
        adContainer.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // No action needed
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // No action needed
    }
}
