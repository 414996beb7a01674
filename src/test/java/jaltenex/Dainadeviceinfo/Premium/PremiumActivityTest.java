/*
 * Starts PremiumActivity under Robolectric. It expects the first child of the content root's first
 * layout to be a TextView showing dim_free_text, so the test depends on that layout putting this
 * text first.
 */
package jaltenex.Dainadeviceinfo.Premium;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Test
    public void showsTheFreeLayout() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.dim_free_text), text.getText().toString());
    }
}
