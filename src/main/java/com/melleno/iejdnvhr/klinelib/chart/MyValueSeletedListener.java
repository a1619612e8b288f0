package com.melleno.iejdnvhr.klinelib.chart;

import com.melleno.iejdnvhr.klinelib.model.HisData;

/**
 * Told when the user touches a bar or minute of a chart, and when the touch is lifted.
 */
public interface MyValueSeletedListener {

    /**
     * @param data  the touched bar or minute
     * @param value its close price
     */
    void onMyValueSelected(HisData data, double value);

    /**
     * Called once the touch is lifted; from then on no bar or minute is chosen.
     */
    void onMyNothingSelected();
}
