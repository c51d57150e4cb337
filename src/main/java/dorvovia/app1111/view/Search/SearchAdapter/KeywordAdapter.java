/*
 * Lists keyword suggestions and highlights the match in each one, then reports the tapped index to
 * an ItemLstener. A keyword that already contains em tags is rendered as HTML via
 * Utils.getHtmlFromTitle. Otherwise every occurrence of the typed keyword is wrapped in a font
 * colour tag. setLayoutType chooses between two row layouts, and because onCreateViewHolder reads
 * it, it must be called before rows are created.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.KeywordData;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.ArrayList;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.ViewHolder> {

    private ArrayList<KeywordData> dataList;
    private LayoutInflater inflater;
    private ItemLstener mCallBack;
    private String mKeyword;
    /**
     * The value -1 means no type has been set, and it selects the default searchbar_keyword_list
     * row.
     */
    private int type = -1;
    public KeywordAdapter(Context context, String keyword, ArrayList<KeywordData> dataList, ItemLstener callBack) {
        this.dataList = dataList;
        this.mKeyword = keyword;
        this.mCallBack = callBack;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return dataList == null? 0 : dataList.size();
    }

    public void setLayoutType(int type){
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordAdapter.ViewHolder holder, int i) {
        String keywordStr = dataList.get(i).getKeyword();
        // Server-marked matches take priority; only when both em markers are absent does the code
        // fall back to matching the typed keyword itself.
        if (keywordStr.contains("<em>") && keywordStr.contains("</em")) {
            keywordStr = Utils.getHtmlFromTitle(keywordStr);
            holder.textView.setText(Html.fromHtml(keywordStr));
        } else if (keywordStr.contains(mKeyword)) {
            try {
                String insteadKeyword = "<font color=\"#58C1C0\">" + mKeyword + "</font>";
                // replaceAll treats mKeyword as a regular expression, so a keyword with regex
                // metacharacters can throw; the catch then shows the unhighlighted string.
                keywordStr = keywordStr.replaceAll(mKeyword, insteadKeyword);
                holder.textView.setText(Html.fromHtml(keywordStr));
            } catch (Exception e) {
                e.getStackTrace();
                holder.textView.setText(keywordStr);
            }
        }else{
            holder.textView.setText(keywordStr);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.canClickAgain gates repeated taps, so a rapid second tap may not reach the
                // callback.
                if (Utils.canClickAgain()) {
                    // Only the index is passed, with an empty string as the second argument, so
                    // the receiver looks the item up in its own list.
                    mCallBack.ItemListener(i, "");
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;

        // Only these four type values select search_keyword_list; -1 and every other value use
        // searchbar_keyword_list.
        if (this.type == 51||this.type == 52||this.type == 53||this.type == 56) {
            view = inflater.inflate(R.layout.search_keyword_list, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.searchbar_keyword_list, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.record_item_text);
        }
    }
}
