// Stand-in for Croller (com.sdsmdg.harjot:croller, not served by Maven Central; see README): a
// small working knob. Touching it sets the progress from the angle, clockwise from the top, and
// tells the progress listener.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress = 0;
    private onProgressChangedListener listener;

    /**
     * Croller's own XML attributes are not read here, unlike the library's knob, which takes its
     * colours, label and range from them; only View's attributes apply.
     */
    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        progress = Math.max(0, Math.min(max, progress));
        if (progress == this.progress) return;
        this.progress = progress;
        invalidate();
        if (listener != null) listener.onProgressChanged(progress);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        setProgress((int) Math.round((angle + 360) % 360 / 360 * max));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        double a = Math.toRadians(360.0 * progress / Math.max(max, 1));
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(a) * r), cy - (float) (Math.cos(a) * r), paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf(progress), cx, cy - r / 3, paint);
    }
}
