/*
 * Edits one school society entry of a resume: its name, position and duration in months. When the
 * view is created it reads any stored ExtraExpInfo from the DataManager under the society key,
 * copies its three fields into a fresh working copy, and fills the screen from the stored object.
 * The duration picker writes months into the working copy. Saving validates all three fields,
 * copies the current name and position text into the working copy, and passes it to the listener
 * given through setEducationListListener. The stored object is only read here, never written.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.ExtraExpInfo;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.databinding.ViewResumeEditSocietyBinding;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;
import dorvovia.app1111.view.newResume.ResumeTitleBarPos;
import dorvovia.app1111.view.newResume.dataitem.ResumeYearMonthItem;

import org.jetbrains.annotations.NotNull;

public class EditSocietyFragment extends ResumeBaseFragment {
    /**
     * Valid only between onCreateView and onDestroyView; listeners that touch it must not run
     * outside that window.
     */
    private ViewResumeEditSocietyBinding binding;

    /**
     * The first is the loaded entry and stays null when nothing is stored; the second is the
     * working copy that save hands to the listener.
     */
    private ExtraExpInfo mExtraExpInfo, mExtraExpInfoTemp;
    private EducationListListener educationListListener ;

    private boolean isNew = false ;


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * One listener is shared by both edit fields, so each branch checks which view the event
     * belongs to. An event for either field also re-runs the other field's else branch.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // The name field shows the editing background only while it has focus. Any other event
            // resets it to normal without validating the name.
            if (b && view.equals(binding.layoutSocietyname.getEditText())) {
                binding.layoutSocietyname.setEditBackgroundEditing();
            } else {
                binding.layoutSocietyname.setEditBackgroundNormal();
            }
            if (b && view.equals(binding.layoutSocietyposition.getEditText())) {
                binding.layoutSocietyposition.setEditBackgroundEditing();

            } else {
                // Position text is checked when focus leaves it. An empty field stays normal until
                // save, but a one-character field such as "A" has length 1 < 2 and is flagged,
                // while "AB" passes.
                if (!(binding.layoutSocietyposition.getEditText().getText().toString().isEmpty()) &&
                        binding.layoutSocietyposition.getEditText().getText().length() < 2) {
                    binding.layoutSocietyposition.setErrText(getTranslatedText(R.string.resume_enterPosition));
                    binding.layoutSocietyposition.setEditBackgroundError();
                } else {
                    binding.layoutSocietyposition.setEditBackgroundNormal();
                }
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the fragment's own inflater and does not attach to the container. The view
        // returned by the super call is discarded.
        binding = ViewResumeEditSocietyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
		// Drops the binding so the destroyed view hierarchy is not kept alive.
		binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new working copy is made each time, so save always has a non-null object, even for a
        // brand-new entry.
        mExtraExpInfoTemp = new ExtraExpInfo();
        // The fields are copied one by one so later picker edits change the working copy and not
        // the stored entry.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_SOCIETY) != null) {
            mExtraExpInfo = (ExtraExpInfo) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_SOCIETY);
            mExtraExpInfoTemp.setExpName(mExtraExpInfo.getExpName());
            mExtraExpInfoTemp.setExpPositionName(mExtraExpInfo.getExpPositionName());
            mExtraExpInfoTemp.setExpMonths(mExtraExpInfo.getExpMonths());
        }
        translatedTextOnView();
        initView();
    }

    private void translatedTextOnView() {
        binding.tvNeedwrite.setText(getTranslatedText(R.string.resume_requiredItems));
        binding.bottomLayout.saveButton.setText(getTranslatedText(R.string.resume_save));
    }

    private void initView() {
        binding.titlebarSociety.setTitleText(getTranslatedText(R.string.resume_schoolSociety));
        // Because of &&, checkInput always runs first, so error states appear even when no
        // listener is set. Nothing is sent unless both conditions hold.
        binding.bottomLayout.saveButton.setOnClickListener(view -> {
            if (checkInput() && educationListListener != null) {
                // Name and position are read from the fields at save time. Months are already in
                // the working copy, either copied from the loaded entry or set by the picker.
                mExtraExpInfoTemp.setExpName(binding.layoutSocietyname.getText());
                mExtraExpInfoTemp.setExpPositionName(binding.layoutSocietyposition.getText());
                educationListListener.ExtraExpListChange(mExtraExpInfoTemp);
            }
        });

        binding.titlebarSociety.setIconTextColor(ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(), ContextCompat.getColor(getBaseActivity(), R.color.gray));

        // The back icon has empty text and leaves through gotoBack without saving.
        binding.titlebarSociety.setIcon(ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal(), R.drawable.icon_nav_arrow_left_normal, "", view -> gotoBack());
        binding.layoutSocietyname.setEditTitleHtml(getTranslatedText(R.string.resume_schoolClubName));
        // The limit of 20 matches the upper bound that isSocietyPositionValid enforces for the
        // position field.
        binding.layoutSocietyname.setMaxCount(20);
        binding.layoutSocietyname.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        binding.layoutSocietyname.setOnFocusChangeListener(focusChangeListener);

        binding.layoutSocietyposition.setEditTitleHtml(getTranslatedText(R.string.resume_exchangeStudent));
        binding.layoutSocietyposition.setMaxCount(20);
        binding.layoutSocietyposition.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        binding.layoutSocietyposition.setOnFocusChangeListener(focusChangeListener);

        binding.layoutSocietytime.setEditTitle(getTranslatedText(R.string.resume_workingTime));
        binding.layoutSocietytime.setEditHint(getTranslatedText(R.string.g_pleaseSelect));
        binding.layoutSocietytime.setOnClickListener(view -> {
            // Reads months from the temp copy, which always exists and holds the latest choice.
            ResumeYearMonthItem mResumeYearMonthItem = new ResumeYearMonthItem(getContext(), mExtraExpInfoTemp.getExpMonths(), null);
            setBottomSheet(mResumeYearMonthItem, view1 -> {
                int year = mResumeYearMonthItem.getSelectedYear();
                int month = mResumeYearMonthItem.getSelectedMonth();
                // Year and month are folded into a total month count. For example, 2 years and 3
                // months gives 2*12+3 = 27, which calculateTime then shows as 2 years 3 months.
                mExtraExpInfoTemp.setExpMonths(year * 12 + month);
                binding.layoutSocietytime.getEditText().setText(calculateTime(mExtraExpInfoTemp.getExpMonths()));
                // customBottomSheet is the sheet opened by setBottomSheet in the base class.
                customBottomSheet.dismiss();
            }, getTranslatedText(R.string.resume_workingTime));
        });

        // initData runs last, after every field has been configured.
        initData();
    }


    private void initData() {
        if (mExtraExpInfo != null) {
            // The fields are prefilled from the stored entry, which holds the same values as the
            // working copy at this point.
            binding.layoutSocietyname.getEditText().setText(mExtraExpInfo.getExpName());
            binding.layoutSocietyposition.getEditText().setText(mExtraExpInfo.getExpPositionName());
            binding.layoutSocietytime.getEditText().setText(calculateTime(mExtraExpInfo.getExpMonths()));
        }


        // The watchers are attached after prefilling, so the prefill text does not trigger them.
        binding.layoutSocietyname.getEditText().addTextChangedListener(mTextWatcher);
        binding.layoutSocietyposition.getEditText().addTextChangedListener(mTextWatcher);

        // The entry counts as new when the name is still empty after prefilling, either because
        // nothing was stored or because the stored name is empty.
        if (binding.layoutSocietyname.getEditText().getText().toString().isEmpty()) {
            isNew = true;
        }
    }

    /**
     * Zero or a negative count returns an empty string, which also makes isSocietyTimeValid fail.
     * For example, 5 gives "5" plus the months text, and 12 gives the one-year text. A value of 27
     * gives 27/12 = 2 years and 27%12 = 3 months, and 24 gives 2 years and 0 months.
     */
    private String calculateTime(int m) {
        int months = m;
        String monthsDes = "";
        if (months > 0) {
            if (months < 12) {
                monthsDes += months + getTranslatedText(R.string.resume_months);
            } else if (months == 12) {
                monthsDes += "" + getTranslatedText(R.string.resume_oneYear);
            } else {
                int years = months / 12;
                int leftMonths = months % 12;
                monthsDes += years + getTranslatedText(R.string.resume_years) + leftMonths + getTranslatedText(R.string.resume_months);
            }
        }
        return monthsDes;
    }

    /**
     * Each flag is true when its field is valid. All three checks run before the result is
     * combined, so every invalid field shows its error at once.
     */
    private boolean checkInput() {
        boolean isSchoolNameError = isSocietyNameValid();
        boolean isSchoolPositionError = isSocietyPositionValid();
        boolean isSchoolTimeError = isSocietyTimeValid();
        if (isSchoolNameError) {
            binding.layoutSocietyname.setEditBackgroundNormal();
        } else {
            binding.layoutSocietyname.setErrText(getTranslatedText(R.string.resume_enterOrgPosition));
            binding.layoutSocietyname.setEditBackgroundError();
        }

        if (isSchoolPositionError) {
            binding.layoutSocietyposition.setEditBackgroundNormal();
        } else {
            binding.layoutSocietyposition.setErrText(getTranslatedText(R.string.resume_enterPosition));
            binding.layoutSocietyposition.setEditBackgroundError();
        }

        if (isSchoolTimeError) {
            binding.layoutSocietytime.setEditBackgroundNormal();
        } else {
            binding.layoutSocietytime.setErrText(getTranslatedText(R.string.resume_selectWorkDuration));
            binding.layoutSocietytime.setEditBackgroundError();
        }

        return isSchoolNameError && isSchoolPositionError && isSchoolTimeError;
    }

    private boolean isSocietyNameValid() {
        // The name only has to be non-empty; its length is capped by the max count set in
        // initView.
        return !binding.layoutSocietyname.getText().isEmpty();
    }

    private boolean isSocietyPositionValid() {
        int positionTextCount = binding.layoutSocietyposition.getText().length();
        // Position length must fall in the inclusive range 2 to 20.
        return positionTextCount >= 2 && positionTextCount <= 20;
    }

    private boolean isSocietyTimeValid() {
        // The duration field is valid when it has text, which only happens after a picker choice
        // or when a loaded duration is above 0.
        return !binding.layoutSocietytime.getText().isEmpty();
    }

    public void setEducationListListener(EducationListListener educationListListener) {
        this.educationListListener = educationListListener;
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }
}
