/*
 * Draws two filled sine waves, a half-transparent back wave under an opaque front one, and scrolls
 * them by advancing a phase each frame. A FrameLoop runnable, posted when the window becomes
 * visible and removed when it goes GONE, rebuilds both paths about every 16 ms and invalidates the
 * view; onDraw then fills the back path and the front path over it. Geometry is computed once, on
 * the first layout or window focus after the view has a width.
 */
package jaltenex.Dainadeviceinfo.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dainaapp.mobilesecretcode.R;

public class WaveView extends View {


    public Paint backPaint = new Paint();
    public Paint frontPaint = new Paint();
    public Path backPath = new Path();
    public Path frontPath = new Path();
    /**
     * Set two pixels below the view's bottom; both paths start and end there, so each fill closes
     * below the visible area.
     */
    public int baseY;
    public int left;
    public int right;
    public float speed;
    public int strokeWidth;
    public float endX;
    public float wavelength;
    /**
     * Equals 2π / wavelength, so sin(waveNumber·x) repeats every wavelength pixels; it stays 0
     * until computeGeometry runs.
     */
    public double waveNumber;
    public int amplitude;
    public float backPhase;
    public float frontPhase = 0.0f;
    public int backColor;
    public float wavelengthRatio;
    /**
     * Replaced on every visibility change other than GONE.
     */
    public FrameLoop frameLoop;

    public class FrameLoop implements Runnable {
        @Override
        public void run() {
            synchronized (WaveView.this) {

                long currentTimeMillis = System.currentTimeMillis();
                WaveView.updatePaths(WaveView.this);
                WaveView.this.invalidate();

                // Schedule the next frame about 16 ms after this one started
                long delay = 16 - (System.currentTimeMillis() - currentTimeMillis);
                // Example: a rebuild that took 5 ms posts the next frame 11 ms later, and one over
                // 16 ms posts with no delay.
                WaveView.this.postDelayed(this, delay < 0 ? 0 : delay);


            }
        }
    }

    public WaveView(Context context, AttributeSet attributeSet) {
        // Null is passed for the attributes, so XML attributes on the view are not applied; only
        // the waveViewStyle theme attribute styles it.
        super(context, null, R.attr.waveViewStyle);
        // Each frame moves the phase 0.1 rad; the wave swings 30 px each way and is half the
        // width long.
        this.speed = 0.1f;
        this.amplitude = 30;
        this.wavelengthRatio = 0.5f;
        this.backColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.backPaint.setColor(this.backColor);
        // Alpha 125 of 255 leaves the back wave about half transparent, so it shows through beside
        // the opaque front wave.
        this.backPaint.setAlpha(125);
        this.backPaint.setAntiAlias(true);
        this.frontPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        this.frontPaint.setAntiAlias(true);
    }


    // Advances both wave phases and rebuilds the front and back sine paths
    public static void updatePaths(WaveView waveView) {

        waveView.frontPath.reset();
        waveView.backPath.reset();
        float backX = 0.0f;
        float frontX = 0.0f;
        if (waveView.backPhase > Float.MAX_VALUE) {
            waveView.backPhase = 0.0f;
        } else {
            // At 0.1 per frame and about 60 frames a second the phase rises about 6 rad, roughly
            // one full cycle, each second.
            waveView.backPhase += waveView.speed;
        }
        if (waveView.frontPhase > Float.MAX_VALUE) {
            waveView.frontPhase = 0.0f;
        } else {
            waveView.frontPhase+=waveView.speed;
        }
        waveView.frontPath.moveTo(waveView.left, waveView.baseY);
        // Samples every 20 px from x = 0 to endX, 20 px past the right edge. y = amplitude·(sin +
        // 1) runs from 0 to 60 px with amplitude 30.
        while (frontX <= waveView.endX) {
            // The extra 5 rad offsets the front wave from the back one so their crests do not line
            // up.
            double sin = Math.sin((waveView.waveNumber * frontX) + waveView.frontPhase + 5.0d);
            waveView.frontPath.lineTo(frontX, (float) ((sin * waveView.amplitude) + waveView.amplitude));
            frontX+=20.0f;
        }

        // Dropping back to the baseline closes the shape so the paint fills the area under the
        // wave.
        waveView.frontPath.lineTo(waveView.right, waveView.baseY);
        waveView.backPath.moveTo(waveView.left, waveView.baseY);
        while (backX <= waveView.endX) {
            double sin = Math.sin((waveView.waveNumber * backX) + waveView.backPhase);
            waveView.backPath.lineTo(backX, (float) ((sin * waveView.amplitude) + waveView.amplitude));
            backX+=20.0f;
        }
        waveView.backPath.lineTo(waveView.right, waveView.baseY);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The back path is drawn first so the front wave paints over it.
        canvas.drawPath(this.backPath, this.backPaint);
        canvas.drawPath(this.frontPath, this.frontPaint);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public final void computeGeometry() {
        // Skipped while the width is 0, which leaves wavelength at 0 so onLayout or a focus change
        // tries again. Example: width 1080 gives wavelength 540, endX 1100 and waveNumber about
        // 0.01164.
        if (getWidth() != 0) {
            this.wavelength = getWidth() * this.wavelengthRatio;
            // The paths are drawn in the view's own coordinates, whatever its place in the parent.
            this.left = 0;
            this.right = getWidth();
            this.baseY = getHeight() + 2;
            this.endX = this.right + 20.0f;
            this.waveNumber = 2 * Math.PI / this.wavelength;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only while wavelength is 0, so a later size change keeps the first geometry.
        if (this.wavelength == 0.0f) {
            computeGeometry();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && this.wavelength == 0.0f) {
            computeGeometry();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE still restarts the loop.
        if (View.GONE == visibility) {
            removeCallbacks(this.frameLoop);
        } else {
            // Removing the old loop before posting keeps at most one running; otherwise each
            // visibility change would add a loop and advance the phase several times per frame.
            removeCallbacks(this.frameLoop);
            this.frameLoop = new FrameLoop();
            post(this.frameLoop);
        }
    }
}
