/*
 * A screen that runs BaseActivity's setup, then shows the activity_free layout, with no state or
 * logic of its own.
 */
package jaltenex.Dainadeviceinfo.Premium;

import android.os.Bundle;

import app.util2.BaseActivity;

import jaltenex.Dainadeviceinfo.R;

public class PremiumActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free);

    }

}
