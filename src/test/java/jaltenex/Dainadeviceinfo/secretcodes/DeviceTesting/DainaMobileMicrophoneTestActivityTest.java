/*
 * Runs the microphone screen's AudioLevelReader on the test thread against a fake AudioRecord
 * source and checks how loud blocks are counted as taps. The fake fills each read with one
 * constant level and ends the reader by clearing activity.listening on the sixtieth read. Idling
 * the main looper afterwards applies the screen updates before the counter and status texts are
 * read.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DainaMobileMicrophoneTestActivityTest {

    @Test
    public void eachLoudBlockBetweenQuietOnesCountsAsATapUpToFive() {
        DainaMobileMicrophoneTestActivity activity =
                Robolectric.buildActivity(DainaMobileMicrophoneTestActivity.class).create().start().visible().get();
        int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // every tenth block is loud: six taps in sixty blocks, then the reader stops
                Arrays.fill(buffer, offset, offset + size, (short) (++reads[0] % 10 == 5 ? 20000 : 100));
                if (reads[0] == 60) activity.listening = false;
                return size;
            }
        });
        activity.resetTime = 0;
        activity.listening = true;
        // run() is called directly instead of on a thread, so it returns only after the fake
        // clears listening.
        activity.new AudioLevelReader().run();
        shadowOf(Looper.getMainLooper()).idle();

        // All six taps are counted, but the on-screen counter stops at 5 and the completion text
        // replaces the instructions.
        assertEquals(6, activity.clapCount);
        assertEquals("5", ((TextView) activity.findViewById(R.id.text_counter)).getText().toString());
        assertEquals(activity.getString(R.string.testing_complete_mic),
                ((TextView) activity.findViewById(R.id.textClaps)).getText().toString());
    }
}
