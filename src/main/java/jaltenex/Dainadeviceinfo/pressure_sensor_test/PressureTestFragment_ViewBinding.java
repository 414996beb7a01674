/*
 * Moves four views from an inflated layout into a PressureTestFragment's fields and clears them
 * again. The constructor looks up each id under source and stores the view in the matching field.
 * unbind nulls the fields and its own target reference, so each binding can be unbound only once.
 */
package jaltenex.Dainadeviceinfo.pressure_sensor_test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dainaapp.mobilesecretcode.R;
import com.jjoe64.graphview.GraphView;

public class PressureTestFragment_ViewBinding implements Unbinder {
  public PressureTestFragment target;

  @UiThread
  public PressureTestFragment_ViewBinding(PressureTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not the given type,
    // and the quoted field name goes into that error message.
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", GraphView.class);
    target.xValue = Utils.findRequiredViewAsType(source, R.id.x_val, "field 'xValue'", TextView.class);
    target.yValue = Utils.findRequiredViewAsType(source, R.id.y_val, "field 'yValue'", TextView.class);
    target.zValue = Utils.findRequiredViewAsType(source, R.id.z_val, "field 'zValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PressureTestFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphView = null;
    target.xValue = null;
    target.yValue = null;
    target.zValue = null;
  }
}
