/*
 * Supplies a bottom-sheet callback whose constructor discards the activity it receives and whose
 * state-change and slide handlers do nothing, so sheet movement triggers no reaction here.
 */
package app.deviceinfo.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jaltenex.Dainadeviceinfo.activity.DeviceinfoHomeActivity;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public BottomSheetStateCallback(DeviceinfoHomeActivity activity) {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
