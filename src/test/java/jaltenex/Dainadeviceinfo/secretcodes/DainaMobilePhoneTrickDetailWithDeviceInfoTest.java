/*
 * Opens the trick detail screen with a title and description passed as "trickTitle" and
 * "trickDescription" extras and checks that both are shown. The copy button must put the title and
 * description, joined by a newline, on the clipboard. The share button must start an intent
 * wrapping an ACTION_SEND that carries the same joined text.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DainaMobilePhoneTrickDetailWithDeviceInfoTest {

    @Test
    public void showsTheTrickAndCopiesAndSharesIt() {
        Intent intent = new Intent().putExtra("trickTitle", "Take a screenshot")
                .putExtra("trickDescription", "Press Power and Volume down.");
        DainaMobilePhoneTrickDetailWithDeviceInfo detail =
                Robolectric.buildActivity(DainaMobilePhoneTrickDetailWithDeviceInfo.class, intent).setup().get();
        assertEquals("Take a screenshot", ((TextView) detail.findViewById(R.id.row_TrickTitle)).getText().toString());
        assertEquals("Press Power and Volume down.", ((TextView) detail.findViewById(R.id.row_TrickDescription)).getText().toString());

        detail.findViewById(R.id.copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Worked example: "Take a screenshot" + "\n" + "Press Power and Volume down." is the
        // expected clip text.
        assertEquals("Take a screenshot\nPress Power and Volume down.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.share_id).performClick();
        // The started intent carries the real send intent in EXTRA_INTENT, as a chooser intent
        // does, so the assertions unwrap it first.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Take a screenshot\nPress Power and Volume down.", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
