/*
 * Builds one expandable row for a language requirement and draws its scores as strip bars. The
 * constructor inflates the layout, stores the data and the open flag, then calls init to fill the
 * views. A row with a dialect list draws one bar in the dialect area. Any other row reads the
 * foreign-language data and draws up to four bars, for hearing, speaking, reading and writing, in
 * the language area. A click on the arrow icon flips isOpen and shows or hides the area this row
 * uses.
 */
package dorvovia.app1111.view.JobDetail.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar;
import com.lorderel.api.data.JobData.Language;
import com.lorderel.api.data.JobData.LanguageData;
import com.lorderel.api.data.JobData.ScoreData;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class LanguageItem extends LinearLayout {
    private Context mContext;
    /**
     * Expanded state: the constructor sets it first, and the click listener then reads and flips
     * it on each tap.
     */
    private boolean isOpen;
    /**
     * Set only in init when there is no dialect list, so the click listener knows which area to
     * show when it reopens the row.
     */
    private boolean isLanguage;
    private LanguageData mLanguageData;

    public LanguageItem(Context context, LanguageData languageData, boolean isOpen) {
        super(context);
        // Inflating with this row as the root adds the layout's children to it, so this must run
        // before init, whose findViewById calls depend on those children.
        LayoutInflater.from(context).inflate(R.layout.language_item, this);
        this.mContext = context;
        this.mLanguageData = languageData;
        this.isOpen = isOpen;
        init();
    }

    /**
     * Each call creates a new bar, so every section gets its own view. The 4 is passed to
     * onDrawStripBar as it stands.
     */
    private CustomStripBar getCustomStripBar(ArrayList<CustomRangeData> customRangeDataList) {
        CustomStripBar customStripBar = new CustomStripBar(mContext);
        customStripBar.onDrawStripBar(customRangeDataList, 4); //畫上StripBar
        return customStripBar;
    }

    private void init() {
        TextView txt_language_title = findViewById(R.id.txt_language_title);
        LinearLayout dialect_layout = findViewById(R.id.dialect_layout);
        LinearLayout language_layout = findViewById(R.id.language_layout);
        ImageView imageView = findViewById(R.id.img_open_close);
        ViewGroup hear_layout = findViewById(R.id.hear_layout);
        ViewGroup say_layout = findViewById(R.id.say_layout);
        ViewGroup read_layout = findViewById(R.id.read_layout);
        ViewGroup write_layout = findViewById(R.id.write_layout);

        txt_language_title.setText(mLanguageData.getTitle());
        // A non-null dialect list decides the branch, and the foreign data is then never read. The
        // language area is hidden at once, so a dialect row can only ever show its dialect area.
        if(mLanguageData.getDialect() != null){
            language_layout.setVisibility(GONE);
            ArrayList<CustomRangeData> customRangeDataList = new ArrayList<>();
            ArrayList<Integer> valueList = new ArrayList<>();
            for (int i = 0; i < mLanguageData.getDialect().size(); i++) {
                ScoreData scoreData = mLanguageData.getDialect().get(i);
                // Scores arrive as text such as "80%", and removing the percent sign gives 80.
                // Text that is still not a whole number makes Integer.valueOf throw, which ends
                // init with the views half filled.
                Integer value = Integer.valueOf(scoreData.getScore().replace("%", ""));
                valueList.add(value);
                customRangeDataList.add(new CustomRangeData(scoreData.getItem(), value, false));
            }
            dialect_layout.addView(getCustomStripBar(customRangeDataList));
        }else{
            // Marks this as a language row before any bars are drawn, so the click listener later
            // opens the language area and not the dialect area.
            isLanguage = true;
            ArrayList<CustomRangeData> customRangeDataList = new ArrayList<>();
            Language foreignData = mLanguageData.getForeign();
            ArrayList<Integer> valueList = new ArrayList<>();
            // Each of the four skill lists is optional. A null list leaves its container empty,
            // while an empty list still adds a bar with no ranges.
            if(foreignData.getHear() != null){
                for (int i = 0; i < foreignData.getHear().size(); i++) {
                    ScoreData scoreData = foreignData.getHear().get(i);
                    Integer value = Integer.valueOf(scoreData.getScore().replace("%", ""));
                    valueList.add(value);
                    customRangeDataList.add(new CustomRangeData(scoreData.getItem(), value, false));
                }
                hear_layout.addView(getCustomStripBar(customRangeDataList));//畫上StripBar
            }
            if(foreignData.getSay() != null){
                // A new list here keeps the speaking bar from also drawing the hearing entries.
                // The reading and writing sections below do the same.
                ArrayList<CustomRangeData> customRangeDataList2 = new ArrayList<>();
                for (int i = 0; i < foreignData.getSay().size(); i++) {//說
                    ScoreData scoreData = foreignData.getSay().get(i);
                    Integer value = Integer.valueOf(scoreData.getScore().replace("%", ""));
                    valueList.add(value);
                    customRangeDataList2.add(new CustomRangeData(scoreData.getItem(), value, false));
                }
                say_layout.addView(getCustomStripBar(customRangeDataList2));
            }
            if(foreignData.getRead() != null){
                ArrayList<CustomRangeData> customRangeDataList2 = new ArrayList<>();
                for (int i = 0; i < foreignData.getRead().size(); i++) {//讀
                    ScoreData scoreData = foreignData.getRead().get(i);
                    Integer value = Integer.valueOf(scoreData.getScore().replace("%", ""));
                    valueList.add(value);
                    customRangeDataList2.add(new CustomRangeData(scoreData.getItem(), value, false));
                }
                read_layout.addView(getCustomStripBar(customRangeDataList2));
            }
            if(foreignData.getWrite() != null){
                ArrayList<CustomRangeData> customRangeDataList2 = new ArrayList<>();
                for (int i = 0; i < foreignData.getWrite().size(); i++) {//寫
                    ScoreData scoreData = foreignData.getWrite().get(i);
                    Integer value = Integer.valueOf(scoreData.getScore().replace("%", ""));
                    valueList.add(value);
                    customRangeDataList2.add(new CustomRangeData(scoreData.getItem(), value, false));
                }
                write_layout.addView(getCustomStripBar(customRangeDataList2));
            }
        }
        // Closing hides both areas whichever kind of row this is. Opening shows only the one area
        // chosen by isLanguage.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOpen) {
                    isOpen = false;
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down));
                    dialect_layout.setVisibility(GONE);
                    language_layout.setVisibility(GONE);
                } else {
                    isOpen = true;
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_up));
                    if(isLanguage){
                        language_layout.setVisibility(VISIBLE);
                    }else{
                        dialect_layout.setVisibility(VISIBLE);
                    }
                }
            }
        });
        // Sets the collapsed look for a row that starts closed. A row that starts open keeps the
        // icon and visibility that the layout gives, except that a dialect row's language area is
        // already hidden.
        if(!isOpen){
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down));
            dialect_layout.setVisibility(GONE);
            language_layout.setVisibility(GONE);
        }
    }
}
