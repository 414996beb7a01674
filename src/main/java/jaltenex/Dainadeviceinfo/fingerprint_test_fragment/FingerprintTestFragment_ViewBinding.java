/*
 * Binds the fingerprint fragment's coordinator layout, reset button, status text and image from
 * the root view into its fields, and wires the reset button to restart authentication. The button
 * view is kept in resetButtonView so that unbind can detach its click listener after clearing the
 * fragment's fields. As with other Unbinder classes, unbind throws if called a second time.
 */
package jaltenex.Dainadeviceinfo.fingerprint_test_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

public class FingerprintTestFragment_ViewBinding implements Unbinder {
  public FingerprintTestFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  public View resetButtonView;

  @UiThread
  public FingerprintTestFragment_ViewBinding(final FingerprintTestFragment target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Looked up once and used both as the typed field and as the click source; the description
    // names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton' and method 'setResetButton'");
    target.resetButton = Utils.castView(view, R.id.reset_button, "field 'resetButton'", TextView.class);
    resetButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Resets the status with 0 first, then starts a new authentication attempt, in that order.
        target.updateStatus(0);
        target.startAuthentication();
      }
    });
    target.fingerprintStatus = Utils.findRequiredViewAsType(source, R.id.fingerprint_text_status, "field 'fingerprintStatus'", TextView.class);
    target.fingerprintImage = Utils.findRequiredViewAsType(source, R.id.fingerprint_image, "field 'fingerprintImage'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FingerprintTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.resetButton = null;
    target.fingerprintStatus = null;
    target.fingerprintImage = null;

    // The anonymous listener holds the fragment, so clearing it stops the view from keeping the
    // fragment after unbinding.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
