package dorvovia.app1111.view.JobDetail.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderel.api.data.JobData.CompeteAnalysisItem;

import dorvovia.app1111.R;

/**
 * One computer skill of the competitor analysis: its name and how many of the applicants have it.
 */
public class ComputerItem extends LinearLayout {

    public ComputerItem(Context context, CompeteAnalysisItem item) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.computer_item, this);
        setOrientation(VERTICAL);
        TextView txtTitle = findViewById(R.id.txt_title_computer_item);
        TextView txtScore = findViewById(R.id.txt_score_computer);
        txtTitle.setText(item.getItem());
        txtScore.setText(item.getScore());
    }
}
