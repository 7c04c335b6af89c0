// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart), which no reachable
// registry serves: whether the chart draws its legend, a row of the slice colours under the pie.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
