/*
 * Builds the company rows of a search result list, with an optional footer row at the end for
 * loading the next page or retrying a failed load. The row count is the company list size plus
 * mNextFlag, and getItemViewType sends every position past the list to the footer. Each company
 * row shows the name, district, trade, tag badges, job count and a collect icon, and sends taps to
 * the OnJobListHandle. Binding the footer itself starts the next-page request. Callers set
 * setNextFlag and setNextError and then notify the adapter, because both values are read only
 * during binding.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CompanyData;

import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CompanyListRecycleAdapter extends StickyViewAdapter {


    /**
     * View type for company rows, used for positions below the company list size.
     */
    private static final int TYPE_DATA = 0;
    /**
     * View type for the single footer row, used for any position at or past the company list size.
     */
    private static final int TYPE_LOADING = 1;
    /**
     * Either 0 or 1, added to the item count, so a value of 1 adds exactly one footer row after
     * the last company.
     */
    private int mNextFlag = 0;
    /**
     * Chooses between the retry layout and the loading layout when the footer is bound; clicking
     * retry clears it.
     */
    private boolean isNextError;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * When true, the collect icon is made INVISIBLE, which hides it but keeps its space in the
     * row.
     */
    private boolean isFromMap = false;
    private OnJobListHandle mHandle;
    /**
     * Holds the caller's list itself rather than a copy, so items the caller adds appear once the
     * caller notifies the adapter.
     */
    private ArrayList<CompanyData> mCompanyDataList;
    private final HandpickedClickListener handpickedClickListener;

    private class JobViewHolder extends RecyclerView.ViewHolder {
        public ListSearchCompanyItemBinding binding;

        private ConstraintLayout dataLayout;
        private ConstraintLayout typeLayout;
        private LinearLayout listLayout;
        private CompanyData companyData;
        private AppCompatTextView topText;
        private AppCompatTextView rinitiativeText;
        private AppCompatTextView ltdText;
        private AppCompatTextView foreignText;
        private AppCompatTextView scienceText;
        private TextView companyNameText;
        private TextView companyArea;
        private TextView descriptionText;
        private ImageView collectButton;
        private TextView jobCount;
        private RelativeLayout titleLayout;
        private RelativeLayout jobLayout;

        public JobViewHolder(ListSearchCompanyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            dataLayout = binding.contentLayout;
            listLayout = binding.listlayout;
            typeLayout = binding.typeLayout;
            topText = binding.topText;
            rinitiativeText = binding.rinitiativeText;
            ltdText = binding.ltdText;
            foreignText = binding.foreignText;
            scienceText = binding.science;
            companyNameText = binding.companyNameText;
            companyArea = binding.companyArea;
            descriptionText = binding.descriptionText;
            collectButton = binding.collectButton;
            jobCount = binding.companyJobCount;
            titleLayout = binding.titleView;
            jobLayout = binding.companyJobCountLayout;
            // The handpicked label does not depend on the row's data, so it is set once when the
            // holder is created rather than on every bind.
            binding.handpickedLayout.text.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.home_handPickJob));


        }

    }

    /**
     * Holds the footer views; the loading layout and the error layout swap visibility, and only
     * one is shown at a time.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mainLayout;
        public ViewGroup nextLayout;
        public ViewGroup errorLayout;
        public TextView tvHint;
        public TextView tvLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            nextLayout = itemView.findViewById(R.id.nextLayout);
            errorLayout = itemView.findViewById(R.id.errorLayout);
            tvHint = itemView.findViewById(R.id.tvHint);
            tvLoading = itemView.findViewById(R.id.tvLoading);
        }
    }

    public CompanyListRecycleAdapter(Context context, ArrayList<CompanyData> companyList,boolean isfrommap, OnJobListHandle handle, HandpickedClickListener handpickedClickListener) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.mCompanyDataList = companyList;
        this.mHandle = handle;
        this.isFromMap = isfrommap;
        this.handpickedClickListener = handpickedClickListener;
        // Starts with no footer, so the item count equals the company list size until a caller
        // asks for the next page.
        setNextFlag(false);
    }

    private String getTranslatedText(@StringRes int stringResourceId){
        return LanguageHelper.getINSTANCE().getTranslatedText(stringResourceId);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    private void onItemBindViewHolder(JobViewHolder holder, final int position) {
        // getItemViewType sends only positions below the list size here, so this index is in range
        // when the list has not changed since the count was read.
        final CompanyData data = mCompanyDataList.get(position);

        holder.ltdText.setText(getTranslatedText(R.string.search_publicCompany));
        holder.rinitiativeText.setText(getTranslatedText(R.string.searchResult_happyCompany));
        holder.foreignText.setText(getTranslatedText(R.string.search_foreignCompany));
        holder.scienceText.setText(getTranslatedText(R.string.search_sciencePark));
        holder.topText.setText(getTranslatedText(R.string.search_topThousandCompany));
        holder.companyNameText.setText(getTranslatedText(R.string.g_companyName));
        // Appends the raw count after the translated label with one space, for example a count of
        // 12 gives the label followed by " 12".
        holder.jobCount.setText(getTranslatedText(R.string.searchResult_jobVacancy)+" "+data.getPositionCount());

        holder.companyData = data;
        holder.dataLayout.setVisibility(View.VISIBLE);
        // The name goes through Utils.getHtmlFromTitle and Html.fromHtml so that markup in the
        // name is rendered, and it replaces the label set a few lines above.
        holder.companyNameText.setText(Html.fromHtml(Utils.getHtmlFromTitle(data.getCompanyName())));
        holder.companyArea.setText(data.getDistrict());
        holder.descriptionText.setText(data.getCompanyTrade());

        holder.titleLayout.setVisibility(View.GONE);

        // Views are recycled, so both branches set the icon and its tint; otherwise a row could
        // keep the collected look of an earlier company.
        if (data.isCollected()) {
            holder.collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_24_list_like));
            ColorStateList colorStateList = AppCompatResources.getColorStateList(mContext, R.color.collect_red);
            ImageViewCompat.setImageTintList(holder.collectButton, colorStateList);
        } else {
            holder.collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_drawer_favorite));
            ColorStateList colorStateList = AppCompatResources.getColorStateList(mContext, R.color.new_love);
            ImageViewCompat.setImageTintList(holder.collectButton, colorStateList);
        }
        holder.collectButton.setVisibility((isFromMap ? View.INVISIBLE : View.VISIBLE));
        // Read companies get the read_background colour and all others white, and the list-row
        // click below sets the read flag.
        holder.listLayout.setBackgroundColor(data.isRead() ? ContextCompat.getColor(mContext, R.color.read_background) : ContextCompat.getColor(mContext, R.color.white));


        // The badge container is shown when at least one flag is set; each badge then gets its own
        // visibility in both branches, because a recycled row may still show badges from another
        // company.
        if(data.isLtd()||data.isHappiness()||data.isForeign()||data.isScience()||data.isTop())
        {
            holder.typeLayout.setVisibility(View.VISIBLE);
            if(data.isLtd())
                holder.ltdText.setVisibility(View.VISIBLE);
            else
                holder.ltdText.setVisibility(View.GONE);

            if (data.isHappiness())
                holder.rinitiativeText.setVisibility(View.VISIBLE);
            else
                holder.rinitiativeText.setVisibility(View.GONE);

            if (data.isForeign())
                holder.foreignText.setVisibility(View.VISIBLE);
            else
                holder.foreignText.setVisibility(View.GONE);

            if (data.isScience())
                holder.scienceText.setVisibility(View.VISIBLE);
            else
                holder.scienceText.setVisibility(View.GONE);

            if (data.isTop())
                holder.topText.setVisibility(View.VISIBLE);
            else
                holder.topText.setVisibility(View.GONE);
        }
        else
            holder.typeLayout.setVisibility(View.GONE);
        // The handpicked strip appears only for a non-empty URL, and a tap passes the whole
        // CompanyData to the listener given to the constructor.
        if (!TextUtils.isEmpty(data.getHandpickedUrl())) {
            holder.binding.handpickedLayout.getRoot().setVisibility(View.VISIBLE);
            holder.binding.handpickedLayout.getRoot().setOnClickListener(view -> {
                handpickedClickListener.onHandpickedClick(data);
            });
        } else {
            holder.binding.handpickedLayout.getRoot().setVisibility(View.GONE);
        }
        // The listener keeps the position and data from this bind and uses them when the tap
        // happens.
        holder.collectButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The scale animation plays only when a handle exists to receive the collect
                // event.
                if(mHandle != null) {
                    mHandle.onClickCollect(position, data);
                    ScaleAnimation an = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.collect_click);
                    holder.collectButton.startAnimation(an);
                }
            }
        });

        holder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handle is told first, then the read flag is set and the row is notified;
                // that change has no payload, so it triggers a full rebind and the background
                // switches to read_background.
                mHandle.onClickJobItem(position, holder.companyData);
                data.setRead(true);
                notifyItemChanged(position);
            }
        });

        // The selected state reflects whether the company has openings, which the layout's
        // drawables can use to style the job-count area.
        holder.jobLayout.setSelected(data.getPositionCount()>0);

        holder.jobLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of zero makes the tap do nothing, so onClickJobMore is reached only for
                // companies with at least one opening.
                if(data.getPositionCount()>0) {
                    mHandle.onClickJobMore(position, holder.companyData);

                }
            }
        });

    }

    /**
     * Each bind of the footer either shows retry or asks for more data, so scrolling the footer
     * into view is what starts the next page request.
     */
    private void onLoadingBindViewHolder(LoadingViewHolder holdernew) {
        holdernew.tvHint.setText(getTranslatedText(R.string.searchResult_unableToConnectTapToRetry));
        holdernew.tvLoading.setText(getTranslatedText(R.string.searchResult_loading));
        if (isNextError) {
            holdernew.nextLayout.setVisibility(View.GONE);
            holdernew.errorLayout.setVisibility(View.VISIBLE);
            // Retry clears the error flag before calling the handle, so the next footer bind shows
            // the loading layout instead of the retry layout.
            holdernew.errorLayout.setOnClickListener(v -> {
                isNextError = false;
                if (mHandle != null)
                    mHandle.onErrorClickHandle();

            });
        } else {
            holdernew.nextLayout.setVisibility(View.VISIBLE);
            holdernew.errorLayout.setVisibility(View.GONE);
            // This is called on every footer bind, so a rebind while a page is already loading
            // calls onLoadMoreLHandle again.
            if (mHandle != null)
                mHandle.onLoadMoreLHandle();
        }
    }

    /**
     * Example: with 20 companies and the footer enabled, positions 0 to 19 are data and position
     * 20 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mCompanyDataList.size())
            return TYPE_DATA;
        else
            return TYPE_LOADING;
    }

    @Override
    public boolean isItemHeader(int pos) {
        // No position is reported as a header, and every group name is empty.
        return false;
    }

    @Override
    public String getGroupName(int pos) {
        return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payload) {
        // Only a bind without a payload does anything; a partial update leaves the row as it was.
        if (payload == null || payload.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 companies with setNextFlag(true) give 21 items, and with false give 20.
        return mCompanyDataList.size() + mNextFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Company rows are inflated through view binding with the parent's context; the footer
        // uses the inflater from the constructor and the list_error_item layout.
        if (viewType == TYPE_DATA) {
            ListSearchCompanyItemBinding itemBinding = ListSearchCompanyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            holder = new JobViewHolder(itemBinding);
        } else {
            View view = mInflater.inflate(R.layout.list_error_item, viewGroup, false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, which comes from the view type chosen in onCreateViewHolder, decides
        // which bind routine runs.
        if (holder instanceof JobViewHolder) {
            JobViewHolder holdernew = (JobViewHolder) holder;
            onItemBindViewHolder(holdernew, position);
        } else {
            LoadingViewHolder holdernew = (LoadingViewHolder) holder;
            onLoadingBindViewHolder(holdernew);
        }
    }

    /**
     * Read only when the footer is bound, so the caller must notify the footer position for the
     * change to appear.
     */
    public void setNextError(boolean showError) {
        isNextError = showError;
    }

    /**
     * Changes the item count at once, so the caller must send a matching insert or remove
     * notification for the footer position.
     */
    public void setNextFlag(boolean showLoad) {
        mNextFlag = (showLoad) ? 1 : 0;
    }

    /**
     * Receives the company whose handpicked strip was tapped.
     */
    public interface HandpickedClickListener {
        void onHandpickedClick(CompanyData companyData);
    }
}
