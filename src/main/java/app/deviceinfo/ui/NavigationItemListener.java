/*
 * Handles a tap in the main activity's navigation drawer by turning the menu item id into a
 * section index kept in the activity's static fragmentIndex. It marks the item and the menu entry
 * at that position as checked, then compares the index with the activity's checkedItemIndex.
 * Choosing the section already shown only closes the drawer, while a different one closes the
 * drawer, records the new index and posts a ShowFragmentTask 300 ms later to swap the fragment.
 */
package app.deviceinfo.ui;

import android.view.MenuItem;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.navigation.NavigationView;

import jaltenex.Dainadeviceinfo.activity.DeviceinfiMainActivity;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    private final DeviceinfiMainActivity activity;

    public NavigationItemListener(DeviceinfiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The listed ids map onto the indexes 1 to 18 with no gaps, for example nav_os to 1 and
        // nav_connect_us to 18, and any other id falls back to 0.
        switch (item.getItemId()) {
            case R.id.nav_about_us:
                DeviceinfiMainActivity.fragmentIndex = 14;
                break;
            case R.id.nav_battery:
                DeviceinfiMainActivity.fragmentIndex = 4;
                break;
            case R.id.nav_bluetooth:
                DeviceinfiMainActivity.fragmentIndex = 9;
                break;
            case R.id.nav_camera:
                DeviceinfiMainActivity.fragmentIndex = 7;
                break;
            case R.id.nav_connect_us:
                DeviceinfiMainActivity.fragmentIndex = 18;
                break;
            case R.id.nav_cpu:
                DeviceinfiMainActivity.fragmentIndex = 3;
                break;
            case R.id.nav_display:
                DeviceinfiMainActivity.fragmentIndex = 10;
                break;
            case R.id.nav_features:
                DeviceinfiMainActivity.fragmentIndex = 11;
                break;
            case R.id.nav_feedback:
                DeviceinfiMainActivity.fragmentIndex = 17;
                break;
            case R.id.nav_network:
                DeviceinfiMainActivity.fragmentIndex = 5;
                break;
            case R.id.nav_os:
                DeviceinfiMainActivity.fragmentIndex = 1;
                break;
            case R.id.nav_rate_us:
                DeviceinfiMainActivity.fragmentIndex = 16;
                break;
            case R.id.nav_sensor:
                DeviceinfiMainActivity.fragmentIndex = 2;
                break;
            case R.id.nav_share:
                DeviceinfiMainActivity.fragmentIndex = 15;
                break;
            case R.id.nav_sim:
                DeviceinfiMainActivity.fragmentIndex = 6;
                break;
            case R.id.nav_storage:
                DeviceinfiMainActivity.fragmentIndex = 8;
                break;
            case R.id.nav_system_apps:
                DeviceinfiMainActivity.fragmentIndex = 13;
                break;
            case R.id.nav_user_apps:
                DeviceinfiMainActivity.fragmentIndex = 12;
                break;
            default:
                DeviceinfiMainActivity.fragmentIndex = 0;
                break;
        }
        // Whatever this toggle leaves, the following line sets the item checked, so the tapped
        // item always ends up checked.
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        item.setChecked(true);
        NavigationView navigationView = this.activity.navigationView;
        // getItem takes a menu position, so this relies on the menu order matching the index
        // numbering, and an index at or beyond the menu size would throw.
        navigationView.getMenu().getItem(DeviceinfiMainActivity.fragmentIndex).setChecked(true);
        int previousIndex = this.activity.checkedItemIndex;
        int newIndex = DeviceinfiMainActivity.fragmentIndex;
        if (previousIndex == newIndex) {
            this.activity.drawerLayout.closeDrawers();
        } else {
            this.activity.checkedItemIndex = newIndex;
            this.activity.drawerLayout.closeDrawers();
            // The fragment swap runs 300 ms after closeDrawers is called rather than at once, and
            // invalidateOptionsMenu makes the activity rebuild its options menu for the new
            // section.
            this.activity.handler.postDelayed(new ShowFragmentTask(this.activity), 300L);
            this.activity.invalidateOptionsMenu();
        }
        return true;
    }
}
