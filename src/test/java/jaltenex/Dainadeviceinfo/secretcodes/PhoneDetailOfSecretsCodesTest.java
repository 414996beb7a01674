/*
 * Checks the buttons of the first code row on the Samsung detail screen and the screen's
 * navigation. Share sends the code's title and number joined by a newline through a chooser, copy
 * puts the same text on the clipboard with a toast, and dial opens the dialer with each #
 * percent-encoded. Back finishes the screen and starts the phone list, while the action bar's up
 * item only finishes it. Each test starts from the screen built in openSamsung, and the database
 * helper is closed and cleared afterwards.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import app.codes.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneDetailOfSecretsCodesTest {
    private PhoneDetailOfSecretsCodes detail;
    private View row;

    @Before
    public void openSamsung() {
        Intent intent = new Intent().putExtra("PhoneId", "1").putExtra("PhoneName", "Samsung");
        detail = Robolectric.buildActivity(PhoneDetailOfSecretsCodes.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the first code, *#06# titled Show IMEI number, which the share, copy and dial
        // tests expect.
        row = ((RecyclerView) detail.findViewById(R.id.RecyclerviewforPhoneInformation)).getChildAt(0);
    }

    @After
    public void closeDatabase() {
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    @Test
    public void shareSendsTitleAndCodeThroughAChooser() {
        row.findViewById(R.id.share_id).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Show IMEI number\n*#06#", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTitleAndCodeOnTheClipboard() {
        row.findViewById(R.id.copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Show IMEI number\n*#06#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialOpensTheDialerWithTheHashEncoded() {
        row.findViewById(R.id.dail_pad).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // In a tel: URI a raw # would start a fragment and cut the number, so it must be sent as
        // %23; getSchemeSpecificPart decodes it back to *#06#.
        assertEquals("tel:*%2306%23", dial.getDataString());
        assertEquals("*#06#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void backReturnsToThePhoneListAndUpOnlyCloses() {
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // onBackPressed both finishes the screen and starts the list activity.
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(List_of_Mobile_Activity.class.getName(), list.getComponent().getClassName());
        // The list below comes back to the top instead of a second one stacked on it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, list.getFlags());

        Intent intent = new Intent().putExtra("PhoneId", "1").putExtra("PhoneName", "Samsung");
        // A fresh screen keeps the intent started by the back press out of this check.
        PhoneDetailOfSecretsCodes other = Robolectric.buildActivity(PhoneDetailOfSecretsCodes.class, intent).setup().get();
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
        // Up must finish the screen without starting any activity.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
