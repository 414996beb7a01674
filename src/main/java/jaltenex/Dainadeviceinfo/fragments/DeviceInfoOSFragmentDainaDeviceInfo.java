/*
 * Shows the running Android build in a fragment: API level, release string, build id, build time,
 * fingerprint, the VERSION_CODES constant name, a marketing name and a release date. onCreateView
 * inflates the layout under a separate theme, binds the annotated fields with ButterKnife and
 * colours the activity's system bars. onActivityCreated then fills the bound views, so it depends
 * on that binding having run first. onDestroyView releases the bindings.
 */
package jaltenex.Dainadeviceinfo.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.DeviceInfoHomeFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dainaapp.mobilesecretcode.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceInfoOSFragmentDainaDeviceInfo extends DeviceInfoHomeFragment {
    /**
     * Holds the view inflated in onCreateView, which is also what that method returns.
     */
    public View rootView;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the fields
     * below.
     */
    public Unbinder unbinder;

    @BindView(R.id.tv_sdk_version)
    public TextView tvApiLevel;

    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.tv_incremental_version)
    public TextView tvBuildId;

    @BindView(R.id.tv_build_date)
    public TextView tvBuildTime;

    @BindView(R.id.tv_build_display)
    public TextView tvFingerprint;

    @BindView(R.id.tv_code_name)
    public TextView tvSdkName;

    @BindView(R.id.tv_version_name)
    public TextView tvVersionName;

    @BindView(R.id.iv_os_logo)
    public ImageView ivOSVerIC;

    @BindView(R.id.tv_release_date)
    public TextView tvReleaseDate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        String buildTime;
        super.onActivityCreated(savedInstanceState);
        // ver is the device's API level. The same value feeds the API-level text, the
        // constant-name search and the switch below.
        int ver = Build.VERSION.SDK_INT;
        // The empty-string prefix turns the int into text. TextView.setText(int) would instead
        // treat the number as a string resource id.
        tvApiLevel.setText("" + ver);
        tvVersion.setText("" + Build.VERSION.RELEASE);
        tvBuildId.setText("" + Build.ID);
        try {
            // Build.TIME is milliseconds since the epoch. It is formatted with the default locale
            // and time zone, for example "05 Oct 2015 14:30:00 GMT". If formatting throws, "xx" is
            // shown instead.
            buildTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z").format(new Date(Build.TIME));
        } catch (Exception e) {
            buildTime = "xx";
        }
        tvBuildTime.setText(buildTime);
        this.tvFingerprint.setText("" + Build.FINGERPRINT);
        // If no VERSION_CODES constant equals ver, the name stays empty and the view shows
        // nothing.
        String codeName = "";
        // Reflection gives the fields in no set order, so the name is that of the constant whose
        // value is this API level.
        for (Field versionField : Build.VERSION_CODES.class.getFields()) {
            try {
                // When several constants share this value, the one visited last wins.
                if (versionField.getInt(null) == ver) codeName = versionField.getName();
            } catch (Exception e) {
                // Not a static int constant.
            }
        }
        tvSdkName.setText(codeName);
        // Only API levels 19 (KITKAT) through 26 (O) have named cases. Every other level, newer
        // ones included, falls to the default.
        switch (ver) {
            case Build.VERSION_CODES.KITKAT:
                this.tvVersionName.setText(resources.getString(R.string.kitkat) + " " + String.valueOf(Build.VERSION.RELEASE));
                // The date text is a fixed English string appended to the localized prefix, so
                // only the prefix follows the device language.
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "October 31, 2013");
                break;
            case Build.VERSION_CODES.LOLLIPOP:
                this.tvVersionName.setText(resources.getString(R.string.lollipop) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "November 12, 2014");
                break;
            // LOLLIPOP_MR1 reuses the Lollipop name and differs only in its release date. N_MR1
            // does the same for Nougat.
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                this.tvVersionName.setText(resources.getString(R.string.lollipop) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "March 9, 2015");
                break;
            case Build.VERSION_CODES.M:
                this.tvVersionName.setText(resources.getString(R.string.marshmallow) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "October 5, 2015");
                break;
            case Build.VERSION_CODES.N:
                this.tvVersionName.setText(resources.getString(R.string.nougat) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "August 22, 2016");
                break;
            case Build.VERSION_CODES.N_MR1:
                this.tvVersionName.setText(resources.getString(R.string.nougat) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "October 4, 2016");
                break;
            case Build.VERSION_CODES.O:
                this.tvVersionName.setText(resources.getString(R.string.oreo) + " " + String.valueOf(Build.VERSION.RELEASE));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "August 21, 2017");
                break;
            default:
                // The default case shows no version number, only the unknown-version label and a
                // dash for the date.
                this.tvVersionName.setText(resources.getString(R.string.unknown_version));
                tvReleaseDate.setText(resources.getString(R.string.release_date) + "-");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity in R.style.OSTheme and cloning the inflater applies that theme to
        // this fragment's views without changing the activity's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.OSTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = localInflater.inflate(R.layout.daina_fragment_os, container, false);
        // The bind must happen here so that the fields are populated before onActivityCreated
        // reads them.
        unbinder = ButterKnife.bind(this, rootView);
        // setStatusBarColor and setNavigationBarColor exist only from API 21. The system colours
        // those bars only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. These changes apply to
        // the whole activity window, and nothing here resets them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings made in onCreateView. The annotated fields must not be used
        // after this point.
        this.unbinder.unbind();
    }
}
