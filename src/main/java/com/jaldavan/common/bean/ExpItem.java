/*
 * Pairs a data item with its view, position, and start and end times.
 */
package com.jaldavan.common.bean;

import android.view.View;

public class ExpItem<T> {
    public long endTime;
    public long startTime;
    public View itemView;
    public T data;
    public int position;

}
