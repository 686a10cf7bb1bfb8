/*
 * Line orientation options, each carrying a fixed int code returned by getValue.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

public enum ProgressLineOrientation {
    HORIZONTAL(0),
    VERTICAL(1);

    int value;

    private ProgressLineOrientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
