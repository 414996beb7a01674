/*
 * Handles interstitial ad events for the phone detail screen. Once an ad closes, it returns to the
 * phone list and loads the next ad. A failed load retries after an exponential delay based on the
 * activity's adCounter. A successful load resets that counter and sets interstitialReady to 1. All
 * state lives on the detail activity.
 */
package app.codes;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.secretcodes.List_of_Mobile_Activity;
import jaltenex.Dainadeviceinfo.secretcodes.PhoneDetailOfSecretsCodes;

import java.util.concurrent.TimeUnit;

public class PhoneDetailAdListener implements MaxAdListener {
    public final PhoneDetailOfSecretsCodes detailActivity;

    public PhoneDetailAdListener(PhoneDetailOfSecretsCodes detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display skips navigation and only requests a fresh ad.
        detailActivity.interstitialAd.loadAd();
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings a list activity already in the task to the front.
     * The screens above it are finished, and the intent goes to that existing instance instead of
     * a new one.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad.
        startActivityFromActivity(detailActivity, new Intent(detailActivity, List_of_Mobile_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The next load starts right after the navigation request.
        detailActivity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        detailActivity.adCounter++;
        // Seconds double per consecutive failure up to 2^6. adCounter 1 gives 2000 ms, 4 gives
        // 16000 ms, and 6 or more gives 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, detailActivity.adCounter)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                detailActivity.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to show.
        detailActivity.adCounter = 0;
        // Reset together with the counter, so a later failure streak starts from 2 s again.
        detailActivity.interstitialReady = 1;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // No action needed
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // No action needed
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
