/*
 * Builds its content in code: a vertical LinearLayout holds a title TextView above a RecyclerView
 * that has a vertical LinearLayoutManager. The title stays hidden until setTitle gives it text.
 * The caller supplies the adapter and so the rows.
 */
package dorvovia.app1111.view.newResume;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet of choices (photo source, file or link, a date or a folder): the caller puts its
 * adapter into getRecyclerView(), and may give the sheet a title.
 */
public class CropPhotoBottomSheet extends BottomSheetDialog {
    private final RecyclerView recyclerView;
    private final TextView titleView;

    public CropPhotoBottomSheet(Context context, Activity activity) {
        super(context);
        // The activity is kept as the dialog's owner, which getOwnerActivity then returns.
        setOwnerActivity(activity);
        // 16 dp converted to pixels for this screen, e.g. 32 px at a density of 2. The title's
        // bottom gets half of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(padding, padding, padding, padding / 2);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(recyclerView);
        setContentView(root);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
        // A null or empty title hides the view, so no blank space sits above the list.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
