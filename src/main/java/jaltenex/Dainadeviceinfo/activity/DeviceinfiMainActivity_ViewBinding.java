/*
 * Looks up the drawer, navigation view and fragment container in the activity's inflated view and
 * stores them on the activity's fields. unbind later clears those same three fields, and each
 * binding object can be unbound once.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the @BindView fields of DeviceinfiMainActivity; ButterKnife.bind finds it by name.
 */
public class DeviceinfiMainActivity_ViewBinding implements Unbinder {
    public DeviceinfiMainActivity target;

    @UiThread
    public DeviceinfiMainActivity_ViewBinding(DeviceinfiMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in source or the view has another
        // class, and the quoted field name goes into that message.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceinfiMainActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.navigationView = null;
        target.fragmentContainer = null;
    }
}
