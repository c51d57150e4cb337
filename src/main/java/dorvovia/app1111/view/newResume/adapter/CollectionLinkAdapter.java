/*
 * Lists link attachments, each showing its name and file URL, in one of five modes chosen by
 * CollectLinkViewType. The mode decides which of the next, edit and delete icons appear, and ICON
 * mode also shows an item icon and recolours the address. Callers can set separate callbacks for a
 * row tap, the edit icon and the delete icon, and each one receives the bound item. The mode and
 * the data can be replaced later, and each replacement redraws every row.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.LinkAttachmentItem;

import dorvovia.app1111.DataEnum.CollectLinkViewType;
import dorvovia.app1111.R;

import java.util.List;

public class CollectionLinkAdapter extends RecyclerView.Adapter<CollectionLinkAdapter.MyHolder> {

    /**
     * Only the reference is held; updateData swaps in a new list and redraws.
     */
    private List<LinkAttachmentItem> linkAttachmentDataArrayList;
    /**
     * Must not be null: onBindViewHolder switches on it, and switching on a null enum throws
     * NullPointerException.
     */
    private CollectLinkViewType collectLinkViewType;

    public CollectionLinkAdapter(List<LinkAttachmentItem> linkAttachmentDataArrayList, CollectLinkViewType collectLinkViewType) {
        this.linkAttachmentDataArrayList = linkAttachmentDataArrayList;
        this.collectLinkViewType = collectLinkViewType;
    }

    @Override
    public int getItemCount() {
        return linkAttachmentDataArrayList.size();
    }

    public interface OnItemClickListener {
        void onClick(LinkAttachmentItem data);
    }

    /**
     * Attached to a row only if it is set when that row is bound; the setters trigger no rebind.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnEditImageClickListener {
        void onClick(LinkAttachmentItem data);
    }

    private OnEditImageClickListener onEditImageClickListener;

    public interface OnDeleteImageClickListener {
        void onClick(LinkAttachmentItem data);
    }

    /**
     * Redraws every row because the visible icons depend on this mode.
     */
    public void setCollectLinkViewType(CollectLinkViewType collectLinkViewType) {
        this.collectLinkViewType = collectLinkViewType;
        notifyDataSetChanged();
    }

    private OnDeleteImageClickListener onDeleteImageClickListener;

    public void setOnDeleteImageClickListener(OnDeleteImageClickListener onDeleteImageClickListener) {
        this.onDeleteImageClickListener = onDeleteImageClickListener;
    }

    public void setOnEditImageClickListener(OnEditImageClickListener onEditImageClickListener) {
        this.onEditImageClickListener = onEditImageClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateData(List<LinkAttachmentItem> data) {
        this.linkAttachmentDataArrayList = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView linkName;
        private TextView linkAddress;
        private ImageView linkDelete;
        private ImageView imgNext;
        private ImageView edit;
        private RelativeLayout collectLayout;
        private ImageView itemIcon;
        /**
         * Visibility the inflated layout gave itemIcon; each bind restores it before ICON mode can
         * change it.
         */
        private int defaultIconVisibility;
        /**
         * Address colours captured at inflation, so that a holder last bound in ICON mode gets its
         * original colour back.
         */
        private ColorStateList defaultAddressColors;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            linkName = itemView.findViewById(R.id.item_linkname);
            linkAddress = itemView.findViewById(R.id.link_address);
            linkDelete = itemView.findViewById(R.id.item_delete);
            imgNext = itemView.findViewById(R.id.img_next);
            edit = itemView.findViewById(R.id.item_edit);
            collectLayout = itemView.findViewById(R.id.collect_layout);
            itemIcon = itemView.findViewById(R.id.item_icon);
            defaultIconVisibility = itemIcon.getVisibility();
            defaultAddressColors = linkAddress.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The item is captured in the click lambdas below, so each tap reports the item from this
        // bind rather than from the position at tap time.
        LinkAttachmentItem linkAttachmentData = linkAttachmentDataArrayList.get(position);
        holder.linkName.setText(linkAttachmentData.getExhibitName());
        holder.linkAddress.setText(linkAttachmentData.getFileUrl());

        // Each case sets the visibility of every icon because recycled holders keep their old
        // state. ICON also makes itemIcon visible and changes the text colour, so these are
        // restored to their layout defaults before every bind.
        holder.itemIcon.setVisibility(holder.defaultIconVisibility);
        holder.linkAddress.setTextColor(holder.defaultAddressColors);
        // The modes map to icons as follows: EDIT shows edit and delete; DELETE shows delete only;
        // VIEW and ICON show next only, with ICON also showing the item icon; EMPTY shows none.
        switch (collectLinkViewType) {
            case EDIT: {
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.VISIBLE);
                holder.linkDelete.setVisibility(View.VISIBLE);
            }
            break;
            case DELETE: {
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.VISIBLE);
            }
            break;
            case VIEW: {
                holder.imgNext.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
            }
            break;
            case EMPTY: {
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
            }
            break;
            case ICON: {
                holder.imgNext.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
                holder.itemIcon.setVisibility(View.VISIBLE);
                holder.linkAddress.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.normal_text_color));
            }
            break;
        }

        // The listeners are attached only when they are set, so rows bound before a setter call
        // have no listener until they are rebound.
        if (onItemClickListener != null) {
            holder.collectLayout.setOnClickListener(view -> {
                // The mode is read when the tap happens, not at bind time, so in EDIT mode a row
                // tap does nothing and only the edit and delete icons respond.
                if (collectLinkViewType == CollectLinkViewType.EDIT) {
                    return;
                }
                onItemClickListener.onClick(linkAttachmentData);
            });
        }

        if (onEditImageClickListener != null) {
            holder.edit.setOnClickListener(view -> {
                onEditImageClickListener.onClick(linkAttachmentData);
            });
        }

        if (onDeleteImageClickListener != null) {
            holder.linkDelete.setOnClickListener(view -> {
                onDeleteImageClickListener.onClick(linkAttachmentData);
            });
        }

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context each time instead of keeping an inflater.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collections_link, parent, false);
        return new MyHolder(itemView);
    }
}
