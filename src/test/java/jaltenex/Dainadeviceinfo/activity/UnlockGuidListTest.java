/*
 * Walks the unlock-guide flow. UnlockGuidList lists fifteen headings, and a tapped heading starts
 * UnlockGuidActivity with its zero-based index as the "position" extra. That screen shows the
 * matching heading and description, and Back returns to the list. The intent recorded from the
 * list is fed into a second activity build, so the test checks that both screens map the same
 * index to the same strings.
 */
package jaltenex.Dainadeviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dainaapp.mobilesecretcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlockGuidListTest {

    @Test
    public void listsFifteenHeadingsAChosenOneShowsItsTextAndBackReturnsToTheList() {
        UnlockGuidList guide = Robolectric.buildActivity(UnlockGuidList.class).setup().get();
        RecyclerView list = guide.findViewById(R.id.GuidHeadRecyclerview);
        assertEquals(15, list.getAdapter().getItemCount());
        // The list is zero-based and the string names start at one, so index 14 holds guid15head.
        assertEquals(guide.getString(R.string.guid15head), guide.guidHeadings.get(14));

        // Scrolling and then idling lays out row 10, so findViewHolderForAdapterPosition finds a
        // holder instead of returning null.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        TextView heading = (TextView) list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals(guide.getString(R.string.guid11head), heading.getText().toString());
        heading.performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(UnlockGuidActivity.class.getName(), intent.getComponent().getClassName());
        // Index 10 is the eleventh entry, which is why the detail screen must show the guid11
        // strings.
        assertEquals(10, intent.getIntExtra("position", -1));

        UnlockGuidActivity entry = Robolectric.buildActivity(UnlockGuidActivity.class, intent).setup().get();
        assertEquals(guide.getString(R.string.guid11head), ((TextView) entry.findViewById(R.id.Guidehead)).getText().toString());
        assertEquals(guide.getString(R.string.guid11des), ((TextView) entry.findViewById(R.id.guide_description)).getText().toString());

        // Back returns to the list below, clearing the guide, instead of stacking a new list.
        entry.onBackPressed();
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(UnlockGuidList.class.getName(), back.getComponent().getClassName());
        // The flags must be exactly these two and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }
}
