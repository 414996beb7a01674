/*
 * Copies the first value of each sensor event into the pressure test fragment's pressure field and
 * logs it. Accuracy changes are ignored.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import jaltenex.Dainadeviceinfo.pressure_sensor_test.PressureTestFragment;

public class PressureSensorListener implements SensorEventListener {

    public final PressureTestFragment fragment;

    public PressureSensorListener(PressureTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Null events are skipped, and the fragment keeps its last stored reading.
        if (event != null) {
            fragment.pressure = event.values[0];
            // Logged at error level under the tag TAG for every event, so log volume follows the
            // sensor's event rate.
            Log.e("TAG", " " + fragment.pressure);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
