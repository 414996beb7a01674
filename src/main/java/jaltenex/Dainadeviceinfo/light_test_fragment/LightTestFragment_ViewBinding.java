/*
 * Copies five views of the light test fragment (a rounded progress bar, a card and three text
 * views) from the inflated layout into the fragment's fields, and nulls them again on unbind. Each
 * lookup fails at construction if its id is missing or its view is of another type.
 */
package jaltenex.Dainadeviceinfo.light_test_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dainaapp.mobilesecretcode.R;

public class LightTestFragment_ViewBinding implements Unbinder {
  public LightTestFragment target;

  @UiThread
  public LightTestFragment_ViewBinding(LightTestFragment target, View source) {
    this.target = target;

    // The found view is cast to RoundCornerProgressBar, so the layout must use that class for
    // round_progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.round_progress, "field 'progressBar'", RoundCornerProgressBar.class);
    target.cardBar = Utils.findRequiredViewAsType(source, R.id.card_bar, "field 'cardBar'", CardView.class);
    target.maxText = Utils.findRequiredViewAsType(source, R.id.max_text, "field 'maxText'", TextView.class);
    target.currentText = Utils.findRequiredViewAsType(source, R.id.current_text, "field 'currentText'", TextView.class);
    target.percentText = Utils.findRequiredViewAsType(source, R.id.percent_text, "field 'percentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightTestFragment target = this.target;
    // Calling unbind twice throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the fragment with no references to these views.
    target.progressBar = null;
    target.cardBar = null;
    target.maxText = null;
    target.currentText = null;
    target.percentText = null;
  }
}
