/*
 * Drives the job search result list. Positions below mJobList.size() are job rows, and one extra
 * row follows while setNextFlag(true) is in force. That extra row shows a spinner that asks
 * mHandle for the next page on each bind, or, after setNextError(true), a tap-to-retry message.
 * Job rows use a short or long layout chosen by isShowBottom; both go through bindCommon for the
 * shared views and click handlers, and the long one adds the job's content and an apply button.
 * For the sticky header, getGroupName buckets rows by district or by days since posting, and
 * isItemHeader marks each row whose bucket differs from the row above.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.newapi.element.Role;

import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback;
import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ListErrorItemBinding;
import dorvovia.app1111.databinding.ListSearchWorkItemBinding;
import dorvovia.app1111.databinding.ListSearchWorkItemLargeBinding;
import dorvovia.app1111.helper.JobViewHelper;
import dorvovia.app1111.helper.TestHelper;
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheet;
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The job search result list: the jobs of mJobList, then a loading/error row while a next page
 * exists. Rows are short, or long with the job's content and an apply button (changeType). With
 * fieldSort 2 (work area) or 3 (update time) the rows fall into groups for the sticky header.
 */
public class JobSearchListRecycleAdapter extends StickyViewAdapter {

    /**
     * View types returned by getItemViewType: the short job row, the long job row, and the
     * trailing loading/error row.
     */
    private static final int TYPE_DATA = 0;
    private static final int TYPE_DATA_LARGE = 1;
    private static final int TYPE_LOADING = 2;
    /**
     * The fieldSort values that turn grouping on; with any other value every row gets the empty
     * group name, so no headers appear.
     */
    private static final int SORT_WORK_AREA = 2;
    private static final int SORT_UPDATE_TIME = 3;

    private final Context mContext;
    /**
     * Held by reference, so jobs the caller adds to its own list show up here at the next notify.
     */
    private final ArrayList<JobData> mJobList;
    /** Custom-match results: hiding a company or excluding a trade changes no search, so no menu. */
    private final boolean isMatchFun;
    /**
     * mHandle and mButtonCallback may be null and are checked at each use below.
     */
    private final OnJobListHandle mHandle;
    private final MenuBottomSheetIDListener mMenuListener;
    private final JobSearchListButtonCallback mButtonCallback;
    private OnApplicationBoxButtonClickListener onApplicationBoxButtonClickListener;
    /**
     * Either 0 or 1, added to getItemCount so the extra row exists only while a next page is
     * expected; e.g. 20 jobs with the flag on give 21 rows, and position 20 is TYPE_LOADING.
     */
    private int mNextFlag = 0;
    /**
     * Chooses what the extra row shows; a tap on the error row clears it.
     */
    private boolean isNextError;
    private boolean isShowBottom;
    private boolean isHideMenu;
    private int type;
    private int fieldSort;

    public interface OnApplicationBoxButtonClickListener {
        void onApplicationBoxButtonClick(int position, JobData data);
    }

    public JobSearchListRecycleAdapter(Context context, ArrayList<JobData> jobList, boolean isMatchFun,
                                       OnJobListHandle handle, MenuBottomSheetIDListener menuListener,
                                       JobSearchListButtonCallback buttonCallback) {
        this.mContext = context;
        // A null list becomes an empty one, so size() and get() below never see null.
        this.mJobList = jobList == null ? new ArrayList<>() : jobList;
        this.isMatchFun = isMatchFun;
        this.mHandle = handle;
        this.mMenuListener = menuListener;
        this.mButtonCallback = buttonCallback;
    }

    /**
     * Texts come from LanguageHelper's singleton by resource id, not from mContext's resources.
     */
    private String getTranslatedText(@StringRes int resId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resId);
    }

    public void setOnApplicationBoxButtonClickListener(OnApplicationBoxButtonClickListener listener) {
        this.onApplicationBoxButtonClickListener = listener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFieldSort() {
        return fieldSort;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    /** Drops the row menu (hide the company, exclude its trade) from every row. */
    public void hideMenu() {
        isHideMenu = true;
    }

    /**
     * No notify here, nor in setNextError or hideMenu; the extra row appears, disappears or
     * changes only once the adapter is notified.
     */
    public void setNextFlag(boolean showLoad) {
        mNextFlag = showLoad ? 1 : 0;
    }

    public void setNextError(boolean showError) {
        isNextError = showError;
    }

    /** True when rows show long, with the job's content and an apply button. */
    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void changeType(boolean showBottom) {
        isShowBottom = showBottom;
        // A full refresh is needed because every job row's view type changes, so each row must be
        // recreated in the other layout.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mJobList.size() + mNextFlag;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the jobs is the extra row, which exists only when mNextFlag is 1.
        if (position >= mJobList.size()) return TYPE_LOADING;
        return isShowBottom ? TYPE_DATA_LARGE : TYPE_DATA;
    }

    @Override
    public boolean isItemHeader(int position) {
        // The extra row never starts a group, and neither does any row of a list that is not
        // grouped by district or update time.
        if (position >= mJobList.size() || (fieldSort != SORT_WORK_AREA && fieldSort != SORT_UPDATE_TIME)) {
            return false;
        }
        String name = getGroupName(position);
        // A row with no group name (no district, or an unreadable post time) shows no header.
        if (name.isEmpty()) return false;
        // A row starts a group when it is the first row or its name differs from the row above;
        // e.g. districts A, A, B mark positions 0 and 2.
        return position == 0 || !name.equals(getGroupName(position - 1));
    }

    @Override
    public String getGroupName(int position) {
        // Out-of-range positions have no group, which covers the extra row and the lookup of
        // position - 1 from the top.
        if (position < 0 || position >= mJobList.size()) return "";
        JobData data = mJobList.get(position);
        if (fieldSort == SORT_WORK_AREA) {
            return data.getDistrict() == null ? "" : data.getDistrict();
        }
        if (fieldSort != SORT_UPDATE_TIME) return "";
        // Pinned jobs have no post time of their own order: they join the group above them.
        if (data.isTop()) {
            // Consecutive pinned rows recurse upward until they reach a non-pinned row, or
            // position 0, where the first bucket is used.
            return position == 0 ? getTranslatedText(R.string.searchResult_within12Days) : getGroupName(position - 1);
        }
        // A missing or unreadable post time gives no group, and so no header.
        Date date = parsePostTime(data.getPostTime());
        if (date == null) return "";
        // The gap is whole calendar days from the post day to today. A job posted 5 days ago gives
        // 5, which fails the first test and lands in the 3DaysToWeekAgo bucket. A post time later
        // than today gives a negative gap and lands in the first bucket.
        int gap = getGapCount(date, new Date(System.currentTimeMillis()));
        if (gap <= 2) return getTranslatedText(R.string.searchResult_within12Days);
        if (gap <= 7) return getTranslatedText(R.string.searchResult_3DaysToWeekAgo);
        if (gap <= 30) return getTranslatedText(R.string.searchResult_weekAgo);
        if (gap <= 60) return getTranslatedText(R.string.searchResult_monthAgo);
        return getTranslatedText(R.string.searchResult_longerAgo);
    }

    private static Date parsePostTime(String time) {
        if (time == null || time.isEmpty()) return null;
        // Patterns run from most to least detailed, and non-lenient parsing rejects out-of-range
        // fields such as month 13 instead of rolling them over. A value without a time of day
        // fails the first two patterns and matches one of the last two.
        for (String pattern : new String[]{"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(time);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The extra row's layout is the fallback for any other view type.
        if (viewType == TYPE_DATA) {
            return new ItemViewHolder(ListSearchWorkItemBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_DATA_LARGE) {
            return new LargeItemViewHolder(ListSearchWorkItemLargeBinding.inflate(inflater, parent, false));
        }
        return new LoadingViewHolder(ListErrorItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class; each job holder reads its job from mJobList by the bound
        // position.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(position);
        } else if (holder instanceof LargeItemViewHolder) {
            ((LargeItemViewHolder) holder).bind(position);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bind();
        }
    }

    /** What short and long rows show alike; the views are those both layouts hold. */
    private void bindCommon(RecyclerView.ViewHolder holder, int position, JobData data, View titleView,
                            android.widget.TextView titleText, android.widget.TextView topBadge,
                            android.widget.TextView positionText, android.widget.TextView companyNameText,
                            android.widget.TextView companySalaryText, android.widget.TextView postTimeText,
                            com.google.android.flexbox.FlexboxLayout tagLayout, android.widget.ImageView menuButton,
                            android.widget.ImageView collectButton, android.widget.ImageView applicationBoxButton,
                            com.google.android.material.card.MaterialCardView layoutItem, View contentLayout) {
        // Only the first row of a group shows the inline header. Other rows hide it and clear its
        // text, so a recycled view keeps no stale group name.
        boolean isHeader = isItemHeader(position);
        titleView.setVisibility(isHeader ? View.VISIBLE : View.GONE);
        titleText.setText(isHeader ? getGroupName(position) : "");
        topBadge.setVisibility(data.isTop() ? View.VISIBLE : View.GONE);
        // The title may carry HTML; Utils.getHtmlFromTitle prepares it and Html.fromHtml renders
        // the markup.
        positionText.setText(Html.fromHtml(Utils.getHtmlFromTitle(data.getPosition()), Html.FROM_HTML_MODE_COMPACT));
        String companyName = data.getCompanyName() == null ? "" : data.getCompanyName();
        // For a test account, the company name is passed through TestHelper together with the
        // delivery type.
        companyNameText.setText(TestHelper.isTestAccount()
                ? TestHelper.formatTestCompanyName(companyName, data.getDeliveryType()) : companyName);
        companySalaryText.setText(JobViewHelper.INSTANCE.getWorkLocationAndWorkTreatmentText(mContext,
                data.getDistrict() == null ? "" : data.getDistrict(), data.getSalary() == null ? "" : data.getSalary(),
                ContextCompat.getColor(mContext, R.color.blue_color), data.getSalaryCommit()));
        postTimeText.setText(data.getPostTime());
        // Two of the tags depend on whether the handpicked URL is non-empty and whether the role
        // code maps to FAST_ON_JOB.
        JobViewHelper.INSTANCE.setTagLayout(tagLayout, data.isRemind(), data.getIsRinitiative(), data.getExperience(),
                data.getHandpickedUrl() != null && !data.getHandpickedUrl().isEmpty(),
                Role.fromCode(data.getRole()) == Role.FAST_ON_JOB, data.getSearchConditionInfo(),
                data.getFastOnJobTime());
        // Read jobs get the read background colour and others white; the content click below flips
        // a job to read.
        layoutItem.setCardBackgroundColor(ContextCompat.getColor(mContext,
                data.isRead() ? R.color.list_read_background : R.color.white));

        // No menu after hideMenu(), for custom-match results, or for pinned jobs.
        menuButton.setVisibility(isHideMenu || isMatchFun || data.isTop() ? View.GONE : View.VISIBLE);
        menuButton.setOnClickListener(v -> {
            // A row being removed or not yet laid out has no adapter position, so a tap on it is
            // ignored; the other handlers below check the same way.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            new MenuBottomSheet(mContext, data.isTop(),
                    MenuBottomSheetListeners.onMenuBottomSheetListener(mMenuListener, data)).show();
        });

        collectButton.setImageResource(data.isCollected() ? R.drawable.list_heart_selected : R.drawable.list_heart);
        collectButton.setOnClickListener(v -> {
            // Reports the current position, which may have moved since bind, together with the job
            // bound to this view. The heart icon changes only on a later rebind, while the
            // animation plays at once.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || mHandle == null) return;
            mHandle.onClickCollect(pos, data);
            collectButton.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.collect_click));
        });

        // The icon reflects isDeliverFolder; a tap only reports to the optional listener and
        // changes nothing here.
        applicationBoxButton.setImageResource(data.isDeliverFolder()
                ? R.drawable.icon_list_application_box_selected : R.drawable.icon_list_application_box);
        applicationBoxButton.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onApplicationBoxButtonClickListener != null) {
                onApplicationBoxButtonClickListener.onApplicationBoxButtonClick(pos, data);
            }
        });

        // The job is handed on first, then marked read locally, then only this row is rebound so
        // its background switches to the read colour.
        contentLayout.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || mHandle == null) return;
            mHandle.onClickJobItem(pos, data);
            data.setRead(true);
            notifyItemChanged(pos);
        });
        contentLayout.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && mHandle != null) {
                mHandle.onClickJobMore(pos, data);
            }
            // Returns true even when nothing was called, so a long press is never also taken as a
            // click.
            return true;
        });
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ListSearchWorkItemBinding binding;

        ItemViewHolder(ListSearchWorkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int position) {
            JobData data = mJobList.get(position);
            // The short layout's application-box hint is hidden on every bind.
            binding.applicationBoxHint.getRoot().setVisibility(View.GONE);
            bindCommon(this, position, data, binding.titleView, binding.titleText, binding.topBadge,
                    binding.positionText, binding.companyNameText, binding.companySalaryText, binding.postTimeText,
                    binding.tagLayout, binding.menuButton, binding.collectButton, binding.applicationBoxButton,
                    binding.layoutItem, binding.contentLayout);
        }
    }

    private class LargeItemViewHolder extends RecyclerView.ViewHolder {
        private final ListSearchWorkItemLargeBinding binding;

        LargeItemViewHolder(ListSearchWorkItemLargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int position) {
            JobData data = mJobList.get(position);
            bindCommon(this, position, data, binding.titleView, binding.titleText, binding.topBadge,
                    binding.positionText, binding.companyNameText, binding.companySalaryText, binding.postTimeText,
                    binding.tagLayout, binding.menuButton, binding.collectButton, binding.applicationBoxButton,
                    binding.layoutItem, binding.contentLayout);
            // Only the long layout shows the job's content text.
            binding.detailContentText.setText(data.getMatter());
            // A job that no longer recruits can only be asked about; an applied one can't be applied to again.
            boolean applied = data.isDeliver();
            // Traced: a recruiting job already applied to gets the applied text and a disabled
            // button. A recruiting job not applied to gets the direct-application text, enabled. A
            // job that no longer recruits gets the contact text and stays enabled whatever
            // isDeliver says.
            if (!data.isRecruitFlag()) {
                binding.resumeInterview.setText(getTranslatedText(R.string.searchResult_contactCompany));
            } else {
                binding.resumeInterview.setText(getTranslatedText(applied
                        ? R.string.searchResult_applied : R.string.searchResult_directApplication));
            }
            binding.resumeInterview.setEnabled(!data.isRecruitFlag() || !applied);
            binding.resumeInterview.setOnClickListener(v -> {
                if (mButtonCallback == null) return;
                // A recruiting job is handed on as a JobDetailData built from the row's fields,
                // with HTML stripped from the title. A job that no longer recruits sends only its
                // position id.
                if (data.isRecruitFlag()) {
                    JobDetailData store = new JobDetailData();
                    store.setPositionID(data.getPositionID());
                    store.setPosition(data.getPosition() == null ? null : Utils.clearHtml(data.getPosition()));
                    store.setCompanyName(data.getCompanyName());
                    store.setDeliveryType(data.getDeliveryType());
                    store.setIsMultiApply(data.getIsMultiApply());
                    store.setDistrict(data.getDistrict());
                    store.setSalary(data.getSalary());
                    mButtonCallback.JobInterviewed(store);
                } else {
                    mButtonCallback.RecruitFlag(data.getPositionID());
                }
            });
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ListErrorItemBinding binding;

        LoadingViewHolder(ListErrorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {
            binding.tvHint.setText(getTranslatedText(R.string.searchResult_unableToConnectTapToRetry));
            binding.nextLayout.tvLoading.setText(getTranslatedText(R.string.searchResult_loading));
            // In the error state the row shows the retry message. A tap clears the flag and asks
            // mHandle to retry; this handler does not rebind the row itself.
            if (isNextError) {
                binding.nextLayout.getRoot().setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setOnClickListener(v -> {
                    isNextError = false;
                    if (mHandle != null) mHandle.onErrorClickHandle();
                });
            } else {
                binding.nextLayout.getRoot().setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                // Each bind of the spinner row asks mHandle for the next page, so a rebound or
                // recycled spinner row asks again.
                if (mHandle != null) mHandle.onLoadMoreLHandle();
            }
        }
    }
}
