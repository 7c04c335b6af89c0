// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart), which no reachable
// registry serves: the data a PieChart draws, one PieDataSet.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
