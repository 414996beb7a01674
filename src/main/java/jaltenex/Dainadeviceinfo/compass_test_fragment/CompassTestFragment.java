/*
 * Tracks the device heading for a compass dial. onResume registers this fragment for whichever of
 * the accelerometer and magnetic field sensors exist, and onPause unregisters it. Each sensor
 * event overwrites the matching cached vector, and the two vectors are then combined into a
 * rotation matrix and an azimuth. The dial is turned by the negative azimuth, so the north it
 * draws keeps pointing north while the phone turns.
 */
package jaltenex.Dainadeviceinfo.compass_test_fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Turns the dial against the heading worked out from the accelerometer and the magnetic field
 * sensor, so its north mark points north.
 */
public class CompassTestFragment extends Fragment implements SensorEventListener {

    @BindView(R.id.compass_dial)
    public ImageView compassDial;
    @BindView(R.id.compass_hands)
    public ImageView compassHands;
    public Unbinder unbinder;
    public SensorManager sensorManager;
    /**
     * These hold the latest accelerometer and magnetic readings. Each event updates only its own
     * array, so the other keeps its last value, or zeros before its first event.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compass_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing sensor is skipped. Its vector then stays all zeros, so no rotation matrix is
        // formed and the dial does not move.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot form a matrix, such as from a near-zero
        // vector; the dial then keeps its last angle.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians. Facing east gives +90 degrees, so the dial
            // turns -90 and its north mark points left, which is toward north.
            compassDial.setRotation(-(float) Math.toDegrees(orientation[0]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
