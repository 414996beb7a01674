/*
 * Binds the RecyclerView with id rv_apps_list to the rv_apps_list field of
 * UserAppsFragmentDainaDeviceInfo. The lookup throws if the view is missing or of another type.
 * unbind() releases the list view so it is not retained after the view is destroyed, and it works
 * only once.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

public class UserAppsFragmentDainaDeviceInfo_ViewBinding implements Unbinder {
  public UserAppsFragmentDainaDeviceInfo target;

  @UiThread
  public UserAppsFragmentDainaDeviceInfo_ViewBinding(UserAppsFragmentDainaDeviceInfo target, View source) {
    this.target = target;

    target.rv_apps_list = Utils.findRequiredViewAsType(source, R.id.rv_apps_list, "field 'rv_apps_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAppsFragmentDainaDeviceInfo target = this.target;
    // A null target means unbind() already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_apps_list = null;
  }
}
