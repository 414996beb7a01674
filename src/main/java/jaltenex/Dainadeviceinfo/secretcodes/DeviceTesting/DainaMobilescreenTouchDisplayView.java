/*
 * Draws each active touch pointer as a coloured circle sized by pressure, with a trail of up to 20
 * earlier positions and an id label. onTouchEvent keeps a SparseArray of TouchPoint objects keyed
 * by pointer id. Points are added on down, updated on move, and returned to a shared pool on up or
 * cancel, and a redraw is requested after every event. onDraw reads the same array. While a
 * gesture is active the view is filled white; otherwise only an inset border is drawn.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pools;

public class DainaMobilescreenTouchDisplayView extends View
{
    /**
     * One colour is picked per pointer as id modulo 10; for example, id 12 uses colors[2].
     */
    public final int[] colors = new int[] {
            0xFF33B5E5, 0xFFAA66CC, 0xFF99CC00, 0xFFFFBB33,
            0xFFFF4444, 0xFF0099CC, 0xFF9933CC, 0xFF669900,
            0xFFFF8800, 0xFFCC0000
    };

    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public boolean touching = false;
    public Paint textPaint = new Paint();
    public SparseArray<TouchPoint> touchPoints = new SparseArray<>(10);
    /**
     * Sizes are scaled by density. At density 2, maxRadius is 150 px, pointRadius 14 px and inset
     * 30 px.
     */
    public float maxRadius;
    public float pointRadius;
    public float inset;

    public DainaMobilescreenTouchDisplayView(Context context, AttributeSet attrs) {

        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        maxRadius = 75.0f * density;
        pointRadius = 7.0f * density;
        // Text size is in raw pixels, not scaled by density.
        textPaint.setTextSize(27);
        textPaint.setColor(Color.BLACK);
        inset = 15 * density;
        // The stroke is as wide as the inset and centred on the rect edge, so it covers from half
        // the inset to 1.5 times the inset from each side.
        strokePaint.setStrokeWidth(inset);
        strokePaint.setColor(0xFFFFD060);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // touching is only set by ACTION_DOWN and cleared by ACTION_UP or ACTION_CANCEL, so it
        // spans the whole gesture.
        if (touching) {
            canvas.drawColor(Color.WHITE);
        } else {
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, strokePaint);
        }

        for (int i = 0; i < touchPoints.size(); i++) {
            int id = touchPoints.keyAt(i);
            TouchPoint point = touchPoints.valueAt(i);

            fillPaint.setColor(colors[id % colors.length]);

            // Pressure is capped at 1, so the radius never exceeds maxRadius. For example,
            // pressure 0.4 with maxRadius 150 gives 60.
            float radius = maxRadius * Math.min(point.pressure, 1);
            // The centre is shifted up by half the radius from the touch position.
            canvas.drawCircle(point.posX, point.posY - radius / 2, radius, fillPaint);
            // Set after the main circle, so only the trail dots are half transparent. The next
            // point's setColor restores full alpha, because every entry in colors is opaque.
            fillPaint.setAlpha(125);

            // Slots 0 to trailCount-1 are drawn regardless of trailIndex; the dots are drawn
            // without any order.
            for (int j = 0; j < point.trail.length && j < point.trailCount; j++) {
                PointF p = point.trail[j];
                canvas.drawCircle(p.x, p.y, pointRadius, fillPaint);
            }
            canvas.drawText(point.label, point.posX + radius, point.posY - radius, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // ACTION_DOWN always concerns the first pointer, which is at index 0.
                int pointerIndex = 0;
                int id = event.getPointerId(pointerIndex);
                TouchPoint created = TouchPoint.obtain(
                        event.getX(pointerIndex),
                        event.getY(pointerIndex),
                        event.getPressure(pointerIndex)
                );
                created.label = ("id: " + 0);
                touchPoints.put(id, created);
                touching = true;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerIndex = event.getActionIndex();
                int id = event.getPointerId(pointerIndex);
                TouchPoint created = TouchPoint.obtain(
                        event.getX(pointerIndex),
                        event.getY(pointerIndex),
                        event.getPressure(pointerIndex)
                );
                created.label = ("id: " + id);
                touchPoints.put(id, created);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // At ACTION_UP only the last pointer remains, at index 0.
                int pointerIndex = 0;
                int id = event.getPointerId(pointerIndex);
                TouchPoint removed = touchPoints.get(id);
                touchPoints.remove(id);
                removed.recycle();
                touching = false;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = event.getActionIndex();
                int id = event.getPointerId(pointerIndex);
                TouchPoint removed = touchPoints.get(id);
                touchPoints.remove(id);
                removed.recycle();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // A move event carries every down pointer, so each tracked point is updated in the
                // same pass.
                for (int pointerIndex = 0; pointerIndex < event.getPointerCount(); pointerIndex++) {
                    int id = event.getPointerId(pointerIndex);
                    TouchPoint point = touchPoints.get(id);

                    float prevX = point.posX;
                    float prevY = point.posY;

                    // The old position is stored in ring slot trailIndex before it is overwritten.
                    // With 20 slots, after 25 moves trailIndex is 5 and trailCount is 20.
                    PointF p = point.trail[point.trailIndex];
                    p.x = prevX;
                    p.y = prevY;

                    point.trailIndex = (point.trailIndex + 1) % point.trail.length;
                    point.trailCount = Math.min(point.trailCount + 1, point.trail.length);

                    float newX = event.getX(pointerIndex);
                    float newY = event.getY(pointerIndex);
                    float pressure = event.getPressure(pointerIndex);
                    point.posX = newX;
                    point.posY = newY;
                    point.pressure = pressure;
                }
                break;
            }

            // A cancelled gesture ends like one whose pointers all lifted.
            case MotionEvent.ACTION_CANCEL: {
                // Each point goes back to the pool before the array is emptied.
                for (int i = 0; i < touchPoints.size(); i++) {
                    touchPoints.valueAt(i).recycle();
                }
                touchPoints.clear();
                touching = false;
                break;
            }
        }
        // Schedules onDraw. Returning true keeps the rest of the gesture's events coming to this
        // view.
        postInvalidate();
        return true;
    }

    public static final class TouchPoint {

        /**
         * Spare points shared by all instances, holding at most 10. obtain takes one from here or
         * allocates a new one when the pool is empty.
         */
        public static final Pools.SimplePool<TouchPoint> pool = new Pools.SimplePool<>(10);
        public float posX;
        public float posY;
        public PointF[] trail = new PointF[20];
        public int trailCount = 0;
        public int trailIndex = 0;

        public String label = null;
        public float pressure = 0;

        /**
         * All 20 PointF objects are allocated once, so moves only overwrite their fields.
         */
        public TouchPoint() {
            for (int i = 0; i < trail.length; i++) {
                trail[i] = new PointF();
            }
        }

        /**
         * Only position and pressure are set here. A reused point keeps its old label until the
         * caller assigns one, and its trail counters were reset by recycle.
         */
        public static TouchPoint obtain(float x, float y, float pressure) {
            TouchPoint touchPoint = pool.acquire();
            if (touchPoint == null)
                touchPoint = new TouchPoint();

            touchPoint.posX = x;
            touchPoint.posY = y;
            touchPoint.pressure = pressure;
            return touchPoint;
        }

        /**
         * Zeroing the counters means a reused point draws no trail. The old PointF values stay but
         * are not read.
         */
        public void recycle() {
            trailIndex = 0;
            trailCount = 0;
            pool.release(this);
        }

    }
}
