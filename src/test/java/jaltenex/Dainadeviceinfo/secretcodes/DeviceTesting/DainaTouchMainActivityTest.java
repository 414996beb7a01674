/*
 * Drives DainaTouchMainActivity's touch display view with built multi-touch events under
 * Robolectric. It checks that one TouchPoint is tracked per pointer and that a move updates the
 * position while the trail keeps the old one. It also checks that lifting every pointer empties
 * the list, clears touching, and hands the last point back out from TouchPoint.obtain with its
 * trail reset.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DainaTouchMainActivityTest {

    /**
     * Builds a MotionEvent from x,y pairs, one pointer per pair, whose id equals its index, all at
     * pressure 0.5; for example (10, 20, 50, 60) gives pointer 0 at (10,20) and pointer 1 at
     * (50,60), and an odd last value is dropped by the integer division.
     */
    private static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 0.5f;
        }
        // Down and event time, meta and button state, device, edge flags, source and flags are all
        // zero, with x and y precision 1.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void drawsEachPointerAndRecyclesItsPoint() {
        DainaTouchMainActivity activity = Robolectric.setupActivity(DainaTouchMainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of the content frame as the display view, so the cast fails if the
        // activity sets another layout.
        DainaMobilescreenTouchDisplayView view = (DainaMobilescreenTouchDisplayView) content.getChildAt(0);
        // Puts pointer index 1 into the action's index bits, so ACTION_POINTER_DOWN | second
        // reports the second finger going down.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 50, 60));
        assertEquals(2, view.touchPoints.size());
        assertEquals("id: 1", view.touchPoints.get(1).label);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 15, 25, 55, 65));
        DainaMobilescreenTouchDisplayView.TouchPoint moved = view.touchPoints.get(1);
        assertEquals(55f, moved.posX, 0f);
        // After the move from (50,60) to (55,65), the point is at x 55 while its first trail entry
        // still holds x 50.
        assertEquals(50f, moved.trail[0].x, 0f);

        // Keeps pointer 0's point before both lifts so the pool check below can compare by
        // identity.
        DainaMobilescreenTouchDisplayView.TouchPoint first = view.touchPoints.get(0);
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, 15, 25, 55, 65));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 15, 25));
        assertEquals(0, view.touchPoints.size());
        assertFalse(view.touching);

        // the last point put back is the next one handed out, with its trail cleared
        assertSame(first, DainaMobilescreenTouchDisplayView.TouchPoint.obtain(1, 2, 1));
        assertEquals(0, first.trailCount);
    }
}
