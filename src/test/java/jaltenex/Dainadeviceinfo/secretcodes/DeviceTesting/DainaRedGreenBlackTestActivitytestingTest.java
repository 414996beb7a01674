/*
 * Checks the colour test screen. Its full-screen overlay starts hidden, and a colour button shows
 * it filled with that colour. A second button pressed within a second leaves the colour unchanged.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DainaRedGreenBlackTestActivitytestingTest {

    @Test
    public void buttonCoversTheScreenWithItsColour() {
        DainaRedGreenBlackTestActivitytesting activity = Robolectric.setupActivity(DainaRedGreenBlackTestActivitytesting.class);
        View overlay = activity.findViewById(R.id.frame_lyout_rgb_dt);
        assertEquals(View.GONE, overlay.getVisibility());

        // Waiting 1.1 seconds first gets past the one-second tap guard, so the green tap is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.GREEN).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay's background is a ColorDrawable, so its colour can be compared with the
        // resource colour directly.
        assertEquals(activity.getColor(R.color.green_color), ((ColorDrawable) overlay.getBackground()).getColor());

        // a second tap within a second is ignored
        activity.findViewById(R.id.BLUE).performClick();
        assertEquals(activity.getColor(R.color.green_color), ((ColorDrawable) overlay.getBackground()).getColor());
    }
}
