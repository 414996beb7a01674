/*
 * Requests an app-open ad through f6 and shows it on currentActivity when the lifecycle reaches
 * ON_START. Activity callbacks keep currentActivity pointing at the latest started or resumed
 * activity. When no fresh ad is cached, onStart calls loadAd instead, which hands f6 a callback
 * built with this manager.
 */
package jaltenex.Dainadeviceinfo.googleads;

import options.RequestOptions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import request.LoadRequest;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.f6;

import callbacks.OpenAdLoadCallback;

import jaltenex.Dainadeviceinfo.R;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set when the class is initialized, so MyApplication.instance must already be assigned by
     * MyApplication.onCreate.
     */
    public static final String adUnitId = MyApplication.instance.getString(R.string.admob_open_id);
    public f6 appOpenAd = null;
    public OpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it; while true, onStart takes the load branch instead of
     * showing.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds compared with the current time; at 0 the age check fails.
     */
    public long loadTime = 0;

    public final void loadAd() {
        // A loaded ad is kept for up to four hours.
        if (appOpenAd != null && (new Date().getTime() - this.loadTime < (4 * 3600000))) {
            return;
        }

        loadCallback = new OpenAdLoadCallback(this);
        RequestOptions configuration = new RequestOptions(25);
        LoadRequest request = new LoadRequest(configuration);
        f6.a(MyApplication.instance, adUnitId, request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // With 3 hours elapsed, 10,800,000 < 14,400,000 and the ad shows; at 5 hours a new load
        // starts.
        if (!isShowingAd && appOpenAd != null && (new Date().getTime() - this.loadTime < (4 * 3600000))) {
            Log.d("AppOpenManager", "Will show ad.");
            d_2 fullScreenContentCallback =
                    new d_2(this);
            // The callback is attached before the show call.
            appOpenAd.b.o = fullScreenContentCallback;
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the latest one to come forward is used
        // for showing.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    /**
     * This clears the field for any destroyed activity, even if another one has started since.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) { currentActivity = null; }
}
