/*
 * Drives NewMainActivity under Robolectric with one test for each value of the "TestingType"
 * extra. Each test checks that the fragment placed in the container reacts to simulated hardware:
 * vibrator, fingerprint, volume knob, compass, barometer, headset broadcasts, torch and light
 * sensor. Each test first prepares shadow services or sensors and then calls start, which builds
 * the activity and drains the main looper before looking up the fragment. The sensor tests add
 * their sensors before start. They then push readings through the shadow SensorManager, which
 * hands each event straight to the registered listeners so assertions can follow at once.
 */
package jaltenex.Dainadeviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import jaltenex.Dainadeviceinfo.compass_test_fragment.CompassTestFragment;
import jaltenex.Dainadeviceinfo.light_test_fragment.LightTestFragment;
import jaltenex.Dainadeviceinfo.pressure_sensor_test.PressureTestFragment;
import jaltenex.Dainadeviceinfo.speaker_volume_test_fragment.SoundTestFragment;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    /**
     * The tests read shadow state of system services through the application context and expect it
     * to match what the activity and its fragments see.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private NewMainActivity activity;

    /**
     * A testingType of zero or below leaves the extra off, so -1 models an intent with no
     * TestingType. setup() runs the lifecycle through resume, and idling the main looper runs
     * posted work such as a pending fragment transaction. The result is null when nothing was
     * placed in R.id.containerfragment.
     */
    private Fragment start(int testingType) {
        Intent intent = new Intent(context, NewMainActivity.class);
        if (testingType > 0) intent.putExtra("TestingType", testingType);
        activity = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerfragment);
    }

    /**
     * Reads the current text of a view in the last started activity; the id must belong to a
     * TextView or the cast fails.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Shadow of the application's SensorManager; both registering fake sensors and sending their
     * events go through it.
     */
    private ShadowSensorManager sensors() {
        return shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * The sensor must be added before start so the fragment can find it when it sets itself up.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    /**
     * Builds one event carrying the given values and delivers it to the listeners registered with
     * the manager on the calling thread.
     */
    private void send(Sensor sensor, float... values) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void noTestingTypeShowsNoFragment() {
        // -1 sends no TestingType, so the container must stay empty.
        assertNull(start(-1));
    }

    @Test
    public void vibratorButtonVibrates() {
        start(1);
        activity.findViewById(R.id.vibrate_button).performClick();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibrate button must request one vibration of 1000 ms.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void fingerprintShowsMatchAndNoMatchAndResetStartsOver() {
        // Hardware present and an enrolled fingerprint are set before start, so the fragment finds
        // a usable sensor and shows the touch prompt.
        ShadowFingerprintManager manager = Shadow.extract(context.getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        manager.setHasEnrolledFingerprints(true);
        start(2);
        assertEquals(context.getString(R.string.fingerprint_touch), text(R.id.fingerprint_text_status));
        manager.authenticationSucceeds();
        assertEquals(context.getString(R.string.fingerprint_match), text(R.id.fingerprint_text_status));

        // Reset must restore the prompt and listen again, otherwise the later failure could not
        // change the status text.
        activity.findViewById(R.id.reset_button).performClick();
        assertEquals(context.getString(R.string.fingerprint_touch), text(R.id.fingerprint_text_status));
        manager.authenticationFails();
        assertEquals(context.getString(R.string.fingerprint_no_match), text(R.id.fingerprint_text_status));
    }

    @Test
    public void knobSetsMusicVolumeAndPlaysTheBeep() {
        // Every media source reports a 300 ms length with no preparation delay, so the fragment's
        // player can be prepared without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        SoundTestFragment fragment = (SoundTestFragment) start(3);
        View knob = activity.findViewById(R.id.croller);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // a touch at the knob's right edge is a quarter turn
        long now = SystemClock.uptimeMillis();
        // The point is (width, height / 2), the middle of the right edge. With metaState 0 the
        // event is a plain single-finger press.
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, knob.getWidth(), knob.getHeight() / 2f, 0));

        // Worked example: with a maximum of 15, 15 / 4 = 3.75 rounds to 4, so both the music
        // stream volume and the label must read 4.
        int quarter = Math.round(max / 4f);
        assertEquals(quarter, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(context.getString(R.string.volume_level, quarter), text(R.id.volume_text));
        // The beep plays through fragment.player, whose shadow must be STARTED after the touch.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(fragment.player).getState());
    }

    @Test
    public void compassTurnsTheDialAgainstTheHeading() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassTestFragment fragment = (CompassTestFragment) start(4);
        // lying flat with magnetic north along -x: the phone's top points east, heading 90
        send(accelerometer, 0f, 0f, 9.81f);
        send(magnetic, -30f, 0f, -40f);
        // The dial turns against the heading, so a heading of 90 shows as a rotation of -90,
        // accepted within half a degree.
        assertEquals(-90f, fragment.compassDial.getRotation(), 0.5f);
    }

    @Test
    public void pressureIsShownAndPlottedEveryHalfSecond() {
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        PressureTestFragment fragment = (PressureTestFragment) start(5);
        send(barometer, 1013.25f);
        // Advancing 500 ms lets the half-second update run once after the single reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(context.getString(R.string.pressure_value, 1013.25f), text(R.id.x_val));
        // 1013.25 hPa is standard sea-level pressure, so the altitude shown must be 0 and the
        // reading count 1.
        assertEquals(context.getString(R.string.altitude_value, 0f), text(R.id.y_val));
        assertEquals(context.getString(R.string.readings_value, 1), text(R.id.z_val));
        // The first plotted point carries the raw pressure as its y value.
        assertEquals(1013.25, fragment.series.points.get(0).getY(), 0.001);
    }

    @Test
    public void headsetBroadcastSwitchesPluggedAndUnplugged() {
        start(6);
        // The headset plug broadcast's "state" extra is 1 for plugged and 0 for unplugged. Idling
        // after each send delivers the broadcast to the registered receiver before the text is
        // read.
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.jack_plugged), text(R.id.jack_text_status));
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.jack_unplugged), text(R.id.jack_text_status));
    }

    @Test
    public void flashlightButtonTogglesTheTorch() {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" with default characteristics; the torch button must switch its
        // torch on with the first click and off with the second.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        start(7);
        activity.findViewById(R.id.torch_button).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(context.getString(R.string.torch_on), text(R.id.torch_status));
        activity.findViewById(R.id.torch_button).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void lightShowsLuxAgainstTheSensorMaximum() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        // The range is set before start so the maximum label and the progress bar are built from
        // it.
        shadowOf(light).setMaximumRange(1000f);
        LightTestFragment fragment = (LightTestFragment) start(8);
        send(light, 250f);

        assertEquals(context.getString(R.string.light_max, 1000f), text(R.id.max_text));
        assertEquals(context.getString(R.string.light_current, 250f), text(R.id.current_text));
        // Worked example: 250 lux out of a 1000 maximum is 25%, and the progress bar holds the lux
        // value 250 itself.
        assertEquals("25%", text(R.id.percent_text));
        assertEquals(250f, fragment.progressBar.getProgress(), 0f);
    }
}
