/*
 * Provides a tab label made of a title text and a divider view, inflated from custom_tab_layout.
 * setItemPressed toggles the divider and picks the title color for the selected or unselected
 * state, using the optional color pair from the constructor.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

public class CustomTab extends RelativeLayout {

    private TextView tabTitle;
    private View divider;
    /**
     * Both colors must be non-null for setItemPressed to use them; otherwise it falls back to
     * black and gray.
     */
    private Integer titleColor;
    private Integer noPressedColor;

    public CustomTab(Context context) {
        super(context);
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomTab(Context context, Integer titleColor, Integer noPressedColor) {
        super(context);
        this.titleColor = titleColor;
        this.noPressedColor = noPressedColor;
        initView();
    }

    /**
     * Attaches the inflated layout to this view, so both lookups find children of the tab.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.custom_tab_layout, this);
        tabTitle =  view.findViewById(R.id.tab_title);
        divider =  view.findViewById(R.id.divider);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        tabTitle.setTextColor(color);
    }

    /**
     * Makes the divider INVISIBLE rather than GONE, so an unpressed tab keeps its size.
     */
    public void setItemPressed(boolean pressed)
    {
        divider.setVisibility(pressed ? VISIBLE: INVISIBLE);
        if (titleColor != null && noPressedColor != null) {
            tabTitle.setTextColor(pressed ? titleColor : noPressedColor);
            return;
        }
        tabTitle.setTextColor(pressed ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.gray));
    }

    /**
     * Always resets the title to black, so a custom color must be set after this call.
     */
    public void setTabTitle(String title)
    {
        tabTitle.setText(title);
        tabTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }
}
