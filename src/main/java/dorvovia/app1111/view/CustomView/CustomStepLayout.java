/*
 * Builds a row of CustomStep children and drives their looks from one selected index. setStepCount
 * must run before seleteCount, because seleteCount casts every child to CustomStep. Calling
 * setStepCount again appends more steps rather than replacing them.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dorvovia.app1111.Utils.Utils;

public class CustomStepLayout extends LinearLayout {

    private Context context;

    public CustomStepLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * @param count      目前選取的步驟索引
     * @param isComplete 之後的步驟是否為已完成狀態
     */
    public void seleteCount(int count, boolean isComplete) {

        // Steps before count become finished, count itself is selected, and later steps stay
        // unselected unless isComplete marks them finished. For example, 4 steps with count 1 and
        // isComplete false gives finished, selected, unselected, unselected.
        for (int i = 0; i < this.getChildCount(); i++) {

            CustomStep child = (CustomStep) this.getChildAt(i);
            if (i <= count) {
                if (i == count) {
                    child.isSelect(true);

                } else {
                    child.isFinish();
                }
            } else {
                if (!isComplete) {

                    child.isSelect(false);
                } else {
                    child.isFinish();
                }
            }
        }
    }

    public void setStepCount(int count) {

        for (int i = 0; i < count; i++) {
            CustomStep customStep = new CustomStep(context);
            LayoutParams layoutParams;
            // The last step drops its trailing line and gets a fixed 28 by 28 size through
            // Utils.getdp, while earlier steps share the space by weight 1.
            if (i == count - 1) {
                customStep.getStepLine().setVisibility(GONE);
                layoutParams = new LayoutParams(Utils.getdp(context, 28), Utils.getdp(context, 28));
            } else {
                layoutParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f);
            }

            customStep.setLayoutParams(layoutParams);

            // Labels start at 1, while seleteCount indexes from 0.
            customStep.setStep(i + 1);
            addView(customStep);
        }
    }

    public CustomStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
