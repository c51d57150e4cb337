/*
 * Shows a list of strings as HTML-rendered rows and reports taps to an
 * AutobiograplyEnItemListener. setEdit switches every row between normal mode, which shows an
 * arrow icon, and delete mode, which shows a delete icon. None of the listener calls carries a row
 * index or item, so the caller cannot tell from the call which row was tapped.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.AutobiograplyEnItemListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class AutobiographyEnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the reference is stored; the count and text are read at bind time, so the caller must
     * notify the adapter after changing the list.
     */
    private ArrayList<String> resumeLangList;
    private LayoutInflater inflater = null;
    private AutobiograplyEnItemListener autobiograplyEnItemListener;
    /**
     * Delete mode flag; it is changed only through setEdit.
     */
    private boolean isSetting = false;

    public AutobiographyEnAdapter(Context context, ArrayList<String> resumeLangList, AutobiograplyEnItemListener autobiograplyItemListener){
        this.resumeLangList = resumeLangList;
        this.autobiograplyEnItemListener = autobiograplyItemListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getItemCount() {
        return resumeLangList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        // Each string is parsed as HTML, so tags are rendered as formatting instead of appearing
        // as text.
        myHolder.itemTitle.setText(Html.fromHtml(resumeLangList.get(position)));
        myHolder.itemTitle.setOnClickListener(onClickListener);
        myHolder.itemRight.setOnClickListener(onClickListener);
        // Both branches set both icons because recycled holders keep the visibility from their
        // last bind. The delete listener is attached only in delete mode.
        if(isSetting){
            myHolder.itemRight.setVisibility(View.GONE);
            myHolder.itemDelete.setVisibility(View.VISIBLE);
            myHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autobiograplyEnItemListener.AutobiograplyEnDeleteListener();
                }
            });
        }else{
            myHolder.itemDelete.setVisibility(View.GONE);
            myHolder.itemRight.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.autobiographylist_item, parent, false);
        return new MyHolder(itemView);
    }

    /**
     * One listener is shared by the title and arrow of every row, so all rows report the same
     * call.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            autobiograplyEnItemListener.AutobiograplyEnItemListener();
        }
    };

    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private ImageView itemRight;
        private ImageView itemDelete;
        private LinearLayout mainLayout;
        public MyHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.input_autobiography);
            itemRight = itemView.findViewById(R.id.item_right);
            mainLayout = itemView.findViewById(R.id.main_layout);
            itemDelete = itemView.findViewById(R.id.item_delete);
        }
    }

    public void setEdit(boolean b){
        // notifyDataSetChanged rebinds every row so that each one picks up the new icon state.
        isSetting = b;
        notifyDataSetChanged();
    }
}
