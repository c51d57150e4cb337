/*
 * Shows the title, time and content of one system notice on its own screen. newInstance stores the
 * SystemActData in the arguments bundle, onCreate reads it back into mData, and onCreateView
 * inflates the layout, binds the three text views, wires the back icon to gotoBack and then fills
 * the text. The data has to be supplied through newInstance before the fragment is created.
 * Without arguments, the text views keep whatever the layout defines.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.api.data.JobData.SystemActData;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;

public class NoticeSystemFragment extends JobBaseFragment {

    private TextView mTitle;
    private TextView mTime;
    private TextView mCotent;
    private SystemActData mData;
    private static final String SYSTEM_ACT_DATA = "system_act_data";

    public static NoticeSystemFragment newInstance(SystemActData data) {
        NoticeSystemFragment fragment = new NoticeSystemFragment();
        Bundle bundle = new Bundle();
        // The data is stored as a Serializable under SYSTEM_ACT_DATA. onCreate looks for that same
        // key, so the two must stay in step.
        bundle.putSerializable(SYSTEM_ACT_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupView(){
        // This is only called from onCreateView, after the three text view fields are bound. It
        // returns without touching the views when the arguments held no data.
        if (mData == null)
            return;

        try {
            mTitle.setText(mData.getTitle());
            mTime.setText(mData.getTime());
            mCotent.setText(mData.getContent());
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null){
            // Without this key, mData stays null, and setupView later leaves the screen unfilled.
            if (args.containsKey(SYSTEM_ACT_DATA)){
                mData = (SystemActData) args.getSerializable(SYSTEM_ACT_DATA);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.notice_system_layout, container, false);
        mTitle = view.findViewById(R.id.system_title);
        mTime = view.findViewById(R.id.system_date);
        mCotent = view.findViewById(R.id.system_content);

        ImageView backPress = view.findViewById(R.id.back_press_icon);
        backPress.setOnClickListener(view1 -> gotoBack());

        // This must come after the findViewById calls above, because setupView writes into those
        // fields.
        setupView();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
