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
    public void onItemClick(View view, String title) {
        // The section is shown before the sheet changes. The sheet then expands unless it is
        // already expanded, in which case it collapses.
        this.activity.showSection(title);
        BottomSheetBehavior bottomSheetBehavior = this.activity.bottomSheetBehavior;
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
