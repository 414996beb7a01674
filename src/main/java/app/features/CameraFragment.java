/*
 * Adds a row with the number of cameras CameraManager lists, then one row per camera id with its
 * lens side and sensor orientation.
 */
package app.features;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.ui.InfoRowsFragment;

import com.dainaapp.mobilesecretcode.R;

/** Every camera CameraManager lists: which way it faces and its sensor orientation. */
public class CameraFragment extends InfoRowsFragment {
    @Override
    public void showRows() {
        CameraManager manager = (CameraManager) homeActivity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            addRow(R.string.info_camera_count, String.valueOf(ids.length));
            for (String id : ids) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // LENS_FACING can be null, which gives the unavailable label. Front and back map
                // to their own labels, and any other value maps to the external label; the Integer
                // is unboxed for each comparison.
                int side = facing == null ? R.string.unavailable
                        : facing == CameraCharacteristics.LENS_FACING_FRONT ? R.string.info_camera_front
                        : facing == CameraCharacteristics.LENS_FACING_BACK ? R.string.info_camera_back : R.string.info_camera_external;
                // A back camera with id "0" and orientation 90 gives "0: " plus the back label
                // plus ", 90°". A null orientation drops everything after the side.
                addRow(R.string.info_camera, id + ": " + getString(side) + (orientation == null ? "" : ", " + orientation + "°"));
            }
        } catch (CameraAccessException e) {
            // Rows added before the failure stay, and a count row with the unavailable text
            // follows them.
            addRow(R.string.info_camera_count, getString(R.string.unavailable));
        }
    }
}
