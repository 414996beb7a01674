// Stand-in for GraphView (com.jjoe64:graphview, not served by Maven Central; see README): a small
// working view that draws each added series as a line scaled to its own range.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
    private final List<LineGraphSeries<DataPoint>> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
    }

    public void addSeries(LineGraphSeries<DataPoint> s) {
        s.graph = this;
        series.add(s);
        invalidate();
    }

    /**
     * Draws only a line per series, scaled to that series' own x and y range, with no grid, axis
     * labels or shared viewport, unlike the library's GraphView, which draws labels and a common
     * viewport.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (LineGraphSeries<DataPoint> s : series) {
            List<DataPoint> points = s.points;
            if (points.isEmpty()) continue;
            double minX = points.get(0).getX(), maxX = points.get(points.size() - 1).getX();
            double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (DataPoint p : points) {
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
            double spanX = Math.max(maxX - minX, 1), spanY = Math.max(maxY - minY, 1);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < points.size(); i++) {
                float x = (float) ((points.get(i).getX() - minX) / spanX * getWidth());
                float y = (float) (getHeight() - (points.get(i).getY() - minY) / spanY * getHeight());
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
