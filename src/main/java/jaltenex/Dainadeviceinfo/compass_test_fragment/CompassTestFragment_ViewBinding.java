/*
 * Binds the compass fragment's dial and hands image views, found by id in the given root view, to
 * its fields at construction; unbind sets those fields back to null and may run only once per
 * binding.
 */
package jaltenex.Dainadeviceinfo.compass_test_fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

public class CompassTestFragment_ViewBinding implements Unbinder {
  public CompassTestFragment target;

  @UiThread
  public CompassTestFragment_ViewBinding(CompassTestFragment target, View source) {
    this.target = target;

    // The check fails if the id is missing or the view is not an ImageView; the quoted text names
    // the field in that error.
    target.compassDial = Utils.findRequiredViewAsType(source, R.id.compass_dial, "field 'compassDial'", ImageView.class);
    target.compassHands = Utils.findRequiredViewAsType(source, R.id.compass_hands, "field 'compassHands'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CompassTestFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compassDial = null;
    target.compassHands = null;
  }
}
