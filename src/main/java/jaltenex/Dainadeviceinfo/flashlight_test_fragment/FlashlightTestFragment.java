/*
 * Toggles the torch of the first camera that CameraManager lists, from a single button. torchOn
 * follows the last call that succeeded, and the torch is switched off again when the view is
 * destroyed.
 */
package jaltenex.Dainadeviceinfo.flashlight_test_fragment;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;

/**
 * Turns the torch of the first camera on and off through CameraManager.
 */
public class FlashlightTestFragment extends Fragment {

    public Button torchButton;
    public TextView torchStatus;
    public CameraManager cameraManager;
    public boolean torchOn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flashlight_test, container, false);
        torchButton = view.findViewById(R.id.torch_button);
        torchStatus = view.findViewById(R.id.torch_status);
        cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        torchButton.setOnClickListener(v -> setTorch(!torchOn));
        return view;
    }

    public void setTorch(boolean on) {
        try {
            // An empty id list makes the [0] access throw, and the catch below handles that like
            // any other camera failure.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
            // torchOn and the two labels change only after setTorchMode returns. A failed call
            // leaves the previous state as it was and changes only the status text to unavailable.
            torchOn = on;
            torchStatus.setText(on ? R.string.torch_on : R.string.torch_off);
            torchButton.setText(on ? R.string.torch_switch_off : R.string.torch_switch_on);
        } catch (Exception e) {
            // No camera, no flash unit, or the camera is in use.
            torchStatus.setText(R.string.torch_unavailable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only switches off a torch that this fragment turned on.
        if (torchOn) {
            setTorch(false);
        }
    }
}
