/*
 * Job detail screen hooks: button and view taps, the action button with its job data, and the
 * start, change and stop of scrolling.
 */
package dorvovia.app1111.InterViewCallback;

import android.view.View;
import android.widget.TextView;
import com.lorderel.api.data.JobData.JobDetailData;

public interface JobDetailListener {
    void CompeteDetailListener(TextView subButton);
    void DetailClickListener(View view);
    void onActionButtonClickListener(JobDetailData data);
    void onScrollBegin();
    void onScrollChange(boolean isScroll);
    void onScrollStop();
}
