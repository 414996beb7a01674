/*
 * Fills a full overlay with red, green or blue when the matching button is pressed. The overlay
 * starts hidden and raised above its siblings. After the first press this code never hides it
 * again.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

/**
 * Suppressed because the switch below uses R.id values as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class DainaRedGreenBlackTestActivitytesting extends AppCompatActivity implements View.OnClickListener {
    public Button redButton, greenButton, blueButton;
    public long lastClickTime = 0;
    public FrameLayout overlay;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screentesting);
        overlay = findViewById(R.id.frame_lyout_rgb_dt);
        // Hidden until a colour button is pressed.
        overlay.setVisibility(View.GONE);
        overlay.bringToFront();
        redButton = findViewById(R.id.RED);
        greenButton = findViewById(R.id.GREEN);
        blueButton = findViewById(R.id.BLUE);

        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        // Ignores presses within 1000 ms of the last accepted one. elapsedRealtime is not affected
        // by wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.RED:
                overlay.setVisibility(View.VISIBLE);
                overlay.setBackgroundColor(getResources().getColor(R.color.red_color));

                break;
            case R.id.GREEN:
                overlay.setVisibility(View.VISIBLE);
                overlay.setBackgroundColor(getResources().getColor(R.color.green_color));
                break;
            case R.id.BLUE:
                overlay.setVisibility(View.VISIBLE);
                overlay.setBackgroundColor(getResources().getColor(R.color.blue_color));
                break;
        }
    }
}
