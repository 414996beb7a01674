/*
 * Drives the guide screen's interstitial ad. A successful load resets the activity's failure
 * counter and sets adShown, and closing the ad opens UnlockGuidList and loads the next ad. A
 * failed display reloads at once, while a failed load retries after a delay that doubles with each
 * consecutive failure.
 */
package app.deviceinfo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidActivity;
import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;

import java.util.concurrent.TimeUnit;

public class UnlockGuidAdListener implements MaxAdListener {
    private final UnlockGuidActivity activity;

    public UnlockGuidAdListener(UnlockGuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        this.activity.adCount = 0;
        this.activity.adShown = 1;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        this.activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // CLEAR_TOP together with SINGLE_TOP reuses a list screen already in the task instead of
        // stacking a new one on top.
        safeStartActivity(this.activity, new Intent(this.activity, UnlockGuidList.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        this.activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The counter is incremented before use, so retries wait 2, 4, 8, 16 and 32 s, then 64 s
        // from the sixth failure on, until onAdLoaded resets it to 0.
        int attempts = ++this.activity.adCount;
        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, attempts)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnlockGuidAdListener.this.activity.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Other events
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdDisplayed(MaxAd ad) {}

}
