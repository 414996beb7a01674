/*
 * Animates the battery fragment's progress bar from 0 up to its batteryLevel, one step every 20
 * ms, by reposting itself on the handler. Progress is kept in this runnable and never reset, so
 * each instance animates only once.
 */
package app.ui;

import android.os.Handler;

import jaltenex.Dainadeviceinfo.fragments.DeviceInfoBatteryFragmentDainaDeviceInfo;

public class BatteryProgressUpdater implements Runnable {
    public final DeviceInfoBatteryFragmentDainaDeviceInfo batteryFragment;
    public final Handler handler;
    public int progress;

    public BatteryProgressUpdater(DeviceInfoBatteryFragmentDainaDeviceInfo batteryFragment, Handler handler) {
        this.batteryFragment = batteryFragment;
        this.handler = handler;
        this.progress = 0;
    }

    @Override
    public void run() {
        try {
            // The test uses <=, so the bar reaches the level itself: a level of 50 gives 51 steps
            // (0 to 50), about one second.
            if (progress <= batteryFragment.batteryLevel) {
                batteryFragment.progressBar.setProgress(progress);
                progress++;
                handler.postDelayed(this, 20);
            } else {
                handler.removeCallbacks(this);
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
