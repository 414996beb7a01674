/*
 * Reads a one-off battery snapshot when the view is created and fills the text views from it.
 * registerReceiver with a null receiver returns the last ACTION_BATTERY_CHANGED intent without
 * registering anything, so the values do not refresh while the page is open. The level is stored
 * in batteryLevel before BatteryProgressUpdater is posted on handler, and onDestroyView removes
 * that runnable.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BatteryProgressUpdater;
import app.ui.DeviceInfoHomeFragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dainaapp.mobilesecretcode.R;

/**
 * Battery level, health, status, power source, voltage and temperature from the sticky
 * ACTION_BATTERY_CHANGED broadcast; BatteryProgressUpdater fills progressBar up to batteryLevel.
 */
public class DeviceInfoBatteryFragmentDainaDeviceInfo extends DeviceInfoHomeFragment {
    public int batteryLevel;
    public RoundCornerProgressBar progressBar;
    public TextView tvLevel;
    public TextView tvHealth;
    public TextView tvStatus;
    public TextView tvPlugged;
    public TextView tvVoltage;
    public TextView tvTemperature;
    public Handler handler = new Handler();
    public BatteryProgressUpdater progressUpdater;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_battery, container, false);
        progressBar = view.findViewById(R.id.progress_battery);
        tvLevel = view.findViewById(R.id.tv_level);
        tvHealth = view.findViewById(R.id.tv_health);
        tvStatus = view.findViewById(R.id.tv_status);
        tvPlugged = view.findViewById(R.id.tv_plugged);
        tvVoltage = view.findViewById(R.id.tv_voltage);
        tvTemperature = view.findViewById(R.id.tv_temperature);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent battery = homeActivity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no battery intent, only the level view shows unavailable, the other views keep the
        // layout's text, and no progress runnable is posted.
        if (battery == null) {
            tvLevel.setText(R.string.unavailable);
            return;
        }
        // The level is scaled to a percent with integer division: a level of 228 on a scale of 255
        // gives 22800 / 255 = 89.
        batteryLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        tvLevel.setText(batteryLevel + "%");
        // The health and status constants start at 1 for unknown, so subtracting 1 turns value 1
        // into index 0 of the arrays. Values past an array's end go to pick's fallback.
        tvHealth.setText(pick(R.array.info_battery_health, battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 1) - 1));
        tvStatus.setText(pick(R.array.info_battery_status, battery.getIntExtra(BatteryManager.EXTRA_STATUS, 1) - 1));
        // A value of 0 means running on battery and maps to index 0. Otherwise the lowest set bit
        // wins, so AC plus USB (3) shows AC at index 1, and wireless alone (4) gives index 3.
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Plug flags are 1 AC, 2 USB, 4 wireless, 8 dock: the bit's position picks the text.
        tvPlugged.setText(pick(R.array.info_battery_plugged, plugged == 0 ? 0 : Integer.numberOfTrailingZeros(plugged) + 1));
        tvVoltage.setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        // The temperature extra comes in tenths of a degree, so 312 is shown as 31.2 °C.
        tvTemperature.setText(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        progressUpdater = new BatteryProgressUpdater(this, handler);
        handler.post(progressUpdater);
    }

    /** The array's text at index, or its last text (unknown) for a value it does not list. */
    public String pick(int arrayId, int index) {
        String[] texts = resources.getStringArray(arrayId);
        // Negative indexes and indexes past the end both fall back to the last entry.
        return texts[index >= 0 && index < texts.length ? index : texts.length - 1];
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(progressUpdater);
    }
}
