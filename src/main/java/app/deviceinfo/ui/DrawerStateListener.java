/*
 * Listens to the main activity's drawer layout and, when a drawer finishes opening or closing,
 * asks the layout to open or close its start-edge drawer to match. Slide events only query the
 * drawer layout and navigation view widths inside a try block, printing any exception, and state
 * changes are ignored.
 */
package app.deviceinfo.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dainaapp.mobilesecretcode.R;

import jaltenex.Dainadeviceinfo.activity.DeviceinfiMainActivity;

public class DrawerStateListener implements DrawerLayout.DrawerListener {
    private final DeviceinfiMainActivity activity;

    public DrawerStateListener(DeviceinfiMainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    @SuppressLint("NewApi")
    public void onDrawerSlide(View drawerView, float slideOffset) {
        try {
            this.activity.drawerLayout.getWidth();
            this.activity.findViewById(R.id.nav_view).getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerOpened(View drawerView) {
        // The drawer layout is read from the activity on every call, so the activity must have
        // assigned it before the listener can fire.
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerClosed(View drawerView) {
        this.activity.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerStateChanged(int newState) {
    }
}
