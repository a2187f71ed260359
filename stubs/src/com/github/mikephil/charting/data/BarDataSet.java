// Stand-in for MPAndroidChart 2.x (not served by any registry): a chart is not rendered; it keeps its data and shows it as text.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
