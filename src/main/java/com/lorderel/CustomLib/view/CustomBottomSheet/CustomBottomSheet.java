/*
 * Shows a bottom-sheet dialog whose content area starts at half the screen height and is arranged
 * by an integer type chosen at construction: a plain added view, a one- or two-column
 * RecyclerView, a view without the confirm row, or a step-by-step tab flow. In the tab flow,
 * addView appends a step and hides earlier step views. Tapping an earlier tab goes through
 * changeTab, which drops every later step from the TabLayout and from the parallel lists holding
 * each step's tab, view, title, listener, count and button flag, so the lists stay indexed by tab
 * position. An optional salary mode adds a header link that swaps the content for a description
 * text and back.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.framework.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.utils.TextMethod;

import java.util.ArrayList;

public class CustomBottomSheet extends BottomSheetDialog {
    protected Context mContext;

    protected TextView titleText;
    protected TabLayout tabLayout;

    protected LinearLayout mAddViewLayout;
    protected LinearLayout mAddCustomViewLayout;
    protected LinearLayout mCustomLayoutCtrl;
    protected ImageButton closeButton;
    protected Button mCheckButton;
    protected TextView tvDescription;
    protected RecyclerView recyclerView;
    protected RelativeLayout tabLinearLayout;
    protected RelativeLayout mCheckButtonLayout;
    protected RelativeLayout moreLayout;
    protected TextView moreText;
    protected RelativeLayout rightLayout;
    protected ImageView book;
    protected TextView rightTextView;
    protected View mView;
    /**
     * Read once by checkUserType, where 0, 1, 2, 4 and 8 are handled; any other value leaves the
     * inflated layout as it is.
     */
    protected int mType;
    protected View.OnClickListener onClickListener;
    protected View.OnClickListener onBtnCloseListener;
    protected String title;
    /**
     * Parallel per-step lists for the tab flow: entry i belongs to the tab at position i, and
     * changeTab trims all of them together when a tab is tapped.
     */
    protected ArrayList<CustomTab> customTabArrayList = new ArrayList<>();
    protected ArrayList<View> customViewArrayList = new ArrayList<>();
    protected ArrayList<String> customStringArrayList = new ArrayList<>();
    protected ArrayList<View.OnClickListener> customOnClickListenerArrayList = new ArrayList<>();
    protected ArrayList<Integer> customIntArrayList = new ArrayList<>();
    /**
     * Defaults to true, so a type-8 sheet built without an isButton argument shows the confirm
     * button on its first step.
     */
    protected boolean isShowButton = true;
    protected ArrayList<Boolean> customBooleanArrayList = new ArrayList<>();
    protected boolean isSalary = false;
    protected boolean isExpSalary = false;
    /**
     * Starts true and is cleared the first time any tab is tapped; callers read it through
     * getIsFirst.
     */
    protected boolean isFirst = true;
    /**
     * A null color keeps the defaults, which are black and gray tabs and the layout's own title
     * color.
     */
    protected Integer nowTabColor = null;
    protected Integer notNowTabColor = null;
    protected Integer bottoomSheetTitleColor = null;

    /**
     * The tag is the tab's position, taken from the tab count in addView. It stays equal to the
     * position because new tabs are appended and changeTab removes every tab after the tapped one.
     */
    private View.OnClickListener tabClickListener = (v) -> {
        changeTab((Integer) v.getTag());
    };

    /**
     * Default close action; showDescription restores it after showing the wage explanation unless a
     * custom close listener was set.
     */
    protected View.OnClickListener mCloseBtnListener = v -> {
        dismiss();
    };

    public CustomBottomSheet(@NonNull Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
        setupView();
    }

    public CustomBottomSheet(@NonNull Context context, int type, View v) {
        super(context);
        mContext = context;
        mType = type;
        mView = v;
        setupView();
    }

    /**
     * Passes null colors, so tabs fall back to CustomTab's black and gray.
     */
    public CustomBottomSheet(@NonNull Context context, int type, String title, View.OnClickListener listener, View v, boolean isButton) {
        this(context, type, title, listener, v, isButton, null, null, null);
    }

    /**
     * Only this constructor fills title, listener and isShowButton, which type 8 needs for its
     * first step. Every field is assigned before setupView because checkUserType reads them.
     */
    public CustomBottomSheet(@NonNull Context context, int type, String title, View.OnClickListener listener, View v, boolean isButton, Integer nowTabColor, Integer notNowTabColor, Integer bottoomSheetTitleColor) {
        super(context);
        mContext = context;
        mType = type;
        this.title = title;
        onClickListener = listener;
        mView = v;
        isShowButton = isButton;
        this.nowTabColor = nowTabColor;
        this.notNowTabColor = notNowTabColor;
        this.bottoomSheetTitleColor = bottoomSheetTitleColor;
        setupView();
    }

    /**
     * Runs from each constructor, so an override in a subclass executes before that subclass's own
     * field initializers.
     */
    protected void setupView() {
        this.setContentView(R.layout.view_custombottomsheet);

        // Makes the Material sheet container transparent, so it paints no background of its own
        // behind the inflated content.
        this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));

        // getting the height of window
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The cast above requires the context to be a BaseActivity, or construction throws
        // ClassCastException. For example, a display 1920 pixels high gives a 960-pixel content
        // area.
        int deviceHeight = displaymetrics.heightPixels;
        int setHeight = deviceHeight / 2;

        titleText = findViewById(R.id.bottomtitle);
        tabLayout = findViewById(R.id.tab);
        tabLinearLayout = findViewById(R.id.tab_layout);
        recyclerView = (RecyclerView) findViewById(R.id.bottom_sheet_recyclerview);
        mAddViewLayout = (LinearLayout) findViewById(R.id.addViewLayout);
        mAddCustomViewLayout = (LinearLayout) findViewById(R.id.addCustomViewLayout);

        mCheckButtonLayout = (RelativeLayout) findViewById(R.id.bottom_check_layout);
        mCustomLayoutCtrl = (LinearLayout) findViewById(R.id.custom_view_ctrl);
        mCheckButton = (Button) findViewById(R.id.bottom_check_button);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        moreText = (TextView) findViewById(R.id.more_text);

        rightLayout = (RelativeLayout) findViewById(R.id.rightLayout);
        book = (ImageView) findViewById(R.id.book);
        tvDescription = (TextView) findViewById(R.id.description);
        rightTextView = (TextView) findViewById(R.id.right_text_view);
        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        // Installs the default dismiss action; setOnBtnCloseListener and showDescription may
        // replace it later.
        closeButton.setOnClickListener(mCloseBtnListener);
        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_clean));
        mCheckButton.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_sure));

        // content area takes half of the window height
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, setHeight);
        mCustomLayoutCtrl.setLayoutParams(params);

        // setting the layout according to the sheet type
        checkUserType();
    }

    /**
     * Types 0 and 4 put mView into mAddViewLayout and hide the list. Type 4 also hides the confirm
     * row and makes the clear text INVISIBLE, so the text keeps its space. Types 1 and 2 only set
     * a layout manager, and the caller supplies the adapter through getRecyclerView.
     */
    protected void checkUserType() {
        switch (mType) {
            case 0:
                recyclerView.setVisibility(View.GONE);

                if (mView != null) {
                    if (mAddViewLayout != null)
                        mAddViewLayout.addView(mView);
                }
                break;
            case 1:
                LinearLayoutManager mltm = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(mltm);
                break;
            case 2:
                // setting the grid layout for the recycler view
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                break;
            case 4:
                mCheckButtonLayout.setVisibility(View.GONE);
                rightTextView.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (mView != null) {
                    if (mAddViewLayout != null)
                        mAddViewLayout.addView(mView);
                }
                break;
            case 8:
                recyclerView.setVisibility(View.GONE);
                tabLinearLayout.setVisibility(View.VISIBLE);
                // Fresh step lists are created before addView records step 0 from the constructor
                // arguments.
                customTabArrayList = new ArrayList<>();
                customViewArrayList = new ArrayList<>();
                customStringArrayList = new ArrayList<>();
                customOnClickListenerArrayList = new ArrayList<>();
                customIntArrayList = new ArrayList<>();
                // The empty nextTitle is never shown, because no earlier tab exists to be
                // relabeled.
                addView(title, onClickListener, "", mView, isShowButton);
                break;
        }
    }

    /**
     * Appends a display-only tab with no tag, click listener or step-list entries. It still counts
     * toward getTabCount, which addView uses as the next tab's tag.
     */
    public void showTab(String str) {
        tabLinearLayout.setVisibility(View.VISIBLE);
        TabLayout.Tab tab = tabLayout.newTab();
        CustomTab tt = new CustomTab(mContext);
        tt.setTabTitle(str);
        tab.setCustomView(tt);
        tabLayout.addTab(tab);
    }

    /**
     * Appends one step to the tab flow. The title, the confirm-button visibility and the listener
     * shared by the confirm button and the clear text all switch to the new step, whose tab starts
     * with the translated prompt. The previous last tab is relabeled with nextTitle and shown
     * unpressed. For example, with one step present, addView(t, l, "A", v, true) relabels tab 0 to
     * "A", adds tab 1 tagged 1 and hides view 0 behind v.
     */
    public void addView(String title, View.OnClickListener listener, String nextTitle, View v, boolean isButton) {
        setBottomSheetTitle(title);
        if (bottoomSheetTitleColor != null) {
            setBottomSheetTitleColor(bottoomSheetTitleColor);
        }
        if (isButton) {
            getCheckButton().setVisibility(View.VISIBLE);
        } else {
            getCheckButton().setVisibility(View.GONE);
        }
        getCheckButton().setOnClickListener(listener);
        getRightTextView().setOnClickListener(listener);


        TabLayout.Tab tab = tabLayout.newTab();
        CustomTab customTab = new CustomTab(mContext, nowTabColor, notNowTabColor);
        customTab.setTabTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_pleaseSelect));
        // Colors are applied after setTabTitle because that call resets the text to black.
        if (nowTabColor != null) {
            customTab.setDividerColor(nowTabColor);
            customTab.setTextColor(nowTabColor);
        }
        // Uses the position the tab is about to occupy; tabClickListener reads it back.
        customTab.setTag(tabLayout.getTabCount());
        customTab.setOnClickListener(tabClickListener);
        if (customTabArrayList != null) {
            if (customTabArrayList.size() > 0) {
                customTabArrayList.get(customTabArrayList.size() - 1).setTabTitle(nextTitle);
                customTabArrayList.get(customTabArrayList.size() - 1).setItemPressed(false);
            }
            customTabArrayList.add(customTab);
        }
        tab.setCustomView(customTab);

        tabLayout.addTab(tab);
        if (customStringArrayList != null) {
            customStringArrayList.add(title);
        }
        if (customOnClickListenerArrayList != null) {
            customOnClickListenerArrayList.add(listener);
        }
        if (customBooleanArrayList != null) {
            customBooleanArrayList.add(isButton);
        }

        // A null view adds a tab without content; a null entry keeps customViewArrayList aligned
        // with the other lists.
        if (v != null) {
            if (mAddViewLayout != null) {
                mAddViewLayout.addView(v);
                if (customViewArrayList != null) {
                    // Earlier step views are hidden rather than removed, so changeTab can show
                    // them again.
                    for (View prev : customViewArrayList) {
                        if (prev != null) {
                            prev.setVisibility(View.GONE);
                        }
                    }
                    customViewArrayList.add(v);
                }
            }
        } else if (customViewArrayList != null) {
            customViewArrayList.add(null);
        }


    }

    /**
     * Returns the flow to step index. Removing from the last position downward keeps the lower
     * indices valid while each list shrinks, and the size checks skip lists holding fewer entries,
     * such as customIntArrayList when setCountArray was not called for every step. For example,
     * with tabs 0 to 2 and a tap on 0, steps 2 and then 1 are removed with their views, and step
     * 0's view, title, listener and button flag are restored.
     */
    private void changeTab(int index) {
        isFirst = false;
        for (int i = tabLayout.getTabCount() - 1; i > index; i--) {
            tabLayout.removeTabAt(i);
            if (customTabArrayList.size() > i) {
                customTabArrayList.remove(i);
            }
            if (customViewArrayList.size() > i) {
                mAddViewLayout.removeView(customViewArrayList.get(i));
                customViewArrayList.remove(i);
            }
            if (customStringArrayList.size() > i) {
                customStringArrayList.remove(i);
            }
            if (customIntArrayList.size() > i) {
                customIntArrayList.remove(i);
            }
            if (customOnClickListenerArrayList.size() > i) {
                customOnClickListenerArrayList.remove(i);
            }
            if (customBooleanArrayList.size() > i) {
                customBooleanArrayList.remove(i);
            }
        }
        // The tapped tab keeps the label that nextTitle gave it; only its pressed look returns.
        if (customTabArrayList.size() > index) {
            customTabArrayList.get(index).setItemPressed(true);
        }
        if (customViewArrayList.size() > index && customViewArrayList.get(index) != null) {
            customViewArrayList.get(index).setVisibility(View.VISIBLE);
        }
        if (customStringArrayList.size() > index) {
            setBottomSheetTitle(customStringArrayList.get(index));
        }
        if (customOnClickListenerArrayList.size() > index) {
            getCheckButton().setOnClickListener(customOnClickListenerArrayList.get(index));
            getRightTextView().setOnClickListener(customOnClickListenerArrayList.get(index));
        }
        if (customBooleanArrayList.size() > index) {
            if (customBooleanArrayList.get(index)) {
                getCheckButton().setVisibility(View.VISIBLE);
            } else {
                getCheckButton().setVisibility(View.GONE);
            }
        }


        // In salary mode, step 0 gets the fixed height and the salary header again. setSalaryView
        // must run after the listeners above, because a later setOnClickListener on the right text
        // would make it clickable again.
        if (isSalary && index == 0) {
            reSetHeight();
            setSalaryView();
        }

        // In the expected-salary variant, every step except index 1 gets the fixed 400dp height,
        // and step 1 keeps its current height.
        if (isExpSalary && index != 1) {
            reSetHeight();
        }
    }

    /**
     * Turns the header into the salary layout. The right text keeps the color from
     * setRightTextViewConfirm, but its text becomes the labor-standards label. The book icon and
     * the right layout appear, and tapping the right layout opens the description.
     */
    private void setSalaryView() {
        setRightTextViewConfirm();
        tvDescription.setVisibility(View.GONE);
        book.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        setBottomSheetTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_salaryWish));
        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_laborStandardsAct));
        rightTextView.setClickable(false);
        rightLayout.setOnClickListener( v-> {
            showDescription();
        });
    }

    /**
     * Swaps the step content for the description text and turns the close button into a back
     * button; mView must be non-null here. Recycler and confirm-button visibility are captured
     * first, so the back action restores each one to its earlier state rather than to a fixed
     * value.
     */
    private void showDescription() {

        mView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.INVISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        final int recyclerVisibility = recyclerView.getVisibility();
        final int checkButtonVisibility = getCheckButton().getVisibility();
        recyclerView.setVisibility(View.GONE);
        getCheckButton().setVisibility(View.GONE);
        setBottomSheetTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_basicWageExplanation));
        getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        getCloseButton().setOnClickListener(v -> {
            getCloseButton().setImageResource(R.drawable.icon_close_16_gray);
            // Restores the listener set through setOnBtnCloseListener if there is one, otherwise
            // the default dismiss.
            if (onBtnCloseListener != null) {
                getCloseButton().setOnClickListener(onBtnCloseListener);
            }else {
                getCloseButton().setOnClickListener(mCloseBtnListener);
            }
            mView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(recyclerVisibility);
            getCheckButton().setVisibility(checkButtonVisibility);
            // Re-applies the salary header, which also restores the title replaced above.
            setSalaryView();
        });
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the text keeps its space in the layout when hidden.
     */
    public void showClearButton(boolean isShow) {
        if (isShow) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setBottomSheetTitle(String str) {
        titleText.setText(str);
    }
    public void setBottomSheetTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * Builds the translated count, places it inside the max-conditions message and colors only
     * that count substring purple.
     */
    public void setMoreCount(int number) {
        String strNumberOfCount = LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_selectCount, number);
        String strCount = LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_maxConditionsReached, strNumberOfCount);
        moreText.setText(TextMethod.changeColorFromText(strCount, strNumberOfCount, ContextCompat.getColor(mContext, R.color.purple)));
    }

    public RelativeLayout getMoreLayout() {
        return moreLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public RelativeLayout getCheckButtonLayout() {
        return mCheckButtonLayout;
    }

    public LinearLayout getAddViewLayout() {
        return mAddViewLayout;
    }

    public LinearLayout getAddCustomViewLayout() {
        return mAddCustomViewLayout;
    }

    public Button getCheckButton() {
        return mCheckButton;
    }

    /**
     * Appends a per-step number that changeTab trims along with the other step lists, so one call
     * per added step keeps its indices aligned with the tabs.
     */
    public void setCountArray(int number) {
        if (customIntArrayList != null) {
            customIntArrayList.add(number);
        }
    }

    public ImageView getBook() {
        return book;
    }

    /**
     * setSalaryView calls this and then overwrites the text, so only the color remains.
     */
    public void setRightTextViewConfirm() {
        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_sure));
        rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
    }

    /**
     * Applied at once and also remembered, so the description's back action restores this listener
     * instead of dismiss.
     */
    public void setOnBtnCloseListener(View.OnClickListener listener) {
        this.onBtnCloseListener = listener;
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(listener);
        }
    }

    /**
     * Turns on the step-0 salary refresh in changeTab and shows the salary header at once. The
     * description opened later hides mView, so mView must be set.
     */
    public void setSalaryTab( String description) {
        isSalary = true;
        tvDescription.setText(description);
        setSalaryView();
    }

    /**
     * Only sets the flag; changeTab applies its effect.
     */
    public void isExpSalary() {
        isExpSalary = true;
    }

    /**
     * Replaces the params with new LinearLayout params that match the parent's width and wrap the
     * content's height.
     */
    public void setHeightWrapContent() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Fixes the content area at 400dp and edits the existing params in place, so their class is
     * unchanged. For example, density 2.0 gives 800.5, truncated to 800 pixels, and density 2.625
     * gives 1050.
     */
    public void reSetHeight() {
        // 400dp converted to pixels, rounded
        int px = (int) (mContext.getResources().getDisplayMetrics().density * 400.0F + 0.5F);
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = px;
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    /**
     * Unlike setHeightWrapContent, this also wraps the width and keeps the existing params object.
     */
    public void setWrapHeight() {
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCustomLayoutCtrl.setLayoutParams(params);
    }
}
