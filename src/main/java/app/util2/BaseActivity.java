package app.util2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base of DeviceinfiMainActivity and PremiumActivity (base.BaseActivity is this class).
 */
public class BaseActivity extends AppCompatActivity {
}
