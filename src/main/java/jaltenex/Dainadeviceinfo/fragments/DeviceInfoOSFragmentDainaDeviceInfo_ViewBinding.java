/*
 * Looks up nine views of the OS info layout and assigns them to the fragment's fields, and unbind
 * clears the same nine fields. Several field names differ from their ids: tvApiLevel is
 * tv_sdk_version, tvBuildId is tv_incremental_version, tvFingerprint is tv_build_display and
 * tvSdkName is tv_code_name. A layout change must keep those ids.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dainaapp.mobilesecretcode.R;

/** Binds the @BindView fields of DeviceInfoOSFragmentDainaDeviceInfo and releases them in unbind. */
public class DeviceInfoOSFragmentDainaDeviceInfo_ViewBinding implements Unbinder {
    public DeviceInfoOSFragmentDainaDeviceInfo target;

    @UiThread
    public DeviceInfoOSFragmentDainaDeviceInfo_ViewBinding(DeviceInfoOSFragmentDainaDeviceInfo target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, and the message names the field.
        target.tvApiLevel = Utils.findRequiredViewAsType(source, R.id.tv_sdk_version, "field 'tvApiLevel'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvBuildId = Utils.findRequiredViewAsType(source, R.id.tv_incremental_version, "field 'tvBuildId'", TextView.class);
        target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_date, "field 'tvBuildTime'", TextView.class);
        target.tvFingerprint = Utils.findRequiredViewAsType(source, R.id.tv_build_display, "field 'tvFingerprint'", TextView.class);
        target.tvSdkName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvSdkName'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.ivOSVerIC = Utils.findRequiredViewAsType(source, R.id.iv_os_logo, "field 'ivOSVerIC'", ImageView.class);
        target.tvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tvReleaseDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceInfoOSFragmentDainaDeviceInfo target = this.target;
        // unbind is allowed once: the first call sets target to null, so a repeat throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting the fields to null drops the fragment's references to the destroyed views.
        target.tvApiLevel = null;
        target.tvVersion = null;
        target.tvBuildId = null;
        target.tvBuildTime = null;
        target.tvFingerprint = null;
        target.tvSdkName = null;
        target.tvVersionName = null;
        target.ivOSVerIC = null;
        target.tvReleaseDate = null;
    }
}
