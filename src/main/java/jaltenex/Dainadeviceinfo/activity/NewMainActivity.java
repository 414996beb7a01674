/*
 * Shows one hardware test, chosen by the "TestingType" int extra, in the containerfragment frame
 * and toasts the received number. Values 1 to 8 each pick a test fragment; -1, which is what a
 * missing extra yields, or any other value leaves the frame empty. Back returns to the testing
 * menu activity and closes this task's affine activities.
 */
package jaltenex.Dainadeviceinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dainaapp.mobilesecretcode.R;
import com.safedk.android.utils.Logger;

import jaltenex.Dainadeviceinfo.compass_test_fragment.CompassTestFragment;
import jaltenex.Dainadeviceinfo.fingerprint_test_fragment.FingerprintTestFragment;
import jaltenex.Dainadeviceinfo.flashlight_test_fragment.FlashlightTestFragment;
import jaltenex.Dainadeviceinfo.headphone_jack_test_fragment.JackTestFragment;
import jaltenex.Dainadeviceinfo.light_test_fragment.LightTestFragment;
import jaltenex.Dainadeviceinfo.pressure_sensor_test.PressureTestFragment;
import jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting.DainaTestingMainActivituuusdf;
import jaltenex.Dainadeviceinfo.speaker_volume_test_fragment.SoundTestFragment;
import jaltenex.Dainadeviceinfo.vibrator_test_fragment.VibratorTestFragment;

public class NewMainActivity extends AppCompatActivity {

    public Intent launchIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newactivity_main);

        launchIntent = getIntent();
        // Defaults to -1 when the launching intent has no "TestingType" extra.
        int testingType = launchIntent.getIntExtra("TestingType", -1);

        switch (testingType) {
            // -1 and every value without a case show no fragment.
            case -1 :
                break;

            case 1:
               this.showTestFragment(new VibratorTestFragment());
               break;

            case 2:
                this.showTestFragment(new FingerprintTestFragment());
                break;

            case 3:
                this.showTestFragment(new SoundTestFragment());
                break;

            case 4:
                this.showTestFragment(new CompassTestFragment());
                break;

            case 5:
                this.showTestFragment(new PressureTestFragment());
                break;

            case 6:
                this.showTestFragment(new JackTestFragment());
                break;

            case 7:
                this.showTestFragment(new FlashlightTestFragment());
                break;

            case 8:
                this.showTestFragment(new LightTestFragment());
                break;

        }

        // Runs for every value, so the toast shows, for example, "3" for the sound test and "-1"
        // for a missing extra.
        Toast.makeText(NewMainActivity.this, ""+testingType, Toast.LENGTH_SHORT).show();


    }

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Each test is pushed on the back stack under its toString() name, with the standard open
     * transition.
     */
    public void showTestFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerfragment, fragment);
        fragmentTransaction.addToBackStack(fragment.toString());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed handles the default back step first. Then the testing menu activity
        // is started and finishAffinity closes this activity and those below it with the same
        // affinity.
        super.onBackPressed();
        safedkStartActivity(this, new Intent(NewMainActivity.this, DainaTestingMainActivituuusdf.class));
        finishAffinity();

    }
}
