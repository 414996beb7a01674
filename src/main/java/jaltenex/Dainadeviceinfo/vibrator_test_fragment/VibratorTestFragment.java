/*
 * Inflates the vibrator test layout, gets the system Vibrator and wires the vibrate button.
 */
package jaltenex.Dainadeviceinfo.vibrator_test_fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

/**
 * Vibrates the phone for one second each time its button is pressed.
 */
public class VibratorTestFragment extends Fragment {

    public Vibrator vibrator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vibrator_test, container, false);
        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        // vibrate(long) takes milliseconds, so each click vibrates for one second; the lambda
        // reads the field when clicked, not when wired.
        view.findViewById(R.id.vibrate_button).setOnClickListener(v -> vibrator.vibrate(1000));
        return view;
    }
}
