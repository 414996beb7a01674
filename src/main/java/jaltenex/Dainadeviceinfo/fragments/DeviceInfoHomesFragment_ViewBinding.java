/*
 * Binds the views of DeviceInfoHomesFragment's layout to that fragment's fields and later clears
 * them. The constructor looks up each view id under the source view and stores the result in a
 * field of target. Utils.findRequiredViewAsType fails with an exception if a view is missing or
 * has the wrong type, so the layout must contain every id listed. unbind() reverses the binding
 * and may succeed only once per instance.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class DeviceInfoHomesFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). Null here means the bindings are already
   * cleared.
   */
  public DeviceInfoHomesFragment target;

  @UiThread
  public DeviceInfoHomesFragment_ViewBinding(DeviceInfoHomesFragment target, View source) {
    this.target = target;

    // The quoted field description only appears in the failure message when the id is missing or
    // the view is not an ArcProgress.
    target.arc_ram = Utils.findRequiredViewAsType(source, R.id.arc_ram, "field 'arc_ram'", ArcProgress.class);
    target.tv_system_apps_memory = Utils.findRequiredViewAsType(source, R.id.tv_system_apps_memory, "field 'tv_system_apps_memory'", TextView.class);
    target.tv_available_ram = Utils.findRequiredViewAsType(source, R.id.tv_available_ram, "field 'tv_available_ram'", TextView.class);
    target.tv_total_ram_space = Utils.findRequiredViewAsType(source, R.id.tv_total_ram_space, "field 'tv_total_ram_space'", TextView.class);
    target.txtUserPersent = Utils.findRequiredViewAsType(source, R.id.txtUserPersent, "field 'txtUserPersent'", TextView.class);
    target.txtStrogeSpace = Utils.findRequiredViewAsType(source, R.id.txtStrogeSpace, "field 'txtStrogeSpace'", TextView.class);
    target.progressBarInternalStroge = Utils.findRequiredViewAsType(source, R.id.progressBarInternalStroge, "field 'progressBarInternalStroge'", ProgressBar.class);
    target.tvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tv_battery_level, "field 'tvBatteryLevel'", TextView.class);
    target.tvBatteryTemperature = Utils.findRequiredViewAsType(source, R.id.tv_battery_temperature, "field 'tvBatteryTemperature'", TextView.class);
    target.progressBarBattery = Utils.findRequiredViewAsType(source, R.id.progress_bar_battery, "field 'progressBarBattery'", ProgressBar.class);
    target.imgBatteryIcon = Utils.findRequiredViewAsType(source, R.id.img_battery_icon, "field 'imgBatteryIcon'", ImageView.class);
    target.txtBatteryTitle = Utils.findRequiredViewAsType(source, R.id.txt_battery_title, "field 'txtBatteryTitle'", TextView.class);
    target.txtSyetemApps = Utils.findRequiredViewAsType(source, R.id.txt_syetem_apps, "field 'txtSyetemApps'", TextView.class);
    target.txtUserApps = Utils.findRequiredViewAsType(source, R.id.txt_user_apps, "field 'txtUserApps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoHomesFragment target = this.target;
    // A second unbind() call reaches this line with target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before the fragment's fields are
    // nulled.
    this.target = null;

    // Nulling every bound field lets the destroyed view hierarchy be collected even though the
    // fragment itself survives.
    target.arc_ram = null;
    target.tv_system_apps_memory = null;
    target.tv_available_ram = null;
    target.tv_total_ram_space = null;
    target.txtUserPersent = null;
    target.txtStrogeSpace = null;
    target.progressBarInternalStroge = null;
    target.tvBatteryLevel = null;
    target.tvBatteryTemperature = null;
    target.progressBarBattery = null;
    target.imgBatteryIcon = null;
    target.txtBatteryTitle = null;
    target.txtSyetemApps = null;
    target.txtUserApps = null;
  }
}
