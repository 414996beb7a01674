/*
 * Opens the tricks list under Robolectric and checks its five titles in order. It then taps the
 * third row and checks that DainaMobilePhoneTrickDetailWithDeviceInfo is started with that trick's
 * title and description as extras. The static database helper is closed and cleared after the
 * test.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import app.codes.DatabaseHelper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Trick_MainActivityTest {

    @After
    public void closeDatabase() {
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void listsEveryTrickAndATapOpensItsDetail() {
        Trick_MainActivity tricks = Robolectric.buildActivity(Trick_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tricks.findViewById(R.id.FragmentRecyclerviewforTrick);
        // Uses shownTexts from the phone list test, so only rows laid out on screen are compared.
        assertEquals(Arrays.asList("Turn on developer options", "Take a screenshot", "Find your IMEI quickly",
                "Start in safe mode", "Find a lost Android phone"), List_of_Mobile_ActivityTest.shownTexts(list, R.id.row_CodeTitle));

        // Index 2 is the third row, Find your IMEI quickly; the click goes to cvr_row_trick inside
        // it.
        list.getChildAt(2).findViewById(R.id.cvr_row_trick).performClick();
        Intent intent = shadowOf(tricks).getNextStartedActivity();
        assertEquals(DainaMobilePhoneTrickDetailWithDeviceInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals("Find your IMEI quickly", intent.getStringExtra("trickTitle"));
        assertEquals("Open the phone dialer and type *#06#. The IMEI number appears at once; no call is made.",
                intent.getStringExtra("trickDescription"));
    }
}
