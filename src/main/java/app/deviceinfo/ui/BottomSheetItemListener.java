package app.deviceinfo.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapter.CategoryAdapter;
import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;

public class BottomSheetItemListener implements CategoryAdapter.ItemClickListener {
    private final DeviceinfoHomeActivity activity;

    public BottomSheetItemListener(DeviceinfoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String activityName) {
        // The section is shown before the sheet changes. The sheet then switches to 3 unless its
        // state is already 3, in which case it switches to 4.
        this.activity.showSection(activityName);
        BottomSheetBehavior bottomSheetBehavior = this.activity.bottomSheetBehavior;
        if (bottomSheetBehavior.getState() != 3) {
            bottomSheetBehavior.setState(3);
        } else {
            bottomSheetBehavior.setState(4);
        }
    }
}
