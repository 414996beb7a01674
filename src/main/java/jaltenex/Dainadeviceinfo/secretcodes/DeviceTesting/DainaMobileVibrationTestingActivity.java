/*
 * Vibrates the device for five seconds when the screen opens, and cancels the vibration if the
 * user leaves with the back button.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

public class DainaMobileVibrationTestingActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Back handling is followed by cancelling the vibration that may still run.
        vibrator.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vibration_testing);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A single 5000 ms pulse. Only the back path cancels it early.
        vibrator.vibrate(5000);
    }

}
