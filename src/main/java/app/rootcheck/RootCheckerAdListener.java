package app.rootcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.rootchecker.activity.RootCheckerActivity;
import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Interstitial callbacks for the root checker screen. Every outcome ends by requesting another
 * load, so an ad is always pending for the next show.
 */
public class RootCheckerAdListener implements MaxAdListener {
    public final RootCheckerActivity activity;

    public RootCheckerAdListener(RootCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Closing the ad opens the start screen before the next interstitial is requested.
        Intent intent = new Intent(activity, DainaAppStartMainActivity.class);
        startActivityFromActivity(activity, intent);
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failure count drives the backoff. One failure waits 2 s, three wait 8 s, and from
        // six on the wait stays at 64 s.
        activity.retryAttempt++;
        // Interstitial ad failed to load, and we set a delay to try again.
        // In this method delayMillis is an exponential function.
        // Ad will try to reload an infinite number of times.
        // You can change this to reload a set number of times and show an error message.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min(6, activity.retryAttempt) ));

        // Handler() binds to the calling thread's looper, so this callback must arrive on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here makes the next failure streak start again from 2 s.
        activity.retryAttempt = 0;
        // interstitial ad is ready to show.
        activity.interstitialReady = 1;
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
