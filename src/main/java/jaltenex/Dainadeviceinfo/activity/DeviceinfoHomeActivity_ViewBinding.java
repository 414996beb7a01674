/*
 * Binds the home activity's views: the constructor looks up each view in source and assigns it to
 * a target field, throwing when a required view is missing or has the wrong type. It also attaches
 * a click handler to rlMenu that toggles the target's bottom sheet. unbind clears those fields and
 * the listener, and a second unbind throws.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DeviceinfoHomeActivity_ViewBinding implements Unbinder {
    public DeviceinfoHomeActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    public View rlMenuView;

    @UiThread
    public DeviceinfoHomeActivity_ViewBinding(final DeviceinfoHomeActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message raised when the id is absent or the
        // view is not a LinearLayout.
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
        target.txtTile = Utils.findRequiredViewAsType(source, R.id.txtTile, "field 'txtTile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMenu, "field 'rlMenu' and method 'rlMenu'");
        target.rlMenu = Utils.castView(view, R.id.rlMenu, "field 'rlMenu'", RelativeLayout.class);
        rlMenuView = view;
        // The debouncing listener drops taps that arrive before the previous tap has been reset,
        // so a double tap toggles only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Toggle the bottom sheet between expanded and collapsed
                if (target.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    target.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    target.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceinfoHomeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBottomSheet = null;
        target.txtTile = null;
        target.rlMenu = null;
        target.recyclerView = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the target.
        rlMenuView.setOnClickListener(null);
        rlMenuView = null;
    }
}
