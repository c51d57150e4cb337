package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewDiffAdapter;
import dorvovia.app1111.view.Search.SearchList.StickHeaderDecoration;

/**
 * A list with a pinned group header: a vertical RecyclerView and, over its top, the name of the
 * group its first visible row belongs to (StickHeaderDecoration moves and names it as the list
 * scrolls), with a divider line under that header.
 */
public class StickyView extends RelativeLayout {
    private final RecyclerView mRecyclerView;
    private final RelativeLayout stickyView;
    private final TextView stickyText;
    private final View divider;
    private StickHeaderDecoration decoration;

    public StickyView(Context context) {
        this(context, null);
    }

    public StickyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyText = new TextView(context);
        stickyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stickyText.setTextColor(ContextCompat.getColor(context, R.color.gray));
        stickyView = new RelativeLayout(context);
        stickyView.setGravity(Gravity.CENTER_VERTICAL);
        stickyView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        stickyView.setVisibility(GONE);
        // inset as the rows' group titles are (their title_view's 16dp); a margin, as the decoration sets the text's padding
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.text_margin));
        textParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.text_margin));
        stickyView.addView(stickyText, textParams);
        divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        stickyView.addView(divider, dividerParams);
        addView(stickyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /** The pinned header. */
    public RelativeLayout getStickyView() {
        return stickyView;
    }

    /** Hides the line under the pinned header. */
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    /** Rebinds the rows the list shows (after something they depend on changed). */
    public void getJobList() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setStickyViewAdapter(StickyViewAdapter adapter) {
        setDecoration(new StickHeaderDecoration(getContext(), stickyView, stickyText, adapter, null));
        mRecyclerView.setAdapter(adapter);
    }

    public void setStickyViewAdapter(StickyViewDiffAdapter adapter) {
        setDecoration(new StickHeaderDecoration(getContext(), stickyView, stickyText, null, adapter));
        mRecyclerView.setAdapter(adapter);
    }

    private void setDecoration(StickHeaderDecoration newDecoration) {
        if (decoration != null) {
            mRecyclerView.removeItemDecoration(decoration);
        }
        decoration = newDecoration;
        mRecyclerView.addItemDecoration(newDecoration);
    }
}
