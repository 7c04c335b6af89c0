// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart), which no reachable
// registry serves: the slices of a pie with their colours (used in turn) and the size, in dp, of
// the value written on each slice (0 writes none).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 17f;

    /** The label names the set in the legend, which draws colours only, so it is not kept. */
    public PieDataSet(List<PieEntry> yVals, String label) {
        this.entries = yVals;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
