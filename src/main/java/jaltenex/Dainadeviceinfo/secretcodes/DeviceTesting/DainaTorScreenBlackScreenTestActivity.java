package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

/**
 * Fills the whole screen with black, so lit or stuck pixels stand out.
 */
public class DainaTorScreenBlackScreenTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.blackscreen_testing);
    }
}
