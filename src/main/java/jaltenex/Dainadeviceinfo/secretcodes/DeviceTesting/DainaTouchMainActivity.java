package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

/**
 * Shows DainaMobilescreenTouchDisplayView over the whole screen; it draws every pointer touching it.
 */
public class DainaTouchMainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.touch_testing);
    }
}
