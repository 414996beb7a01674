/*
 * Walks the app from launch. The launcher intent opens SplashActivity, which sorts installed
 * packages into AppListHolder's user and system lists and starts DainaAppStartMainActivity only
 * after the main looper advances, and the start screen shows HomeFragment in its frame. The other
 * tests press each of the five home buttons with and without a ready interstitial, press back,
 * pick drawer items and use the exit screen's buttons. Each check reads the intent Robolectric
 * recorded as started. The interstitial branch is forced by setting HomeFragment.interstitialReady
 * and then calling MenuAdListener.onAdHidden by hand, as the ad classes never show an ad.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;



import com.dainaapp.mobilesecretcode.R;
import com.google.android.material.navigation.NavigationView;

import app.codes.HomeFragment;
import app.codes.MenuAdListener;
import app.util2.AppListHolder;
import jaltenex.Dainadeviceinfo.PrivacyPolicyActivity;
import jaltenex.Dainadeviceinfo.activity.SplashActivity;
import jaltenex.Dainadeviceinfo.activity.UnlockGuidList;
import jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting.DainaTestingMainActivituuusdf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Each entry is the screen its home button opens, in the same order as MENU_BUTTONS; the loop
     * pairs them by index, so the two arrays must stay aligned.
     */
    private static final Class<?>[] MENU_SCREENS = {Trick_MainActivity.class,
            DainaTestingMainActivituuusdf.class, List_of_Mobile_Activity.class,
            DainaCloseExitActivityExit.class, UnlockGuidList.class};
    private static final int[] MENU_BUTTONS = {R.id.btn_home_tricks, R.id.btn_home_device_testing,
            R.id.btn_home_mobile_list, R.id.btn_home_exit, R.id.btn_home_unlock_guide};

    // Prints the texts a screen shows: the README's start command reads them from this test.
    private static void printScreen(String name, View view) {
        // Walks the view tree depth first; a group prints a heading only when named, which is only
        // at the root, and a text view prints only if it and its parents are shown.
        if (view instanceof ViewGroup) {
            if (name != null) System.out.println("== " + name);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printScreen(null, ((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }

    private DainaAppStartMainActivity startScreen() {
        DainaAppStartMainActivity activity = Robolectric.buildActivity(DainaAppStartMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherSortsAppsThenOpensStartScreenWithHomeMenu() {
        // Two fake packages, one without flags and one with FLAG_SYSTEM, let the test see which
        // list the splash puts each in.
        PackageInfo userApp = new PackageInfo();
        userApp.packageName = "org.example.user";
        userApp.applicationInfo = new ApplicationInfo();
        userApp.applicationInfo.packageName = userApp.packageName;
        PackageInfo systemApp = new PackageInfo();
        systemApp.packageName = "org.example.system";
        systemApp.applicationInfo = new ApplicationInfo();
        systemApp.applicationInfo.packageName = systemApp.packageName;
        systemApp.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(userApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(systemApp);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dainaapp.mobilesecretcode");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowActivity shadowSplash = shadowOf(splash.get());
        printScreen("splash", splash.get().getWindow().getDecorView());
        // Nothing has started yet, because the splash waits on the main looper; idleFor moves the
        // clock 100 ms so the wait ends.
        assertNull(shadowSplash.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Type 2 marks a user app and type 1 a system app; the system package must not also appear
        // among the user apps.
        assertTrue(AppListHolder.userApps.stream().anyMatch(a -> a.packageName.equals("org.example.user") && a.type == 2));
        assertTrue(AppListHolder.systemApps.stream().anyMatch(a -> a.packageName.equals("org.example.system") && a.type == 1));
        assertTrue(AppListHolder.userApps.stream().noneMatch(a -> a.packageName.equals("org.example.system")));
        assertEquals(DainaAppStartMainActivity.class.getName(), shadowSplash.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        DainaAppStartMainActivity start = startScreen();
        printScreen("start screen", start.getWindow().getDecorView());
        // Right after setup the frame holds HomeFragment, and the list button shows the
        // home_mobile_list string.
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof HomeFragment);
        assertEquals(start.getString(R.string.home_mobile_list), ((Button) start.findViewById(R.id.btn_home_mobile_list)).getText().toString());
    }

    @Test
    public void eachHomeOptionOpensItsScreenDirectlyOrAfterTheInterstitial() {
        DainaAppStartMainActivity start = startScreen();
        HomeFragment home = (HomeFragment) start.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // Options 1 to 5 index both arrays at option - 1. Each pass first clicks with no ad ready,
        // which starts the screen at once, then sets interstitialReady to 1 so the next click
        // starts nothing and only records selectedOption, and the screen starts when onAdHidden
        // fires.
        for (int option = 1; option <= 5; option++) {
            start.findViewById(MENU_BUTTONS[option - 1]).performClick();
            assertEquals(MENU_SCREENS[option - 1].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

            home.interstitialReady = 1;
            start.findViewById(MENU_BUTTONS[option - 1]).performClick();
            assertNull(shadowOf(start).getNextStartedActivity());
            assertEquals(option, home.selectedOption);
            // onAdHidden is called directly with a null ad, as the listener would be once the
            // interstitial closes, and it must open the option saved in selectedOption.
            new MenuAdListener(home).onAdHidden(null);
            assertEquals(MENU_SCREENS[option - 1].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOnStartScreenFinishesItAndOpensExitScreen() {
        DainaAppStartMainActivity start = startScreen();
        // Back finishes the start screen and opens the exit screen rather than simply closing.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertEquals(DainaCloseExitActivityExit.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenPrivacyStoreShareAndHome() {
        DainaAppStartMainActivity start = startScreen();
        NavigationView nav = start.findViewById(R.id.nav_view);

        // performIdentifierAction runs the drawer's item handler as a tap would; each check takes
        // the next started intent in turn.
        nav.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.menuRateUs, 0);
        // Rate us opens the market: link for this app's own package.
        assertEquals(Uri.parse("market://details?id=com.dainaapp.mobilesecretcode"), shadowOf(start).getNextStartedActivity().getData());

        nav.getMenu().performIdentifierAction(R.id.menuShare, 0);
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dainaapp.mobilesecretcode", share.getStringExtra(Intent.EXTRA_TEXT));

        HomeFragment before = (HomeFragment) start.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // Picking home replaces the fragment with a new HomeFragment; idling lets the transaction
        // commit before the frame is read again.
        nav.getMenu().performIdentifierAction(R.id.home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Object after = start.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(after instanceof HomeFragment && after != before);
    }

    @Test
    public void exitScreenCancelReturnsToStartAndRateUsOpensStore() {
        DainaCloseExitActivityExit exit = Robolectric.buildActivity(DainaCloseExitActivityExit.class).setup().get();
        exit.findViewById(R.id.btn_cancel).performClick();
        // Cancel returns to the start screen, and rate us opens the same market link as the
        // drawer.
        assertEquals(new ComponentName(exit, DainaAppStartMainActivity.class), shadowOf(exit).getNextStartedActivity().getComponent());
        exit.findViewById(R.id.btn_rate_us).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.dainaapp.mobilesecretcode"), store.getData());
    }
}
