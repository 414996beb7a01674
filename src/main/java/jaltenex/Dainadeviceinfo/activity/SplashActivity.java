/*
 * Splash step that, 100 ms after onCreate, sorts every installed application into the shared
 * system and user lists in AppListHolder, then opens DainaAppStartMainActivity and finishes
 * itself. The scan runs in one runnable on the handler, and navigation happens only after both
 * lists are filled.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;
import com.safedk.android.utils.Logger;

import app.util2.AppListHolder;
import core.device.info.model.AppInfoItem;

import jaltenex.Dainadeviceinfo.secretcodes.DainaAppStartMainActivity;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so the runnable and its package scan run on
     * the main thread.
     */
    public final Handler handler = new Handler();

    public final Runnable loadAppsRunnable = new Runnable() {
        @Override
        public void run() {

            // The lists are static and shared; clearing them first keeps a second splash run in
            // the same process from duplicating entries.
            AppListHolder.systemApps.clear();
            AppListHolder.userApps.clear();

            PackageManager packageManager = getPackageManager();
            // Asks for meta-data and shared-library paths along with each ApplicationInfo.
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);

            for (ApplicationInfo applicationInfo : apps) {
                // Any app with the FLAG_SYSTEM bit set, including an updated system app, goes to
                // the system list; all others are user apps.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {

                    Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    String pkg = applicationInfo.packageName;

                    // type 1: system app
                    AppInfoItem item = new AppInfoItem(1, icon, label, pkg);
                    AppListHolder.systemApps.add(item);
                } else {
                    Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    String pkg = applicationInfo.packageName;

                    // type 2: user app
                    AppInfoItem item = new AppInfoItem(2, icon, label, pkg);
                    AppListHolder.userApps.add(item);
                }
            }
            // Reached only after every installed application has been sorted, and finish removes
            // the splash from the back stack.
            safedkStartActivity(SplashActivity.this, new Intent(SplashActivity.this, DainaAppStartMainActivity.class));
            finish();


        }
    };

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_splash);
        // The scan begins 100 ms after the splash layout has been set.
        handler.postDelayed(loadAppsRunnable, 100L);
    }




}
