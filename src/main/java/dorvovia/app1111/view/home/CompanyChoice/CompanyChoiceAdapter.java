/*
 * Shows company entries as rows of the company_item layout, each with a logo view, a name and,
 * when the company has jobs, a translated job-count label. Each bind first sets the row's margins
 * and elevation. It then fills the views inside a try block and sets a click that passes the whole
 * company record to the choice callback. After a non-null entry is bound, an optional listener set
 * through setOnBindViewHolderListener is told which record was shown.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.FamousCompanyData;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.LogoView;

import java.util.ArrayList;

public class CompanyChoiceAdapter extends RecyclerView.Adapter<CompanyChoiceAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<FamousCompanyData> mDataList;
    private OnChoiceItemCallback mCallBack;
    /**
     * Stays null until set; binding checks for null before calling it.
     */
    private OnBindViewHolderListener onBindViewHolderListener;

    private static final int pageCount = 8;

    public CompanyChoiceAdapter(Context context, ArrayList<FamousCompanyData> dataList
            , OnChoiceItemCallback itemCallback) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mCallBack = itemCallback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull CompanyChoiceAdapter.ViewHolder holder, int position) {
        final FamousCompanyData data = mDataList.get(position);
        // New layout params on every bind, so a recycled holder never keeps the first row's extra
        // left margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int marginLeft = 0;
        // Only position 0 gets the 15dp left margin; position 1 gets left 0. Every row gets 15dp
        // on the right and 1.5dp at the bottom, with each value passed through Utils.getdp.
        if (position == 0) {
            marginLeft = Utils.getdp(mContext, 15);
        }
        layoutParams.setMargins(marginLeft, 0, Utils.getdp(mContext, 15),
                Utils.getdp(mContext, 1.5f));
        holder.mainLayout.setLayoutParams(layoutParams);
        // View.setElevation takes pixels, so this is 3px whatever the screen density.
        holder.mainLayout.setElevation(3);

        // Margins and elevation are applied even for a null entry; only the content, the click and
        // the listener call are skipped.
        if (data == null) {
            return;
        }

        try {
            // A null or empty company name clears the title so a recycled row never shows the
            // previous company's name.
            if (data.getCompanyName() != null && !data.getCompanyName().isEmpty()) {
                holder.title.setText(data.getCompanyName());
                holder.image.setText(data.getCompanyName());
            } else {
                holder.title.setText("");
            }

            if (data.getCompanyLogo() == null || data.getCompanyLogo().isEmpty()) {
                holder.image.setBackground(null);
            }
            holder.image.setText(data.getCompanyName());
            holder.image.setImage(data.getCompanyLogo(), 2);

            if (data.getTotalCount() > 0) {
                // The label is the translated home_jobCount text, a space, then the count; a count
                // of 12 gives that text followed by " 12".
                holder.context.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.home_jobCount) + " " + data.getTotalCount());
            }
            // A count of zero or less hides the label, so stale text from a recycled row is never
            // seen.
            holder.context.setVisibility(data.getTotalCount() > 0 ? View.VISIBLE : View.GONE);

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onChoiceCompanyItemCallback(data);
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            // The click is set last in the try block, so a throw would otherwise leave the
            // previous company's listener on this row; clearing it prevents that.
            holder.mainLayout.setOnClickListener(null);
        }

        if (onBindViewHolderListener != null) {
            onBindViewHolderListener.onBindViewHolder(data);
        }
    }

    @NonNull
    @Override
    public CompanyChoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                      parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.company_item, parent, false));
    }

    public void setOnBindViewHolderListener(OnBindViewHolderListener onBindViewHolderListener) {
        this.onBindViewHolderListener = onBindViewHolderListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainLayout;
        private LogoView image;
        private TextView title;
        private TextView context;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.company_item_layout);
            image = itemView.findViewById(R.id.company_item_icon);
            title = itemView.findViewById(R.id.company_item_title);
            context = itemView.findViewById(R.id.company_context);
        }
    }

    /**
     * Called once for each bind of a non-null record, after the row's views and click are set.
     */
    public interface OnBindViewHolderListener {
        void onBindViewHolder(FamousCompanyData data);
    }

}
