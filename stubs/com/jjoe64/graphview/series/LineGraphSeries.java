// Stand-in for GraphView's line series (com.jjoe64:graphview, not served by Maven Central; see
// README): holds the points a GraphView draws, keeping at most the newest maxDataPoints.
package com.jjoe64.graphview.series;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineGraphSeries<E extends DataPoint> {
    public final List<E> points = new ArrayList<>();
    public View graph;

    public void appendData(E dataPoint, boolean scrollToEnd, int maxDataPoints) {
        points.add(dataPoint);
        while (points.size() > maxDataPoints) points.remove(0);
        if (graph != null) graph.invalidate();
    }
}
