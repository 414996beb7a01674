/*
 * Drives interstitial ads on the trick detail screen. Closing an ad opens the trick list and
 * starts loading the next ad. A failed load reschedules loadAd with a delay that grows
 * exponentially with the activity's adCounter. A successful load resets the counter and sets
 * interstitialReady to 1. The listener itself keeps only the activity reference.
 */
package app.codes;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.secretcodes.DainaMobilePhoneTrickDetailWithDeviceInfo;
import jaltenex.Dainadeviceinfo.secretcodes.Trick_MainActivity;

import java.util.concurrent.TimeUnit;

public class TrickDetailAdListener implements MaxAdListener {
    public final DainaMobilePhoneTrickDetailWithDeviceInfo detailActivity;

    public TrickDetailAdListener(DainaMobilePhoneTrickDetailWithDeviceInfo detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display requests a new ad without opening the trick list.
        detailActivity.interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // No intent flags are set, so the launch follows the target activity's declared launch
        // mode.
        Intent intent = new Intent(detailActivity, Trick_MainActivity.class);
        startActivityFromActivity(detailActivity, intent);
        detailActivity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        detailActivity.adCounter++;
        // adCounter 2 gives 4 s and 5 gives 32 s. Math.min caps the exponent at 6, so the wait
        // never exceeds 64 s.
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
        // Reset so the next run of failures starts again from a 2 s delay.
        detailActivity.adCounter = 0;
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
