/*
 * Keeps itself in a static field at startup, then sets AdSetup's ad id from resources and
 * initializes AdSetup.
 */
package jaltenex.Dainadeviceinfo.googleads;

import adsetup.AdSetup;

import android.app.Application;

import jaltenex.Dainadeviceinfo.R;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AdSetup.adId = getString(R.string.ad_id);
        AdSetup.init(this);


    }
}
