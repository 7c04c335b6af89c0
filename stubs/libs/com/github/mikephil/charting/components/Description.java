// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart), which no
// reachable registry serves: the text the chart writes in its bottom-right corner (empty: none).
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
