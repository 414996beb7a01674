/*
 * Reads the default light sensor while the page is resumed and shows each lux value in three ways:
 * as the bar's progress, as the current reading and as a percent of the sensor's maximum range.
 * onCreateView fetches the sensor and sets maxLux and the bar's maximum once. onResume registers
 * only when the sensor exists, and onPause unregisters.
 */
package jaltenex.Dainadeviceinfo.light_test_fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dainaapp.mobilesecretcode.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the light sensor's lux on the progress bar, against the sensor's maximum range.
 */
public class LightTestFragment extends Fragment implements SensorEventListener {

    @BindView(R.id.round_progress)
    public RoundCornerProgressBar progressBar;
    @BindView(R.id.card_bar)
    public CardView cardBar;
    @BindView(R.id.max_text)
    public TextView maxText;
    @BindView(R.id.current_text)
    public TextView currentText;
    @BindView(R.id.percent_text)
    public TextView percentText;
    public Unbinder unbinder;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    /**
     * Set only when a light sensor exists. It is both the bar's maximum and the divisor of the
     * percent.
     */
    public float maxLux;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_light_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // With no sensor, the max text says unavailable, nothing registers, and the other readouts
        // keep their layout text.
        if (lightSensor == null) {
            maxText.setText(R.string.light_unavailable);
        } else {
            maxLux = lightSensor.getMaximumRange();
            progressBar.setMax(maxLux);
            maxText.setText(getString(R.string.light_max, maxLux));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the light sensor, values[0] is the illuminance in lux.
        float lux = event.values[0];
        progressBar.setProgress(lux);
        currentText.setText(getString(R.string.light_current, lux));
        // The percent of the maximum is rounded: 250 lux of 10000 gives 2.5, which Math.round
        // turns into 3.
        percentText.setText(getString(R.string.light_percent, Math.round(lux * 100 / maxLux)));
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
