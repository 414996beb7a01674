/*
 * Binds the RecyclerView with id rv_apps_list to the rv_apps_list field of
 * SystemAppsFragmentDainaDeviceInfo. Binding fails if the layout lacks that id or the view is not
 * a RecyclerView. unbind() nulls the field and throws if it is called a second time.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

public class SystemAppsFragmentDainaDeviceInfo_ViewBinding implements Unbinder {
  public SystemAppsFragmentDainaDeviceInfo target;

  @UiThread
  public SystemAppsFragmentDainaDeviceInfo_ViewBinding(SystemAppsFragmentDainaDeviceInfo target, View source) {
    this.target = target;

    target.rv_apps_list = Utils.findRequiredViewAsType(source, R.id.rv_apps_list, "field 'rv_apps_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAppsFragmentDainaDeviceInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field so that any later unbind() hits the exception above.
    this.target = null;

    target.rv_apps_list = null;
  }
}
