// Stand-in for MPAndroidChart 2.x (not served by any registry): a chart is not rendered; it keeps its data and shows it as text.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, dataSet);
    }
}
