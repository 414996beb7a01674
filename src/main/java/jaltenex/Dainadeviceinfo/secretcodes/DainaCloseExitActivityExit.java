/*
 * Shows an exit confirmation screen with three buttons. Cancel starts DainaAppStartMainActivity
 * again, exit finishes the task's activities and ends the process, and rate opens the app's store
 * listing.
 */
package jaltenex.Dainadeviceinfo.secretcodes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

public class DainaCloseExitActivityExit extends AppCompatActivity {

    public Button cancelButton, exitButton, rateUsButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daina_activity_exit);

        cancelButton = findViewById(R.id.btn_cancel);
        exitButton = findViewById(R.id.btn_exit);
        rateUsButton = findViewById(R.id.btn_rate_us);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new main activity instance without finishing this screen, so the exit
                // screen stays beneath it on the back stack.
                startActivity(new Intent(DainaCloseExitActivityExit.this, DainaAppStartMainActivity.class));
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the ones below it that share its
                // affinity. System.exit(0) then ends the process with status 0.
                finishAffinity();
                System.exit(0);
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRateUs();
            }
        });

    }

    private void openRateUs() {
        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
