/*
 * Samples barometric pressure while the page is resumed and plots it twice a second.
 * PressureSensorListener is built with this fragment and receives the sensor events. plotter reads
 * the pressure field on the main looper every 500 ms, appends a point and updates the three text
 * views. onResume starts both only when a pressure sensor exists, and onPause stops both.
 */
package jaltenex.Dainadeviceinfo.pressure_sensor_test;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.sensor.PressureSensorListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * PressureSensorListener keeps the latest reading in pressure; every half second it is plotted
 * and shown as pressure (x), altitude (y) and the number of readings plotted (z).
 */
public class PressureTestFragment extends Fragment {

    @BindView(R.id.graph_view)
    public GraphView graphView;
    @BindView(R.id.x_val)
    public TextView xValue;
    @BindView(R.id.y_val)
    public TextView yValue;
    @BindView(R.id.z_val)
    public TextView zValue;
    /**
     * Holds 0 until a reading is stored, so a plot made before the first event shows 0.
     */
    public float pressure;
    /**
     * Counts plots, not sensor events, and serves as the x value. It is never reset, so after a
     * pause the graph continues from where it stopped.
     */
    public int readings = 0;
    public Unbinder unbinder;
    public SensorManager sensorManager;
    public Sensor pressureSensor;
    public PressureSensorListener sensorListener = new PressureSensorListener(this);
    public LineGraphSeries<DataPoint> series = new LineGraphSeries<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable plotter = new Runnable() {
        @Override
        public void run() {
            plotPressure();
            // The runnable reschedules itself, so it keeps running until removeCallbacks in
            // onPause.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pressure_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        graphView.addSeries(series);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (pressureSensor == null) {
            xValue.setText(R.string.pressure_unavailable);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pressureSensor != null) {
            sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_UI);
            handler.postDelayed(plotter, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
        handler.removeCallbacks(plotter);
    }

    public void plotPressure() {
        readings++;
        // Scrolls to the newest point and keeps at most 60 points, about the last 30 seconds at
        // one point every 500 ms.
        series.appendData(new DataPoint(readings, pressure), true, 60);
        xValue.setText(getString(R.string.pressure_value, pressure));
        // Altitude in metres is worked out against the standard sea-level pressure of 1013.25 hPa:
        // 1013.25 gives 0, and about 899 hPa gives roughly 1000 m.
        yValue.setText(getString(R.string.altitude_value,
                SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure)));
        zValue.setText(getString(R.string.readings_value, readings));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
