/*
 * A numbered step indicator that inflates step_layout into itself and switches among selected,
 * unselected and finished looks by recoloring its connecting line and circle and by swapping the
 * number label for a finish icon. Each constructor runs setupView first, because the state methods
 * use the child views it looks up.
 */
package dorvovia.app1111.view.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

public class CustomStep extends RelativeLayout {

    private Context context;
    private TextView stepCount;
    private ImageView stepFinish;
    private RelativeLayout stepLayout;
    private View stepLine;

    public CustomStep(Context context) {
        super(context);
        this.context = context;
        setupView();

    }

    /**
     * Inflates with this as the root, so the layout's views become children that findViewById can
     * reach; a missing id would leave that field null, and the state methods would throw.
     */
    private void setupView() {
        inflate(getContext(), R.layout.step_layout, this);
        stepLine = findViewById(R.id.step_line);
        stepLayout = findViewById(R.id.step_layout);
        stepCount = findViewById(R.id.step_count);
        stepFinish = findViewById(R.id.step_finish);
    }

    /**
     * Exposed so the parent layout can hide the line on the last step.
     */
    public View getStepLine() {
        return stepLine;
    }

    //設定完成狀態
    public void isFinish() {

        // The finished look hides the number and shows the icon; only isSelect brings the number
        // back.
        stepLine.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_color));
        stepLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.step_circle_check));
        stepCount.setVisibility(View.GONE);
        stepFinish.setVisibility(View.VISIBLE);

    }

    //是否為選取狀態
    public void isSelect(boolean isSelect) {
        // Both branches reset visibility as well, so a step that was finished before returns to
        // showing its number.
        stepLine.setBackgroundColor(ContextCompat.getColor(context, isSelect ? R.color.blue_color : R.color.line_gray_new));
        stepLayout.setBackground(ContextCompat.getDrawable(context, isSelect ? R.drawable.dots_selected_blue : R.drawable.step_circle_gray));
        stepCount.setTextColor(ContextCompat.getColor(context, isSelect ? R.color.only_white : R.color.line_gray_new));
        stepCount.setVisibility(View.VISIBLE);
        stepFinish.setVisibility(View.GONE);
    }

    /**
     * @param step 設定步驟文字
     */
    @SuppressLint("SetTextI18n")
    public void setStep(int step) {
        // Concatenating with an empty string turns the int into its decimal text, so 3 becomes
        // "3".
        stepCount.setText(step + "");
    }


    public CustomStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public CustomStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }
}
