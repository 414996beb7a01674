/*
 * Copies the headphone-jack fragment's status text view and image view from an inflated layout
 * into the fragment's fields, and clears them again on unbind. The constructor must run first, and
 * unbind works only once.
 */
package jaltenex.Dainadeviceinfo.headphone_jack_test_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dainaapp.mobilesecretcode.R;

public class JackTestFragment_ViewBinding implements Unbinder {
  public JackTestFragment target;

  @UiThread
  public JackTestFragment_ViewBinding(JackTestFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception ButterKnife throws if the id is absent from
    // the layout or the view has the wrong type.
    target.jackTextStatus = Utils.findRequiredViewAsType(source, R.id.jack_text_status, "field 'jackTextStatus'", TextView.class);
    target.jackImage = Utils.findRequiredViewAsType(source, R.id.jack_image, "field 'jackImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JackTestFragment target = this.target;
    // A second unbind throws here, because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jackTextStatus = null;
    target.jackImage = null;
  }
}
