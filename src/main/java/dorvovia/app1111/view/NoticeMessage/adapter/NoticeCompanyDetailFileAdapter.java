/*
 * Shows a notice's attachments as rows, each with a file icon and the file's shown name, and
 * tapping the name passes that attachment to the callback so the caller can open it.
 * onCreateViewHolder inflates a row through the inflater obtained in the constructor, and
 * onBindViewHolder fills it from the attaches list at that position. The icon comes from the
 * extension of the shown file name. The name's text color depends on whether the list was built
 * for a member or for a company.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CompanyNoticeDetailItem;
import com.lorderel.api.data.JobData.JobMailDetailData;

import dorvovia.app1111.InterViewCallback.NoticeCompanyDetailCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.ArrayList;

public class NoticeCompanyDetailFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JobMailDetailData mData;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<CompanyNoticeDetailItem.DownloadFile> attaches;
    /**
     * Holds MEMBER (1) or COMPANY (0) and picks the file name color at bind time; any other value
     * sets no color, so the row keeps the color from its layout or from its last bind.
     */
    private int fromType;
    public static final int MEMBER = 1;
    public static final int COMPANY = 0;

    private NoticeCompanyDetailCallBack noticeCompanyDetailCallBack;

    public NoticeCompanyDetailFileAdapter (Context context, ArrayList<CompanyNoticeDetailItem.DownloadFile> attaches, int fromType, NoticeCompanyDetailCallBack noticeCompanyDetailCallBack) {
        inflater = null;
        this.context = context;
        this.attaches = attaches;
        this.noticeCompanyDetailCallBack = noticeCompanyDetailCallBack;
        this.fromType = fromType;
        // The inflater taken from the context's system service is the one that onCreateViewHolder
        // uses to build every row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in, so that list must not be null; items
        // added to it later show only after the caller notifies the adapter.
        return this.attaches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder holder = (MyHolder) viewHolder;
        final CompanyNoticeDetailItem.DownloadFile attach = attaches.get(position);
        // The extension is read from the shown file name rather than from any stored type, and it
        // decides which drawable Utils.getFileDrawable returns for the icon.
        final String fileFormt = Utils.getUtils(context).getFileExtension(attach.getShowfilename(),false);
        holder.fileName.setText(attach.getShowfilename());
        holder.filePic.setImageDrawable(Utils.getFileDrawable(fileFormt));

        // The listener is set again on every bind so that a recycled row reports the attachment
        // now at its position, not the one it showed before.
        holder.fileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeCompanyDetailCallBack.openFileListener(attach);
            }
        });

        // Member lists draw the name in white and company lists in blue; the choice comes only
        // from fromType.
        if( this.fromType == MEMBER)
        {
            holder.fileName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else if( this.fromType == COMPANY )
        {
            holder.fileName.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.notice_company_detail_file_item,viewGroup,false);
        return new MyHolder(view);
    }

    /**
     * Holds the icon and name views looked up once per inflated row, so binding does no repeated
     * findViewById calls.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private ImageView filePic;
        private TextView fileName;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            filePic = itemView.findViewById(R.id.item_filepic);
            fileName = itemView.findViewById(R.id.item_filename);
        }

    }

}
