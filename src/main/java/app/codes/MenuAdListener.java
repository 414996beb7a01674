/*
 * Reacts to interstitial ad events for the host fragment. When an ad closes, it opens the screen
 * that matches the host's selectedOption and then starts loading the next ad. A failed load
 * retries after an exponential delay, and a successful load resets the retry count and marks the
 * host's ad as ready. This listener keeps no state of its own: retryAttempt, interstitialReady,
 * selectedOption and interstitialAd all live on the host. selectedOption is read only when the ad
 * is hidden, so it has to hold the chosen entry by then.
 */
package app.codes;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;
import jaltenex.Dainadeviceinfo.secretcodes.DainaCloseExitActivityExit;
import jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting.DainaTestingMainActivituuusdf;
import jaltenex.Dainadeviceinfo.secretcodes.List_of_Mobile_Activity;
import jaltenex.Dainadeviceinfo.secretcodes.Trick_MainActivity;

import java.util.concurrent.TimeUnit;

public class MenuAdListener implements MaxAdListener {
    /**
     * The fragment whose ad fields and selectedOption this listener reads and writes.
     */
    public final HomeFragment host;

    public MenuAdListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display opens no screen and only requests a fresh ad.
        host.interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Intent intent;
        // Options 1 and 5 start through the fragment, while 2, 3 and 4 start through its context.
        // Any other value opens nothing, but the next ad still loads below.
        switch (host.selectedOption) {
            case 1:
                intent = new Intent(host.getContext(), Trick_MainActivity.class);
                startActivityFromFragment(host, intent);
                break;
            case 2:
                startActivityFromContext(host.getContext(), new Intent(host.getContext(), DainaTestingMainActivituuusdf.class));
                break;
            case 3:
                startActivityFromContext(host.getContext(), new Intent(host.getContext(), List_of_Mobile_Activity.class));
                break;
            case 5:
                intent = new Intent(host.getContext(), UnlockGuidList.class);
                startActivityFromFragment(host, intent);
                break;
            case 4:
                startActivityFromContext(host.getContext(), new Intent(host.getContext(), DainaCloseExitActivityExit.class));
                break;
        }
        // Runs after the switch for every option value, so each closed ad is followed by a new
        // load.
        host.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Grows once per failed load and is reset only in onAdLoaded.
        host.retryAttempt++;
        // The delay doubles with each consecutive failure, and the exponent is capped at 6.
        // Attempt 1 waits 2000 ms, attempt 3 waits 8000 ms, and attempt 6 or later waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, host.retryAttempt)));
        // The no-argument Handler binds to the calling thread's looper, so the retry runs on the
        // thread that delivered the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                host.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here means the next run of failures starts again from a 2 s delay.
        host.retryAttempt = 0;
        // The ready flag is set to 1 here, and this listener never clears it.
        host.interstitialReady = 1;
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null.
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
