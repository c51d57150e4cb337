/*
 * Shows a resume-template picker. Job categories stored as JSON in preferences are decoded,
 * deduplicated by name, translated and laid out in a horizontally scrolling grid of three rows. A
 * selection reported through the list callback stores the first selected name as the keyword and
 * enables the search button. Pressing that button opens a web link with the keyword as a query
 * value. The keyword and button state are shared between the selection callback and the button
 * listener, and the views are built in onCreateView before onViewCreated sets their texts.
 */
package dorvovia.app1111.view.newResume;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ResumeExampleLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.view.QuicklySearch.QuicklySearchSecondAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ResumeExampleFragment extends ResumeBaseFragment implements QuicklySearchListClickListener {

    private ResumeExampleLayoutBinding binding;
    private QuicklySearchSecondAdapter adapter;
    private TextView btSearch;
    /**
     * Empty until an item is selected; the search listener ignores clicks while it is null or
     * empty.
     */
    private String keyWord = "";
    private RecyclerView recyclerView;
    /**
     * Reads the adapter field, so it is only attached after setupRecycleViewData has created the
     * adapter.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With three rows filled column by column, count % 3 gives how many items sit in the
            // last column: 1, 2, or 0 meaning a full column of three. For example, 8 items give 2,
            // so positions 7 and 6 get the right inset.
            int size = adapter.getItemCount() % 3;
            if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1 ||
                    (size == 2 || size == 0) && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 2 ||
                    size == 0 && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 3)
                outRect.set(0, 0, 64, 0);

            // The first three positions form the first column and get a left inset. This set runs
            // second and replaces the right inset, so with three or fewer items only the left
            // inset remains.
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2)
                outRect.set(84, 0, 0, 0);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ResumeExampleLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.recyclerView;
        // A plain vertical manager is used until data exists; setupRecycleViewData swaps in the
        // grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.backPressIcon.setOnClickListener(view -> gotoBack());
        btSearch = binding.searchButton;
        btSearch.setOnClickListener(view -> {
            if (null == keyWord || keyWord.isEmpty())
                return;
            DeepLinkHelper.getINSTANCE().openWebLink(this, "https://templates.example/careermaster/resume/Template?Position=" + keyWord, null, false);
        });
        // setOnClickListener makes the view clickable, so disabling it must come after that call.
        btSearch.setClickable(false);
        setupRecycleViewData();
        return binding.getRoot();
    }

    /**
     * Returns an empty list when the stored string is empty; otherwise Gson decodes it as a list
     * of option types.
     */
    private ArrayList<BaseOptionType> getDutyListType1() {
        ArrayList<BaseOptionType> objects = new ArrayList<>();
        if (!PreferenceHelper.INSTANCE.getWorkTypeList(1).isEmpty()) {
            String str = PreferenceHelper.INSTANCE.getWorkTypeList(1);
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            objects = new Gson().fromJson(str, listType);
        }

        return removeSameValue(objects);
    }

    private void initView() {
        binding.pageTitle.setText(getTranslatedText(R.string.resume_resumeTemplate));
        binding.pleaseSelect.setText(getTranslatedText(R.string.g_pleaseSelect));
        binding.applyJobCategory.setText(getTranslatedText(R.string.resume_applyJobCategory));
        binding.searchButton.setText(getTranslatedText(R.string.resume_resumeTemplateQuery));

    }

    /**
     * Keeps the first item for each getNameC value and removes later ones in place, so the
     * caller's list is changed and returned. For example, names A, B, A become A, B.
     */
    private ArrayList<BaseOptionType> removeSameValue(ArrayList<BaseOptionType> duplicateArrayList) {
        Set<String> set = new HashSet<>();
        for (Iterator<BaseOptionType> iterator = duplicateArrayList.iterator(); iterator.hasNext(); ) {
            String element = iterator.next().getNameC();
            if (set.contains(element)) {
                iterator.remove();
            } else {
                set.add(element);
            }
        }
        return duplicateArrayList;
    }

    private void setupRecycleViewData() {
        ArrayList<BaseOptionType> optionTypes = ListExtensionKt.optionTranslate(getDutyListType1());
        // With no options, the method returns before any adapter is created. The recycler keeps
        // its linear manager, and the decoration is never added.
        if (0 == optionTypes.size()) {
            return;
        }

        // GridLayoutManager extends LinearLayoutManager. With horizontal orientation, the span
        // count of 3 is the number of rows.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new QuicklySearchSecondAdapter(getBaseActivity(), optionTypes, null, 1, ResumeExampleFragment.this);
        adapter.setResumeLayout(true);
        recyclerView.setAdapter(adapter);
        // Removing before adding keeps the decoration from stacking if this method runs more than
        // once.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void ItemOnClickListener(ArrayList<BaseOptionType> baseOptionType) {
        if (baseOptionType.size() > 0) {

            btSearch.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            btSearch.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
            btSearch.setClickable(true);
            // Only the first selected item is used. ASCII slashes become full-width slashes before
            // the name goes into the link, so "A/B" is stored as "A／B".
            keyWord = baseOptionType.get(0).getName().replace("/", "／");
        } else {
            btSearch.setClickable(false);
            btSearch.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.button_circle_gray));
            btSearch.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
            keyWord = "";
        }
    }

    @Override
    public void ItemMenuOnClickListener(ArrayList<BaseMenuType> arrayList) {

    }

    @Override
    public void ItemAreaOnClickListener(ArrayList<BaseOptionType> baseOptionType) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Texts are set here because the binding only exists after onCreateView.
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the fragment's view hierarchy is destroyed.
        binding = null;
    }


}
