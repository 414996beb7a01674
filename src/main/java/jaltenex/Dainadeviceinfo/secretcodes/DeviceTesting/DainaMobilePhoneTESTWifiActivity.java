/*
 * On a button press, vibrates for 150 ms and checks the active network. It then shows a toast and
 * an icon for Wi-Fi, mobile data, or no connection. checkNetwork is static, but it writes the
 * static flags and the given activity's statusImage, so the activity's onCreate must already have
 * run.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dainaapp.mobilesecretcode.R;

public class DainaMobilePhoneTESTWifiActivity extends AppCompatActivity {

    /**
     * Static, so the values outlive any one activity instance. They are written only when a
     * connected network is found.
     */
    public static boolean isWifi = false;
    public static boolean isMobileData = false;
    public Button testButton;
    public ImageView statusImage;


    public static void checkNetwork(final DainaMobilePhoneTESTWifiActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);

        // A null result means there is no default network, which is handled as the OFF case.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork!=null
                && activeNetwork.isConnected()){

            isWifi = activeNetwork.getType()==ConnectivityManager.TYPE_WIFI;
            isMobileData = activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE;

            // A connected network of any other type matches neither branch, so no toast is shown
            // and the icon is left as it was.
            if (isWifi){
                Toast.makeText(activity,"Wifi is Working...",Toast.LENGTH_SHORT).show();
                activity.statusImage.setImageResource(R.drawable.ic_baseline_wifi_24);
            }else if (isMobileData){
                Toast.makeText(activity,"Mobile Data Connection is Working",Toast.LENGTH_SHORT).show();
                activity.statusImage.setImageResource(R.drawable.mobile_data);
            }
        }else {
            Toast.makeText(activity,"Both are OFF or Not Working",Toast.LENGTH_SHORT).show();
            activity.statusImage.setImageResource(R.drawable.ic_baseline_info_24);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_testing);
        statusImage = findViewById(R.id.imbv_wifi_mob_dt);
        statusImage.setImageResource(R.drawable.ic_baseline_info_24);
        testButton = findViewById(R.id.btn_test_wifi_dt);
        testButton.setOnClickListener(new WifiClickListener());
    }

    public class WifiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 150 ms pulse given before the check.
            vibrator.vibrate(150);
            checkNetwork(DainaMobilePhoneTESTWifiActivity.this);
        }
    }
}
