/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz on a background thread and counts short
 * loud peaks, showing a completion message once five are counted. onResume starts recording and
 * then the reader thread. onPause clears listening and joins the thread before stopping the
 * recorder, and onDestroy releases it. The reader thread and the UI thread share clapCount,
 * counter and the peak fields without locking. Text changes are posted to the views, so only the
 * UI thread touches them.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

public class DainaMobileMicrophoneTestActivity extends AppCompatActivity {

    /**
     * Minimum buffer size for this format. The reader allocates this many shorts but asks for at
     * most 512 samples per pass.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(
            44100,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
    );
    public AudioRecord recorder;
    public int counter;
    public int clapCount = 0;
    public int previousAmplitude = 0;
    public long lastPeakTime;
    public long resetTime = 0;
    public int peakLevel = 0;
    public Thread listenerThread;
    /**
     * volatile so the reader thread sees the false written by onPause and leaves its loop.
     */
    public volatile boolean listening = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_microphonetest);
        recorder = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                BUFFER_SIZE
        );
        // resetCount ignores its View argument, so null is fine here. It also sets resetTime, so
        // the first 200 ms of audio are ignored.
        resetCount(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        listening = false;
        try {
            // Waits for the reader's current pass to end, so recorder.stop below cannot overlap a
            // read in progress.
            listenerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        listenerThread = null;
        recorder.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recorder.release();
    }

    @Override
    public void onResume() {
        // Recording starts before the thread, and listening is set before start, so the loop
        // condition is already true on the thread's first check.
        recorder.startRecording();
        listenerThread = new Thread(new AudioLevelReader());
        listening = true;
        listenerThread.start();
        super.onResume();
    }

    public final void postText(TextView view, final String string) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setText(string);
            }
        });
    }

    /**
     * Shows the completion text once clapCount reaches 5, otherwise the detecting text.
     */
    public final void updateResultText() {
        postText(findViewById(R.id.textClaps),
                clapCount >= 5 ? getString(R.string.testing_complete_mic) : getString(R.string.detecting_tap)
        );
    }

    /**
     * Zeroes the clap count and stamps resetTime, which makes the reader skip detection for the
     * next 200 ms.
     */
    public void resetCount(View view) {
        clapCount = 0;
        updateResultText();
        resetTime = System.currentTimeMillis();
    }

    // Detects short loud peaks (taps/claps) by comparing each block's summed amplitude with the previous one.
    public class AudioLevelReader implements Runnable {
        @Override
        @SuppressWarnings("StatementWithEmptyBody")
        public void run() {
            while (listening) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                short[] buffer = new short[BUFFER_SIZE];
                // Reads up to 512 samples. If fewer or an error code come back, the sum loop below
                // covers only what was read, or nothing.
                int read = recorder.read(buffer, 0, 512);

                // Sum of absolute sample values. 512 samples of at most 32768 each total
                // 16,777,216, well within int range.
                int amplitude = 0;
                for (int index = 0; index < read; index++)
                    amplitude += Math.abs(buffer[index]);
                // Empty branch: no detection for 200 ms after a reset, but previousAmplitude is
                // still updated at the end of the pass.
                if (System.currentTimeMillis() - resetTime < 200) {
                } else if ((amplitude / (float) previousAmplitude) - 1 > 2 && peakLevel == 0) {
                    lastPeakTime = System.currentTimeMillis();
                    // peakLevel holds the level from before the jump; a nonzero value marks an
                    // open peak.
                    peakLevel = previousAmplitude;
                } else if (peakLevel != 0 && (amplitude / (float) previousAmplitude) - 1 < -.4f) {
                    // The peak counts as a tap only if the drop comes within 100 ms of the rise.
                    if (System.currentTimeMillis() - lastPeakTime < 100) {
                        clapCount++;
                        updateResultText();

                        // The on-screen counter stops at 5, while clapCount keeps growing.
                        if(counter<=4) {

                            counter++;
                            postText(findViewById(R.id.text_counter),
                                    Integer.toString(counter));
                        }
                    }
                    // Cleared whether or not the peak was counted, so the next rise can open a new
                    // peak.
                    peakLevel = 0;

                } else if (peakLevel != 0 && amplitude < peakLevel * 1.1f) {
                    peakLevel = 0;
                }

                previousAmplitude = amplitude;
            }
        }
    }
}
