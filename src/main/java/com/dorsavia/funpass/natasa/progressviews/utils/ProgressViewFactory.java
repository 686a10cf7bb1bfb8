/*
 * Builds a new progress view for a requested shape type, using the Context given when the factory
 * is constructed.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

import android.content.Context;

import com.dorsavia.funpass.natasa.progressviews.ArcProgressBar;
import com.dorsavia.funpass.natasa.progressviews.CircleProgressBar;
import com.dorsavia.funpass.natasa.progressviews.CircleSegmentBar;
import com.dorsavia.funpass.natasa.progressviews.LineProgressBar;
import com.dorsavia.funpass.natasa.progressviews.ProgressView;

public class ProgressViewFactory {
    private Context context;

    public ProgressViewFactory(Context context) {
        this.context = context;
    }

    /**
     * Creates a new view on each call and caches nothing. All four ShapeType values have a branch,
     * so only a null type returns null. An enum value added later without a branch would also
     * return null, so callers should check the result.
     */
    public ProgressShape getShape(ShapeType shapeType) {
        ProgressView shape = null;
        if (shapeType != null) {
            if (shapeType.equals(ShapeType.ARC)) {
                shape = new ArcProgressBar(this.context);
            } else if (shapeType.equals(ShapeType.CIRCLE)) {
                shape = new CircleProgressBar(this.context);
            } else if (shapeType.equals(ShapeType.SEGMENT_CIRCLE)) {
                shape = new CircleSegmentBar(context);
            } else if (shapeType.equals(ShapeType.LINE)) {
                shape = new LineProgressBar(context);
            }
        }
        return shape;
    }
}
