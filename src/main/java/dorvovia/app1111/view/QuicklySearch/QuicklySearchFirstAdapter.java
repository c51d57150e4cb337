/*
 * Shows quick-search menu options as a toggle list and reports the selection after each change.
 * des holds the selected BaseMenuType items; a tap on a row flips its selected state, adds or
 * removes the item in des, and passes the same des list to the listener. Binding restores each
 * row's selected look from des, so recycled rows show the right state. Rows may show a label
 * substitute and an icon taken from the image array.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

/**
 *  1.快速搜尋 : recyclerView Adapter
 */

public class QuicklySearchFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<BaseMenuType> menuList;
    /**
     * Shared selection list, compared with equals through indexOf and remove.
     */
    ArrayList<BaseMenuType> des = new ArrayList<>();
    private LayoutInflater inflater=null;
    QuicklySearchListClickListener quicklySearchListClickListener;
    int[] image;

    public QuicklySearchFirstAdapter(Context context,ArrayList<BaseMenuType> list,int[] image,QuicklySearchListClickListener listClickListener) {
        menuList=list;
        this.image = image;
        this.context = context;
        this.quicklySearchListClickListener = listClickListener;
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }



    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MyHolder holder = (MyHolder) viewHolder;
        final BaseMenuType baseMenuType = menuList.get(i);
        // Rows whose text equals quickly_work show quickly_work_new instead; other rows show their
        // own text.
        if(baseMenuType.getDes().equals(context.getString(R.string.quickly_work)))
        {
            holder.itemText.setText(context.getString(R.string.quickly_work_new));

        }
        else
        {
            holder.itemText.setText(baseMenuType.getDes());
        }
        // Cleared first because views are recycled, and a row's previous selected state must not
        // carry over.
        holder.itemText.setSelected(false);
        holder.layout.setSelected(false);
        if(image == null){
            holder.itemImg.setVisibility(View.GONE);
           
        }
        else {
            holder.itemImg.setVisibility(View.VISIBLE);
            // The jobcategory_highorder row always takes image[3] when the array has more than
            // three entries; other rows use their own position, so the array needs an entry for
            // each such position.
            if (image.length >3 && baseMenuType.getDes().equals(context.getString(R.string.jobcategory_highorder)))
            {
                holder.itemImg.setImageResource(image[3]);

            }
            else
            {
                holder.itemImg.setImageResource(image[i]);
            }
        }
        // Re-marks selected rows on bind and reports des again, so the listener hears from each
        // bind of a selected row, not only from taps.
        if (des.indexOf(baseMenuType) != -1) {
            holder.itemText.setSelected(true);
            holder.layout.setSelected(true);
            quicklySearchListClickListener.ItemMenuOnClickListener(des);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v)
            {
               
                // The text view's selected state is what decides whether the tap adds or removes
                // the item.
                if(!holder.itemText.isSelected())
                {
                    holder.itemText.setSelected(true);
                    holder.layout.setSelected(true);
                    des.add(baseMenuType);
                }
                else
                {
                    holder.itemText.setSelected(false);
                    holder.layout.setSelected(false);
                    des.remove(baseMenuType);
                }
                
                quicklySearchListClickListener.ItemMenuOnClickListener(des);
               
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(inflater.inflate(R.layout.quickly_search_list_item, viewGroup,false));
    }


    private class MyHolder extends RecyclerView.ViewHolder
    {
        TextView itemText;
        ImageView itemImg;
        RelativeLayout layout;

        public MyHolder(View item) {
            super(item);
            itemText = (TextView) item.findViewById(R.id.quickly_search_list_item_text);
            itemImg = (ImageView) item.findViewById(R.id.quickly_search_list_item_img);
            layout = (RelativeLayout) item.findViewById(R.id.quickly_search_item_layout);

        }
    }

}
