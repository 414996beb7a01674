/*
 * Runs on the activity's handler to replace the fragment in fragment_container with the one the
 * activity builds for the current section. It clears fragments through the activity's
 * FragmentClearer, flushes pending transactions, hides the current fragment and replaces it with a
 * fade animation, then hides the soft keyboard. Nothing happens when createFragment returns null.
 */
package app.deviceinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dainaapp.mobilesecretcode.R;

import app.util2.FragmentClearer;
import jaltenex.Dainadeviceinfo.activity.DeviceinfiMainActivity;

public class ShowFragmentTask implements Runnable {
    private final DeviceinfiMainActivity activity;

    public ShowFragmentTask(DeviceinfiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Fragment fragmentMenu = DeviceinfiMainActivity.createFragment(this.activity);
        if (fragmentMenu != null) {
            this.activity.fragmentClearer.clearFragments();
            FragmentClearer fragmentClearer = this.activity.fragmentClearer;
            FragmentManager supportFragmentManager = fragmentClearer.activity.getSupportFragmentManager();
            // Flushing pending transactions first makes findFragmentById see the fragment that is
            // actually attached now rather than one still queued.
            supportFragmentManager.executePendingTransactions();
            Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in,
                    android.R.anim.fade_out);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // The fragment's canonical class name becomes its tag, so it can later be looked up by
            // its class.
            transaction.replace(R.id.fragment_container, fragmentMenu, fragmentMenu.getClass().getCanonicalName());
            try {
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, at the cost of the change not surviving a restore. Any
                // exception is printed and the keyboard step is then skipped.
                transaction.commitAllowingStateLoss();
                Activity hostActivity = fragmentClearer.activity;
                if (hostActivity != null) {
                    // Hide the soft keyboard after switching fragments
                    hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    View currentFocus = hostActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
