/*
 * Shows a navigation drawer around a fragment container. onCreate sets up the toolbar, the drawer
 * toggle and the NavigationView listener, then puts a HomeFragment into R.id.framelayout. A drawer
 * pick either swaps that container back to a new HomeFragment or starts another screen (privacy
 * policy, store listing or share chooser), and then closes the drawer. Back first pops the
 * fragment back stack. Once the count reads zero, a BackPressListener fragment may consume the
 * press; if it does not, the activity finishes and opens DainaCloseExitActivityExit.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.navigation.NavigationView;

import app.codes.HomeFragment;
import app.codes.BackPressListener;

import jaltenex.Dainadeviceinfo.PrivacyPolicyActivity;

public class DainaAppStartMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each branch compares the item id with a resource id. An id that matches none of them
        // still closes the drawer and returns true below.
        int id = item.getItemId();

        if(id == com.applovin.sdk.R.id.home)
        {
            // home fragment
            HomeFragment homeFragment = new HomeFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransactionHome = fragmentManager.beginTransaction();

            // replace removes whatever fragment is in the container and adds the new one. There is
            // no addToBackStack call, so this swap leaves no back-stack entry for onBackPressed to
            // pop.
            fragmentTransactionHome.replace(R.id.framelayout,homeFragment);

            fragmentTransactionHome.commit();
        }
        else if(id == R.id.privacy)
        {
            startActivity(new Intent(DainaAppStartMainActivity.this, PrivacyPolicyActivity.class));

        }

        else if(id == R.id.menuRateUs)
        {
            try{
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
            }catch (ActivityNotFoundException e)
            {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
            }
        }

        else if(id == R.id.menuShare)
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the store web link with the running package name appended. The
            // subject is fixed text.
            String shareMessage= "https://play.google.com/store/apps/details?id=";
            shareMessage = shareMessage + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "All mobile Secret code 2020");
            startActivity(Intent.createChooser(shareIntent, "share via"));
        }

        // Runs after every branch, so the drawer closes on any pick. Returning true marks the item
        // as handled.
        drawerLayout.closeDrawers();
        return true;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.daina_activity_main1testing);

        toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);

// navigation drawer code here
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        HomeFragment homeFragment = new HomeFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransactionHome = fragmentManager.beginTransaction();

        // This runs even when savedInstanceState is non-null. After the activity is recreated, any
        // restored fragment in the container is replaced by a fresh HomeFragment.
        fragmentTransactionHome.replace(R.id.framelayout,homeFragment);

        fragmentTransactionHome.commit();

        //navigation drawer code part2
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,
                R.string.OpenNaveDrawer,R.string.CloseNaveDrawer);

        // Colours the toggle's hamburger/arrow icon white.
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // Registering the toggle as a drawer listener lets its icon follow the drawer's slide.
        // syncState sets the icon to match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Without this, drawer picks never reach onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);


    }
    // For Going Back to exit activity screen
    @Override
    public void onBackPressed() {
        // When the back stack is empty, the pop does nothing and the check below moves on to the
        // fragment in R.id.framelayout.
        getSupportFragmentManager().popBackStack(); //need to popback

        if(getSupportFragmentManager().getBackStackEntryCount() == 0) //check count of stack in fragment
        {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout); //get current fragment
            if (currentFragment instanceof BackPressListener) {
                // A true return means the fragment consumed the press. In that case the activity
                // neither finishes nor opens the exit screen.
                boolean eventHandled = ((BackPressListener)currentFragment).onBackPressed(); //let the current fragment handle back first
                if(!eventHandled) //if its not handled by current fragment then our activity will
                {
                    // The default back handling finishes this activity. The exit screen is then
                    // started in its place.
                    super.onBackPressed();
                    startActivity(new Intent(this, DainaCloseExitActivityExit.class));
                }
            } else {
                super.onBackPressed(); //if our activity is current running fragment (last frag) then call parents onBackPressed()
                startActivity(new Intent(this, DainaCloseExitActivityExit.class));
            }
    }
}

    /**
     * Empty override, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
