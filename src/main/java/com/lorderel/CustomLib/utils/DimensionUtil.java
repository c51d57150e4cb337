package com.lorderel.CustomLib.utils;

import android.content.Context;

public class DimensionUtil {

    /**
     * Density-independent pixels to pixels, rounded: 1.5dp at density 2 gives 3.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
