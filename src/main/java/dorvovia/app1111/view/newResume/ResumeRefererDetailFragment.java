/*
 * Shows a form for one resume referee: name, organization, job title and three contact fields. It
 * loads a ReferenceData into the form and hands the edited object back to a ReferenceListListener
 * on save. The object and the listener come in through the constructor, or, after the system
 * recreates the page, from the JSON arguments and the target fragment in onCreate. initView then
 * labels every field, loads the existing values and wires the back and save buttons. Saving runs
 * checkInput, which marks every bad field in one pass and requires at least one contact method.
 * Only then are the texts copied into referenceData and the listener called.
 */
package dorvovia.app1111.view.newResume;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorderel.api.data.JobData.ReferenceData;
import com.google.gson.Gson;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.ReferenceListListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.ResumeRefererLayoutBinding;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

import org.jetbrains.annotations.NotNull;

public class ResumeRefererDetailFragment extends ResumeBaseFragment {
    /**
     * Argument key for the referee, stored as a Gson JSON string; the constructor writes it and
     * onCreate reads it back only when the listener is missing.
     */
    private static final String REFERENCE_DATA = "reference_data";
    /**
     * Contact field that checkDataCanSave validates, as set by showMode; it stays 0 (cellphone)
     * unless showMode is called.
     */
    private int type = 0;
    private ResumeRefererLayoutBinding binding;
    private CustomResumeEditText layoutName, layoutCompany, layoutJobTitle, layoutCellphone, layoutTelephone, layoutEmail;
    private TextView contactInfoTitle, saveButton;
    /**
     * Edited in place: the save handler writes the form values into this same object before
     * passing it on.
     */
    private ReferenceData referenceData;
    private ReferenceListListener referenceListListener;

    /**
     * The system uses this no-argument form when it recreates the fragment; it leaves both fields
     * null, which onCreate detects so it can restore them.
     */
    public ResumeRefererDetailFragment() {
    }

    /**
     * The referee travels as JSON in the arguments and the list page is its target fragment, so
     * both are found again when the system recreates this page.
     */
    ResumeRefererDetailFragment(ReferenceData referenceData, ReferenceListListener listener){
        this.referenceData = referenceData;
        this.referenceListListener = listener;
        Bundle bundle = new Bundle();
        // Gson writes a null referee as the JSON literal null, which reads back as null in
        // onCreate; initView then replaces it with an empty ReferenceData.
        bundle.putString(REFERENCE_DATA, new Gson().toJson(referenceData));
        setArguments(bundle);
        // The cast requires the listener to be a Fragment; any other ReferenceListListener throws
        // ClassCastException here.
        setTargetFragment((Fragment) listener, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener means this instance came from the no-argument constructor, so both
        // fields are rebuilt; requireArguments throws IllegalStateException if no arguments were
        // ever set.
        if (referenceListListener == null) {
            referenceData = new Gson().fromJson(requireArguments().getString(REFERENCE_DATA), ReferenceData.class);
            // The target fragment must implement ReferenceListListener or this cast fails.
            referenceListListener = (ReferenceListListener) getTargetFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ResumeRefererLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; binding must not be read again until
        // onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding from onCreateView, so it runs here rather than in onCreate.
        initView();
    }

    private void initView() {
        binding.title.setText(getTranslatedText(R.string.resume_recommender));
        binding.requiredItemHeader.setText(getTranslatedText(R.string.resume_requiredItems));
        binding.bottomLayout.saveButton.setText(getTranslatedText(R.string.resume_save));
        View backBtn = binding.titleBack;
        saveButton = binding.bottomLayout.saveButton;
        backBtn.setOnClickListener(onClickListener);
        // The lambda reads the layout fields and referenceData at click time, so it sees the
        // values assigned further down in initView, including the empty ReferenceData made when
        // none was given.
        saveButton.setOnClickListener(v -> {
            // checkInput only marks invalid fields; on failure nothing is copied and the listener
            // is not called.
            if(checkInput()) {
                referenceData.setProposeName(layoutName.getText());
                referenceData.setProposeOrgan(layoutCompany.getText());
                referenceData.setProposeTitle(layoutJobTitle.getText());
                referenceData.setProposeMobile(layoutCellphone.getText());
                referenceData.setProposeTel(layoutTelephone.getText());
                referenceData.setProposeEmail(layoutEmail.getText());
                // The listener gets the same ReferenceData instance that was passed in (after a
                // recreation, the one rebuilt from the arguments), or the one created below, now
                // holding the new values.
                referenceListListener.ReferenceListListener(referenceData);
            }
        });

        layoutName = binding.layoutReferrerName;
        layoutName.setEditTitleHtml(getTranslatedText(R.string.resume_name));
        // Each max count matches the upper length bound checked for that field: name 20, company
        // 50, job title 30, cellphone 15, telephone 25. The email cap of 42 matches
        // checkDataCanSave, while checkInput checks email only by format.
        layoutName.setMaxCount(20);
        layoutName.setEditHint(getTranslatedText(R.string.resume_pleaseEnterReferrerName));
        layoutName.setErrText(getTranslatedText(R.string.resume_fillRefereeNameTips));


        layoutCompany = binding.layoutReferrerCompany;
        layoutCompany.setEditTitleHtml(getTranslatedText(R.string.resume_servicePart));
        layoutCompany.setMaxCount(50);
        layoutCompany.setEditHint(getTranslatedText(R.string.resume_pleaseEnterReferrerServiceUnit));
        layoutCompany.setErrText(getTranslatedText(R.string.resume_enterRefereeUnit));

        layoutJobTitle = binding.layoutReferrerJobtitle;
        layoutJobTitle.setEditTitleHtml(getTranslatedText(R.string.resume_positionTitle));
        layoutJobTitle.setMaxCount(30);
        layoutJobTitle.setEditHint(getTranslatedText(R.string.resume_pleaseEnterTitleOfRecommender));
        layoutJobTitle.setErrText(getTranslatedText(R.string.resume_fillRefereeTitleTips));

        contactInfoTitle = binding.contactInfoTitle;
        // The title and the formatted select-one note are joined with a space and parsed as
        // legacy-mode HTML, so markup in either resource string is rendered rather than shown as
        // text.
        contactInfoTitle.setText(Html.fromHtml(String.format("%s %s",
                getTranslatedText(R.string.resume_contactMethod),
                getBaseActivity().getString(R.string.resume_contact_info_select_one, getTranslatedText(R.string.resume_requiredSelectOne))), Html.FROM_HTML_MODE_LEGACY));

        layoutCellphone = binding.layoutReferrerCellphone;
        layoutCellphone.setEditTitleHtml(getTranslatedText(R.string.resume_cellphone));
        layoutCellphone.setMaxCount(15);
        layoutCellphone.setEditHint(getTranslatedText(R.string.resume_fillRefereePhoneNumber));
        layoutCellphone.setErrText(getTranslatedText(R.string.resume_enterRefereePhone));

        layoutTelephone = binding.layoutReferrerTelephone;
        layoutTelephone.setEditTitleHtml(getTranslatedText(R.string.resume_companyTelNumber));
        layoutTelephone.setMaxCount(25);
        layoutTelephone.setEditHint(getTranslatedText(R.string.resume_fillRefereePhoneTelNumber));
        layoutTelephone.setErrText(getTranslatedText(R.string.resume_filleCorrectTelNumberTips));

        layoutEmail = binding.layoutReferrerEmail;
        layoutEmail.setEditTitleHtml(getTranslatedText(R.string.resume_companyEmail));
        layoutEmail.setMaxCount(42);
        layoutEmail.setEditHint(getTranslatedText(R.string.resume_fillRefereeEmail));
        layoutEmail.setErrText(getTranslatedText(R.string.resume_enterValidEmail));

        // Must run before the getters below; a null referee, given directly or restored from JSON
        // null, becomes an empty object that save will fill.
        if(referenceData == null){
            referenceData = new ReferenceData();
        }
        // Name, organization and title are copied whenever they are non-null, even if empty; the
        // three contact fields below are filled only when non-empty.
        if(referenceData.getProposeName() != null) layoutName.getEditText().setText(referenceData.getProposeName());
        if(referenceData.getProposeOrgan() != null)layoutCompany.getEditText().setText(referenceData.getProposeOrgan());
        if(referenceData.getProposeTitle() != null)layoutJobTitle.getEditText().setText(referenceData.getProposeTitle());

        if(referenceData.getProposeMobile() != null && !referenceData.getProposeMobile().isEmpty()){
            layoutCellphone.getEditText().setText(referenceData.getProposeMobile());
        }
        if(referenceData.getProposeTel() != null && !referenceData.getProposeTel().isEmpty()){
            layoutTelephone.getEditText().setText(referenceData.getProposeTel());
        }
        if(referenceData.getProposeEmail() != null && !referenceData.getProposeEmail().isEmpty()){
            layoutEmail.getEditText().setText(referenceData.getProposeEmail());
        }

        // Attached after the initial setText calls, so loading the existing values does not reach
        // the watcher.
        layoutName.getEditText().addTextChangedListener(mTextWatcher);
        layoutCompany.getEditText().addTextChangedListener(mTextWatcher);
        layoutJobTitle.getEditText().addTextChangedListener(mTextWatcher);
        layoutCellphone.getEditText().addTextChangedListener(mTextWatcher);
        layoutTelephone.getEditText().addTextChangedListener(mTextWatcher);
        layoutEmail.getEditText().addTextChangedListener(mTextWatcher);
    }


    // 0: cellphone, 1: company telephone, 2: email
    private void showMode(int mode) {
        // Stored so checkDataCanSave validates the one contact field left visible; the other two
        // are GONE, so they take no space.
        type = mode;
        layoutCellphone.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        layoutTelephone.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        layoutEmail.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the back arrow is registered with this listener, and the id check ignores any other
     * view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.title_back){
                gotoBack();
            }
        }
    };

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
     * Re-evaluates all six fields on each focus change, where v is the view whose focus changed.
     * The min and max pairs mirror the save-time length ranges.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setCustomResumeEditTextColor(v, layoutName, 2, 20);
            setCustomResumeEditTextColor(v, layoutCompany, 2, 50);
            setCustomResumeEditTextColor(v, layoutJobTitle, 2, 30);
            setCustomResumeEditTextColor(v, layoutCellphone, 10,  15);
            setCustomResumeEditTextColor(v, layoutTelephone, 6,25);
            setCustomResumeEditTextColor(v, layoutEmail, 8,42);
        }
    };

    /**
     * Picks one background in priority order. The field matching v shows the editing style;
     * otherwise an empty field is normal, one shorter than min or longer than a non-zero max is an
     * error, and anything else is normal. Example: a 9-character cellphone with min 10 gets the
     * error style; with max 0 only the lower bound applies.
     */
    private void setCustomResumeEditTextColor(View v, CustomResumeEditText editText, int min, int max) {
        if(v.equals(editText.getEditText())) {
            editText.setEditBackgroundEditing();
        } else if(editText.getEditText().getText().toString().isEmpty()) {
            editText.setEditBackgroundNormal();
        } else if(editText.getEditText().getText().length() < min) {
            editText.setEditBackgroundError();
        } else if(max!=0 && editText.getEditText().getText().length() > max) {
            editText.setEditBackgroundError();
        } else {
            editText.setEditBackgroundNormal();
        }
    }


    /**
     * Stops at the first failing name, organization or title and shows a dialog. Each passing
     * value is written into referenceData as it goes, so a later failure leaves the earlier fields
     * already updated. Of the contact fields, only the one chosen by type is length-checked.
     */
    private boolean checkDataCanSave() {
        boolean isOk = true;
        if(!(layoutName.getEditText().getText().toString().length() >= 2
                && layoutName.getEditText().getText().toString().length() <= 20)) {
            showErrDialog(getTranslatedText(R.string.resume_fillRefereeNameTips));
            return false;
        }else{
            referenceData.setProposeName(layoutName.getEditText().getText().toString());
        }
        if(!(layoutCompany.getEditText().getText().toString().length() >= 2
                && layoutCompany.getEditText().getText().toString().length() <= 50)) {
            showErrDialog(getTranslatedText(R.string.resume_enterRefereeUnit));
            return false;
        }else{
            referenceData.setProposeOrgan(layoutCompany.getEditText().getText().toString());
        }
        if(!(layoutJobTitle.getEditText().getText().toString().length() >= 2
                && layoutJobTitle.getEditText().getText().toString().length() <= 30)) {
            showErrDialog(getTranslatedText(R.string.resume_fillRefereeTitleTips));
            return false;
        }else{
            referenceData.setProposeTitle(layoutJobTitle.getEditText().getText().toString());
        }
        // Example: with type 1 and a 5-character telephone, the 6..25 check fails, a dialog shows
        // and no contact value is copied. When the chosen field passes, all three are copied,
        // including the two that were not checked.
        if(type == 0 &&
                !(layoutCellphone.getEditText().getText().toString().length() >= 10
                        && layoutCellphone.getEditText().getText().toString().length() <= 15)) {
            showErrDialog(getTranslatedText(R.string.resume_enterRefereePhone));
            isOk = false;
        } else if(type == 1 &&
                !(layoutTelephone.getEditText().getText().toString().length() >= 6
                        && layoutTelephone.getEditText().getText().toString().length() <= 25)) {
            showErrDialog(getTranslatedText(R.string.resume_filleCorrectTelNumberTips));
            isOk = false;
        } else if(type == 2 &&
                !(layoutEmail.getEditText().getText().toString().length() >= 8
                        && layoutEmail.getEditText().getText().toString().length() <= 42)) {
            showErrDialog(getTranslatedText(R.string.resume_enterValidEmail));
            isOk = false;
        }else{
            referenceData.setProposeMobile(layoutCellphone.getEditText().getText().toString());
            referenceData.setProposeTel(layoutTelephone.getEditText().getText().toString());
            referenceData.setProposeEmail(layoutEmail.getEditText().getText().toString());
        }
        return isOk;
    }

    /**
     * All three validity flags are computed before any marking, so every bad field is flagged on
     * one tap instead of stopping at the first.
     */
    private boolean checkInput() {
        final boolean isRefererNameValid = isRefererNameValid();
        final boolean isRefererCompanyValid = isRefererCompanyValid();
        final boolean isRefererJobTitleValid = isRefererJobTitleValid();
        if(isRefererNameValid) {
            layoutName.setEditBackgroundNormal();
        } else {
            layoutName.setErrText(getTranslatedText(R.string.resume_fillRefereeNameTips));
            layoutName.setEditBackgroundError();
        }
        if(isRefererCompanyValid) {
            layoutCompany.setEditBackgroundNormal();
        } else {
            layoutCompany.setErrText(getTranslatedText(R.string.resume_enterRefereeUnit));
            layoutCompany.setEditBackgroundError();
        }
        if(isRefererJobTitleValid) {
            layoutJobTitle.setEditBackgroundNormal();
        } else {
            layoutJobTitle.setErrText(getTranslatedText(R.string.resume_fillRefereeTitleTips));
            layoutJobTitle.setEditBackgroundError();
        }

        final String phone = layoutCellphone.getText();
        final String tel = layoutTelephone.getText();
        final String email = layoutEmail.getText();

        boolean isPhoneValid = true;
        boolean isCompanyTelValid = true;
        boolean isEmailValid = true;
        // At least one contact method is required: with all three empty, each is marked as an
        // error. Otherwise all three are first reset to normal and only the non-empty ones are
        // checked, so an empty field never counts against the result. Example: a 10-character
        // cellphone with telephone and email empty leaves all three contact flags true.
        if(phone.length() == 0 && tel.length() == 0 && email.length() == 0) {
            setPhoneErrorVisible();
            setCompanyTelErrorVisible();
            setEmailErrorVisible();
            isPhoneValid = false;
            isCompanyTelValid = false;
            isEmailValid = false;
        } else {
            layoutCellphone.setEditBackgroundNormal();
            layoutTelephone.setEditBackgroundNormal();
            layoutEmail.setEditBackgroundNormal();

            if(phone.length() > 0) {
                isPhoneValid = isPhoneValid();
                if(!isPhoneValid) {
                    setPhoneErrorVisible();
                }
            }
            if(tel.length() > 0) {
                isCompanyTelValid = isCompanyTelValid();
                if(!isCompanyTelValid) {
                    setCompanyTelErrorVisible();
                }
            }
            if(email.length() > 0) {
                isEmailValid = isEmailValid();
                if(!isEmailValid) {
                    setEmailErrorVisible();
                }
            }
        }
        // True only if every check passed; the save handler relies on this to decide whether to
        // copy the values and call the listener.
        return isRefererNameValid && isRefererCompanyValid && isRefererJobTitleValid
                && isPhoneValid && isCompanyTelValid && isEmailValid;
    }



    /**
     * Counts the characters of the string getText returns, with inclusive bounds: 2 and 20 pass, 1
     * and 21 fail.
     */
    private boolean isRefererNameValid() {
        final int nameLength = layoutName.getText().length();
        return nameLength >= 2 && nameLength <= 20;
    }

    private boolean isRefererCompanyValid() {
        final int companyLength = layoutCompany.getText().length();
        return companyLength >= 2 && companyLength <= 50;
    }

    private boolean isRefererJobTitleValid() {
        final int jobTitleLength = layoutJobTitle.getText().length();
        return jobTitleLength >= 2 && jobTitleLength <= 30;
    }

    /**
     * Inclusive 10..15: a 10-digit number passes, a 9-digit one fails.
     */
    private boolean isPhoneValid() {
        final int phoneLength = layoutCellphone.getText().length();
        return phoneLength >= 10 && phoneLength <= 15;
    }

    /**
     * Inclusive 6..25, the same range the focus colouring and checkDataCanSave use for this field.
     */
    private boolean isCompanyTelValid() {
        final int companyTelLength = layoutTelephone.getText().length();
        return companyTelLength >= 6 && companyTelLength <= 25;
    }

    /**
     * Email is judged by Utils.checkEmailValid alone; no length range applies here, unlike the
     * 8..42 in checkDataCanSave.
     */
    private boolean isEmailValid() {
        final String email = layoutEmail.getText();
        return Utils.checkEmailValid(email);
    }

    private void setPhoneErrorVisible() {
        // This message differs from the one initView set for the cellphone field, so after a
        // failed save the field shows this text instead.
        layoutCellphone.setErrText(getTranslatedText(R.string.resume_filleCorrectPhoneNumberTips));
        layoutCellphone.setEditBackgroundError();
    }

    private void setCompanyTelErrorVisible() {
        layoutTelephone.setErrText(getTranslatedText(R.string.resume_filleCorrectTelNumberTips));
        layoutTelephone.setEditBackgroundError();
    }

    private void setEmailErrorVisible() {
        layoutEmail.setErrText(getTranslatedText(R.string.resume_enterValidEmail));
        layoutEmail.setEditBackgroundError();
    }


    /**
     * Overridden to report a fixed edge-to-edge mode for this form page to ResumeBaseFragment.
     */
    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }
}
