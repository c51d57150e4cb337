/*
 * Turns a flat list of nation options into an expandable list. Each item goes to a bucket by
 * layer: layer 1 entries become the rows, layer 2 entries the sub-items under a row, and all other
 * layers the options reported on a tap. A row expands to show the layer-2 entries whose nameC
 * matches it. Tapping a sub-item gathers the options whose nameB equals that sub-item's and passes
 * them to the listener. An optional Taiwan row at the top reports a single option of its own
 * instead of expanding.
 */
package dorvovia.app1111.view.Login.Register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;

public class RegisterNationAdapter extends RecyclerView.Adapter<RegisterNationAdapter.ViewHolder> {

  /**
   * Options reported on a sub-item tap: every item whose layer is neither 1 nor 2.
   */
  private ArrayList<BaseOptionType> mNationArrayA = new ArrayList<> ();
  /**
   * Layer-2 entries, shown under the row whose nameC they share.
   */
  private ArrayList<BaseOptionType> mNationArrayB = new ArrayList<> ();
  /**
   * Rows of the list: layer-1 entries, led by the Taiwan row when it is added.
   */
  private ArrayList<BaseOptionType> mNationArrayC = new ArrayList<> ();
  private ListItemOnclickListener mCallBack;
  private Context mContext;
  private LayoutInflater inflater;
  private int changePos = 0;
  private boolean hasTaiwan;

  public RegisterNationAdapter (Context context, ArrayList<BaseOptionType> mNationArray, boolean hasTaiwan, ListItemOnclickListener callBack) {
    mCallBack = callBack;
    this.mContext = context;
    this.hasTaiwan = hasTaiwan;
    this.inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    setNationArrayData (mNationArray);
  }

  /**
   * The translated text is both the Taiwan label and the marker that identifies its row, so any
   * row whose nameC equals this text is treated as Taiwan.
   */
  private String getTranslatedTaiwanText() {
    return LanguageHelper.getINSTANCE().getTranslatedText(R.string.picker_taiwanOnly);
  }

  private void setNationArrayData (ArrayList<BaseOptionType> list) {
    if (list == null) return;
    if (hasTaiwan) {
      // 添加台灣選項
      BaseOptionType taiwan = BaseOptionTypeKt.newBaseOptionType(0, getTranslatedTaiwanText());
      taiwan.setNameC(getTranslatedTaiwanText());
      // Inserted before the loop runs, so the Taiwan row is always first.
      mNationArrayC.add(0, taiwan);
    }

    for (BaseOptionType data : list) {
      if (data.getLayer () == 1) {
        mNationArrayC.add (data);
      } else if (data.getLayer () == 2) {
        mNationArrayB.add (data);
      } else {
        mNationArrayA.add (data);
      }
    }
  }

  @Override
  public int getItemCount () {
    // Only rows are counted; sub-items are drawn inside each row.
    return mNationArrayC.size ();
  }

  @Override
  public void onBindViewHolder (@NonNull ViewHolder holder, int position) {
    BaseOptionType firstData = mNationArrayC.get (position);
    if (firstData.getNameC().equals(getTranslatedTaiwanText())) {
      // 台灣不顯示下拉箭頭
      holder.itemImg.setVisibility(View.INVISIBLE);
    } else {
      holder.itemImg.setVisibility(View.VISIBLE);
    }
    holder.itemText.setText (firstData.getNameC ());
    // Holders are reused, so every bind resets the row to collapsed with the down arrow and gray
    // background.
    holder.linearLayout.setVisibility (View.GONE);
    holder.itemImg.setImageDrawable (ContextCompat.getDrawable (mContext, R.drawable.icon_16_arrow_gray_down));
    holder.backgroundLayout.setBackgroundResource (R.drawable.recycle_item_layout_type_gray);
    holder.totalCount.setVisibility(View.GONE);
    // Old sub-views are removed first; otherwise a reused holder would keep the sub-items of the
    // row it showed before.
    holder.linearLayout.removeAllViews ();
    for (BaseOptionType valueB : mNationArrayB) {
      // Scans all layer-2 entries for each bound row. For a row named X, every entry with nameC X
      // becomes one sub-view.
      if (valueB.getNameC ().equals (firstData.getNameC ())) {
        JobPositionItemView itemSubView = new JobPositionItemView (mContext);
        itemSubView.setDataText (valueB.getNameB ());
        itemSubView.setOnClickListener (new View.OnClickListener () {
          @Override
          public void onClick (View v) {
            ArrayList<BaseOptionType> optionTypes = new ArrayList<> ();
            for (BaseOptionType item : mNationArrayA) {
              // For a sub-item whose nameB is Y, this collects every option with nameB Y; the list
              // is empty when none match.
              if (item.getNameB ().equals (valueB.getNameB ())) {
                optionTypes.add (item);
              }
            }
            changePos = position;
            mCallBack.listItemOnclickListener (optionTypes);
          }
        });

        // The badge text is set only for a positive count, so a zero count leaves the layout's
        // default text.
        int count = valueB.getSelectedChildCount();
        if (count > 0) {
          View countText = itemSubView.getCountText ();
          ((TextView) countText).setText (String.format("%d", count));
        }
        holder.linearLayout.addView (itemSubView);
      }
    }

    holder.layout.setOnClickListener (new View.OnClickListener () {
      @Override
      public void onClick (View v) {
        if (!firstData.getNameC ().equals(getTranslatedTaiwanText())) {
          // 非台灣，開合下拉
          if (!holder.linearLayout.isShown ()) {
            holder.linearLayout.setVisibility (View.VISIBLE);
            holder.itemImg.setImageDrawable (ContextCompat.getDrawable (mContext, R.drawable.icon_16_arrow_gray_up));
            holder.backgroundLayout.setBackgroundResource (R.drawable.rounded_gray);
          } else {
            holder.linearLayout.setVisibility (View.GONE);
            holder.itemImg.setImageDrawable (ContextCompat.getDrawable (mContext, R.drawable.icon_16_arrow_gray_down));
            holder.backgroundLayout.setBackgroundResource (R.drawable.recycle_item_layout_type_gray);
          }
        } else {
          // 台灣直接回傳選取結果
          ArrayList<BaseOptionType> selectResult = new ArrayList<>();
          // A new Taiwan option with nameA set is reported, rather than the stored row that
          // carries only nameC.
          BaseOptionType taiwan = BaseOptionTypeKt.newBaseOptionType(0, getTranslatedTaiwanText());
          taiwan.setNameA(getTranslatedTaiwanText());
          selectResult.add(taiwan);
          mCallBack.listItemOnclickListener(selectResult);
        }
      }
    });
  }

  @NonNull
  @Override
  public RegisterNationAdapter.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
    View nationLayout = inflater.inflate (R.layout.job_position_item, parent, false);
    return new ViewHolder (nationLayout);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView itemText;
    TextView totalCount;
    ImageView itemImg;
    RelativeLayout layout;
    LinearLayout linearLayout;
    RelativeLayout backgroundLayout;

    public ViewHolder (View itemView) {
      super (itemView);
      itemText = itemView.findViewById (R.id.job_positionC);
      itemImg = itemView.findViewById(R.id.ic_switch);
      totalCount = itemView.findViewById (R.id.total_count);
      layout = itemView.findViewById (R.id.position_bor);
      linearLayout = itemView.findViewById (R.id.job_positionB);
      backgroundLayout = itemView.findViewById(R.id.background_layout);
    }
  }
}
