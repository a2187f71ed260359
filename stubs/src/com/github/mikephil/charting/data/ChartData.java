// Stand-in for MPAndroidChart 2.x (not served by any registry): a chart is not rendered; it keeps its data and shows it as text.
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<String> xVals;
    private final T dataSet;

    public ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }

    /** One line per entry: its x label and its value. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Entry e : dataSet.getYVals()) {
            text.append(xVals.get(e.getXIndex())).append(": ").append(e.getVal()).append('\n');
        }
        return text.toString();
    }
}
