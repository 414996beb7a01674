/*
 * Opens the two phone list screens and the per-phone codes screen under Robolectric against the
 * app's database. It checks that both lists show the five phone names, that tapping a row starts
 * PhoneDetailOfSecretsCodes with that phone's name and codes, and that a phone id with no codes
 * gives an empty list. Each screen is set up and then the main looper is idled so posted work has
 * run before views are read. The static DatabaseHelper is closed and cleared after each test.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import app.codes.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class List_of_Mobile_ActivityTest {
    /**
     * Compared with exact list equality, so any change in the names' order or count fails both
     * list tests.
     */
    static final List<String> PHONES = Arrays.asList("Samsung", "Apple iPhone", "Google Pixel", "Xiaomi", "Nokia (classic)");

    @After
    public void closeDatabase() {
        // Setting the static field to null after closing leaves no closed helper in it for the
        // next test.
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    /**
     * Reads view textId of each attached child in child order; only rows laid out on screen are
     * counted.
     */
    static List<String> shownTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs pending main-looper work so whatever the activity posted during setup is done
        // before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bothPhoneListsShowEveryPhoneNameRow() {
        List_of_Mobile_Activity grid = start(List_of_Mobile_Activity.class);
        // The grid screen and the linear screen must both show all five names in the same order.
        assertEquals(PHONES, shownTexts(grid.findViewById(R.id.FragmentRecyclerviewforPhone), R.id.row_PhoneName));

        WithDeviceInfoMainActivitySecretCode linear = start(WithDeviceInfoMainActivitySecretCode.class);
        assertEquals(PHONES, shownTexts(linear.findViewById(R.id.RecyclerviewforPhone), R.id.row_PhoneName));
        assertEquals("Mobile Secret Code", linear.getSupportActionBar().getTitle());
    }

    @Test
    public void tappingAPhoneOpensOnlyItsCodes() {
        List_of_Mobile_Activity grid = start(List_of_Mobile_Activity.class);
        RecyclerView list = grid.findViewById(R.id.FragmentRecyclerviewforPhone);
        // Index 1 is the second row, Apple iPhone; the click goes to linearlayout1 inside that
        // row.
        list.getChildAt(1).findViewById(R.id.linearlayout1).performClick();

        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhoneDetailOfSecretsCodes.class.getName(), intent.getComponent().getClassName());
        assertEquals("Apple iPhone", intent.getStringExtra("PhoneName"));

        // Built from the very intent the click started, so its PhoneName and any other extras
        // carry over.
        PhoneDetailOfSecretsCodes detail = Robolectric.buildActivity(PhoneDetailOfSecretsCodes.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Apple iPhone", detail.getSupportActionBar().getTitle());
        List<String> codes = new ArrayList<>();
        // Reads codeItems up to the adapter's count, so the check covers the whole data set and
        // not only rows on screen.
        for (int i = 0; i < detail.adapter.getItemCount(); i++) {
            codes.add(detail.codeItems.get(i).number);
        }
        assertEquals(Arrays.asList("*#06#", "*3001#12345#*", "*#21#", "*#31#", "*#43#"), codes);
        RecyclerView codeList = detail.findViewById(R.id.RecyclerviewforPhoneInformation);
        // Index 1 is the second row shown, the one for *3001#12345#*.
        assertEquals("Field test mode (signal strength)", shownTexts(codeList, R.id.row_CodeTitle).get(1));
    }

    @Test
    public void phoneWithNoCodesShowsAnEmptyList() {
        // Id 99 has no codes; the extras are set by hand because no row leads to it.
        Intent intent = new Intent().putExtra("PhoneId", "99").putExtra("PhoneName", "Unknown");
        PhoneDetailOfSecretsCodes detail = Robolectric.buildActivity(PhoneDetailOfSecretsCodes.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView codeList = detail.findViewById(R.id.RecyclerviewforPhoneInformation);
        assertEquals(0, codeList.getAdapter().getItemCount());
        // Checks both the adapter count and the attached rows, so an empty adapter with rows still
        // on screen would fail.
        assertEquals(0, codeList.getChildCount());
    }
}
