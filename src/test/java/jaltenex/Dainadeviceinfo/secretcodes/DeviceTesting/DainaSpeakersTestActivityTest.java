/*
 * Checks that the speaker test button plays the beep through the loudspeaker, and that leaving the
 * screen turns the speakerphone off and restores normal audio mode. It also checks that the same
 * works on a second visit. One ActivityController drives both visits, first pausing and stopping
 * and then restarting and resuming, so state kept across onStop and onRestart is exercised.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DainaSpeakersTestActivityTest {

    @Test
    public void buttonPlaysTheBeepOnTheLoudspeakerAgainAfterLeavingAndReturning() {
        // Every media source reports a 300 ms length with no preparation delay, so activity.player
        // can start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<DainaSpeakersTestActivity> controller = Robolectric.buildActivity(DainaSpeakersTestActivity.class).setup();
        DainaSpeakersTestActivity activity = controller.get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        for (int visit = 0; visit < 2; visit++) {
            // Each visit waits 1.1 seconds so the button is enabled before it is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertTrue(activity.speakerButton.isEnabled());
            activity.speakerButton.performClick();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
            assertTrue(audio.isSpeakerphoneOn());

            controller.pause().stop();
            // After stopping, the speakerphone must be off and the audio mode back to MODE_NORMAL,
            // or the second visit would start from a changed audio state.
            assertFalse(audio.isSpeakerphoneOn());
            assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
            controller.restart().resume();
        }
    }
}
