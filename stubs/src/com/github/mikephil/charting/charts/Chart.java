// Stand-in for MPAndroidChart 2.x (not served by any registry): a chart is not rendered; it keeps its data and shows it as text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.data.ChartData;

public class Chart<T extends ChartData<?>> extends TextView {
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        setText(data.toString());
    }

    public T getData() {
        return data;
    }

    public void setDescription(String desc) {
    }

    public void animateY(int durationMillis) {
    }
}
