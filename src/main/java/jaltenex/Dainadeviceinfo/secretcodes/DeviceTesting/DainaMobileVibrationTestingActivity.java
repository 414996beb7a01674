package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

public class DainaMobileVibrationTestingActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        Vibrator rr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Back handling is followed by cancelling the vibration that may still run.
        rr.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vibration_testing);

        Vibrator rr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 5000 ms as soon as the screen opens.
        rr.vibrate(5000);
    }

}
