/*
 * Opening the vibration test screen must start the vibrator at once for 5000 ms with no user
 * action. The check reads the shadow of the activity's Vibrator right after setup.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DainaMobileVibrationTestingActivityTest {

    @Test
    public void vibratesForFiveSecondsOnOpening() {
        DainaMobileVibrationTestingActivity activity = Robolectric.setupActivity(DainaMobileVibrationTestingActivity.class);
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(5000, vibrator.getMilliseconds());
    }
}
