/*
 * Empties an activity's support fragment manager in two steps: it pops the whole back stack at
 * once, then removes every fragment still attached in one fading transaction. Any exception is
 * printed and swallowed, so a failure can leave fragments partly cleared.
 */
package app.util2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentClearer {

    public AppCompatActivity activity;

    public FragmentClearer(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void clearFragments() {
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry synchronously,
            // so the fragment list read next reflects the emptied stack.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (Fragment frag : fragments) {
                    if (frag != null) {
                        fragmentTransaction.remove(frag);
                    }
                }
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // commit() runs asynchronously and throws IllegalStateException if the activity's
                // state is already saved; that exception lands in the catch below.
                fragmentTransaction.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
