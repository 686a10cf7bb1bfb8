/*
 * Start point options for progress drawing, each carrying a fixed int read through getValue.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

public enum ProgressStartPoint {
    DEFAULT(-90),
    LEFT(180),
    RIGHT(0),
    BOTTOM(90);

    int value;

    ProgressStartPoint(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
