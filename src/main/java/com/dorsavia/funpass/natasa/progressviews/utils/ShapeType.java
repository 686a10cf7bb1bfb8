/*
 * Progress view kinds; ProgressViewFactory.getShape maps each one to a view class.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

public enum ShapeType {
    CIRCLE,
    ARC,
    LINE,
    SEGMENT_CIRCLE
}
