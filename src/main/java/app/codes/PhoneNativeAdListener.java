/*
 * Places each loaded native ad in the phone detail screen's container, replacing any ad shown
 * before. The previous ad is destroyed through the activity's nativeAdLoader before the new one is
 * stored in the activity's ad field. That field therefore holds the ad last placed. Load failures
 * and clicks change nothing.
 */
package app.codes;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import jaltenex.Dainadeviceinfo.secretcodes.PhoneDetailOfSecretsCodes;

public class PhoneNativeAdListener extends MaxNativeAdListener {
    /**
     * The activity that owns the ad field and nativeAdLoader this listener reads and replaces.
     */
    public final PhoneDetailOfSecretsCodes detailActivity;
    public final FrameLayout adContainer;

    public PhoneNativeAdListener(PhoneDetailOfSecretsCodes detailActivity, FrameLayout adContainer) {
        this.detailActivity = detailActivity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if (detailActivity.ad != null) {
            detailActivity.nativeAdLoader.destroy(detailActivity.ad);
        }
        // The container becomes visible only on a successful load, and a failed load leaves it as
        // it was.
        adContainer.setVisibility(View.VISIBLE);
        // Save ad for cleanup.
        detailActivity.ad = ad;

        // Add ad view to view.
        adContainer.removeAllViews();
        // Old children are removed first, so the container holds only this ad view.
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
