package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting), which no registry serves: only the rounding kinds this app's data sets name. */
public final class DataSet {

    private DataSet() {
    }

    /** How an x lookup picks an entry when no entry has that exact x. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }
}
