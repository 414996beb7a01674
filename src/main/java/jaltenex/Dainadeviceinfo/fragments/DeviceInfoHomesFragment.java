/*
 * Fills the overview page once, when the view is created, from four sources: ActivityManager
 * memory info, StatFs on the data directory, the sticky battery intent and the static app lists in
 * AppListHolder. Each used amount is total minus available, and NetworkUtils.usagePercent turns
 * used and total into the progress for both RAM and storage. Nothing refreshes while the page
 * stays open. ButterKnife binds the views in onCreateView, and onDestroyView unbinds them.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.DeviceInfoHomeFragment;
import app.util2.AppListHolder;
import app.util2.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Overview page: RAM in use, internal storage in use, battery level and temperature, and the
 * numbers of system and user apps.
 */
public class DeviceInfoHomesFragment extends DeviceInfoHomeFragment {
    @BindView(R.id.arc_ram)
    public ArcProgress arc_ram;
    @BindView(R.id.tv_system_apps_memory)
    public TextView tv_system_apps_memory;
    @BindView(R.id.tv_available_ram)
    public TextView tv_available_ram;
    @BindView(R.id.tv_total_ram_space)
    public TextView tv_total_ram_space;
    @BindView(R.id.txtUserPersent)
    public TextView txtUserPersent;
    @BindView(R.id.txtStrogeSpace)
    public TextView txtStrogeSpace;
    @BindView(R.id.progressBarInternalStroge)
    public ProgressBar progressBarInternalStroge;
    @BindView(R.id.tv_battery_level)
    public TextView tvBatteryLevel;
    @BindView(R.id.tv_battery_temperature)
    public TextView tvBatteryTemperature;
    @BindView(R.id.progress_bar_battery)
    public ProgressBar progressBarBattery;
    @BindView(R.id.img_battery_icon)
    public ImageView imgBatteryIcon;
    @BindView(R.id.txt_battery_title)
    public TextView txtBatteryTitle;
    @BindView(R.id.txt_syetem_apps)
    public TextView txtSyetemApps;
    @BindView(R.id.txt_user_apps)
    public TextView txtUserApps;
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_homes, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();

        // getMemoryInfo fills the object passed to it in place rather than returning a new one.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Used RAM is whatever the system does not report as available; for example, 6 GB total
        // with 2.5 GB available shows 3.5 GB used.
        long usedRam = memoryInfo.totalMem - memoryInfo.availMem;
        arc_ram.setProgress(NetworkUtils.usagePercent(usedRam, memoryInfo.totalMem));
        // Each label joins a translated prefix, a colon and the size text from formatFileSize.
        tv_system_apps_memory.setText(getString(R.string.system_and_apps) + ": " + Formatter.formatFileSize(context, usedRam));
        tv_available_ram.setText(getString(R.string.available_ram) + ": " + Formatter.formatFileSize(context, memoryInfo.availMem));
        tv_total_ram_space.setText(getString(R.string.total_ram_space) + ": " + Formatter.formatFileSize(context, memoryInfo.totalMem));

        // Measures the volume holding the data directory. Used is the total bytes less the bytes
        // available to apps.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        int usedPercent = NetworkUtils.usagePercent(used, total);
        progressBarInternalStroge.setProgress(usedPercent);
        // info_percent_used is a format string, filled with the same percent as the bar.
        txtUserPersent.setText(getString(R.string.info_percent_used, usedPercent));
        txtStrogeSpace.setText(Formatter.formatFileSize(context, used) + " / " + Formatter.formatFileSize(context, total));

        // With a null receiver, this returns the last battery intent without registering. If there
        // is none, the battery views keep the layout's defaults.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // The level is a percent from integer division, so 228 of 255 gives 89. The
            // temperature extra is in tenths of a degree, so 312 shows 31.2 °C.
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            progressBarBattery.setProgress(level);
            tvBatteryLevel.setText(level + "%");
            tvBatteryTemperature.setText(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        }

        // The counts are read from the static lists at this moment, so they show 0 if the lists
        // are still empty.
        txtSyetemApps.setText(String.valueOf(AppListHolder.systemApps.size()));
        txtUserApps.setText(String.valueOf(AppListHolder.userApps.size()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
