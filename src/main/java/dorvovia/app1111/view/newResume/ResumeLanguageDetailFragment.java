/*
 * Shows and edits the foreign-language and dialect entries of a resume's TalentData, which arrives
 * as JSON in the arguments or in saved state. The entries appear in two RecyclerViews. Adding or
 * editing runs a chain of bottom-sheet steps: a language and then four levels (listening,
 * speaking, reading, writing), or a dialect and then one level. Each step writes to a working
 * copy, and only the last step puts it into the list. Every confirmed change or deletion writes
 * the lists back into mLangSkillData, refreshes the views and sends the whole TalentData through
 * ApiManager. A 200 reply for that action is passed to the parent fragment manager under
 * "UPDATE_DATA".
 */
package dorvovia.app1111.view.newResume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.TalentData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.R;
import dorvovia.app1111.databinding.NewResumeLanguageLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.newResume.adapter.DialectAdapter;
import dorvovia.app1111.view.newResume.adapter.LanguageDetailAdapter;

import java.util.ArrayList;

public class ResumeLanguageDetailFragment extends ResumeBaseFragment implements LanguageListener {

    /**
     * Key for the Gson JSON of the TalentData, used both in the creation arguments and in the
     * saved instance state.
     */
    public static final String LANGUAGE_SKILL_DATA = "language_skill_data";
    private NewResumeLanguageLayoutBinding binding;
    /**
     * Working list of foreign languages. setList replaces it from mLangSkillData, and the
     * bottom-sheet chain adds to it or replaces entries in it.
     */
    private ArrayList<LanguageInfo> languageInfoArrayList = new ArrayList<>();
    private ArrayList<DialectInfo> dialectInfoArrayList = new ArrayList<>();
    private LanguageDetailAdapter languageDetailAdapter;
    private DialectAdapter dialectAdapter;
    /**
     * The de* fields hold the editable copy filled in by the bottom-sheet steps. The m* fields
     * keep the original entry so that indexOf can find its slot when the copy replaces it.
     */
    private DialectInfo deDialectInfo, mDialectInfo;
    private LanguageInfo mLanguageInfo, deLanguageInfo;
    private TalentData mLangSkillData;

    /**
     * The TalentData travels as a JSON string, so the Bundle needs no Parcelable or Serializable
     * type; onCreate parses it back with Gson.
     */
    public static ResumeLanguageDetailFragment newInstance(TalentData langSkillData) {
        ResumeLanguageDetailFragment fragment = new ResumeLanguageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LANGUAGE_SKILL_DATA, new Gson().toJson(langSkillData));
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sends the server result and the current data as JSON to whatever listener the parent
     * fragment manager has registered for request key "UPDATE_DATA".
     */
    private void passUpdatedDataToResumeDetailFragment(ResultHttpData resultHttpData, TalentData langSkillData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESULT_HTTP_DATA", resultHttpData);
        bundle.putString("LANGUAGE_SKILL_DATA", new Gson().toJson(langSkillData));
        getParentFragmentManager().setFragmentResult("UPDATE_DATA", bundle);
    }

    /**
     * One listener serves the back, add-language, add-dialect and edit views, and dispatches on
     * the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.edit) {// 編輯
                // The edit button's label is the mode flag. While it reads the translated
                // "delete", the list is in normal mode, so a click turns on delete mode in both
                // adapters and changes the label to "cancel". A second click reverses both.
                if (binding.edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                    binding.edit.setText(getTranslatedText(R.string.g_cancel));
                    languageDetailAdapter.edit(true);
                    dialectAdapter.edit(true);
                } else {
                    binding.edit.setText(getTranslatedText(R.string.g_delete));
                    languageDetailAdapter.edit(false);
                    dialectAdapter.edit(false);
                }
                // Runs after the label changes, because setAddLayout reads the label to decide
                // whether the add buttons hide in delete mode.
                setAddLayout();
            } else if (id == R.id.title_back) {// 返回
                gotoBack();
            } else if (id == R.id.resume_newlanguage) {// 新增外語
                addLanguage();
            } else if (id == R.id.resume_newdialect) {// 新增方言
                addDialect();
            }
        }
    };

    /**
     * 顯示哪ㄧ些按鈕
     */
    private void setAddLayout() {
        // The edit button is shown only when at least one language or dialect exists; with both
        // lists empty it is GONE.
        if (languageInfoArrayList.size() == 0 && dialectInfoArrayList.size() == 0) {
            binding.edit.setVisibility(View.GONE);
        } else {
            binding.edit.setVisibility(View.VISIBLE);
        }
        // The add-language button hides only while edit is visible and either four or more
        // languages exist or the label reads "cancel" (delete mode). Example: three languages in
        // normal mode keep it visible, and a fourth hides it.
        if (binding.edit.getVisibility() == View.VISIBLE && (languageInfoArrayList.size() >= 4 || binding.edit.getText().equals(getTranslatedText(R.string.g_cancel)))) {
            binding.resumeNewlanguage.setVisibility(View.GONE);
        } else {
            binding.resumeNewlanguage.setVisibility(View.VISIBLE);
        }
        // Same rule for dialects with a limit of three. With both lists empty, edit is GONE, so
        // both add buttons stay visible whatever the label says.
        if (binding.edit.getVisibility() == View.VISIBLE && (dialectInfoArrayList.size() >= 3 || binding.edit.getText().equals(getTranslatedText(R.string.g_cancel)))) {
            binding.resumeNewdialect.setVisibility(View.GONE);
        } else {
            binding.resumeNewdialect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred over the arguments, so edits made before the fragment was
        // recreated are not lost. onSaveInstanceState writes the current data under the same key.
        Bundle arguments = savedInstanceState != null && savedInstanceState.containsKey(LANGUAGE_SKILL_DATA) ? savedInstanceState : getArguments();
        if (arguments != null && arguments.containsKey(LANGUAGE_SKILL_DATA)) {
            String jsonString = arguments.getString(LANGUAGE_SKILL_DATA);
            mLangSkillData = new Gson().fromJson(jsonString, TalentData.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mLangSkillData != null) {
            outState.putString(LANGUAGE_SKILL_DATA, new Gson().toJson(mLangSkillData));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the fragment's own inflater and without the container, so the root is not
        // attached here; the system attaches it.
        binding = NewResumeLanguageLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any undelivered "UPDATE_DATA" result so it does not reach a listener after this
        // view is gone. The binding is dropped because the views it points to no longer exist.
        getParentFragmentManager().clearFragmentResult("UPDATE_DATA");
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any click, because it sets the edit label to the translated "delete"
        // that the click handler and setAddLayout compare against.
        translatedTextOnView();
        binding.listLanguage.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        binding.listNewdialect.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        setList();
        setDialect();
        setAddLayout();
        binding.resumeNewlanguage.setOnClickListener(onClickListener);
        binding.resumeNewdialect.setOnClickListener(onClickListener);
        binding.titleBack.setOnClickListener(onClickListener);
        binding.edit.setOnClickListener(onClickListener);
    }

    /**
     * Called on creation and after each saved change. It rebuilds the adapter from mLangSkillData
     * and falls back to an empty list when the data or its language list is null.
     */
    private void setList() {
        languageInfoArrayList = new ArrayList<>();
        if (mLangSkillData != null && mLangSkillData.gettDetail1Lang() != null) {
            languageInfoArrayList = mLangSkillData.gettDetail1Lang();
        }
        languageDetailAdapter = new LanguageDetailAdapter(getBaseActivity(), languageInfoArrayList, this);
        binding.listLanguage.setAdapter(languageDetailAdapter);
    }

    /**
     * Dialect counterpart of setList, called at the same points.
     */
    private void setDialect() {
        dialectInfoArrayList = new ArrayList<>();
        if (mLangSkillData != null && mLangSkillData.gettDetail1Dialect() != null) {
            dialectInfoArrayList = mLangSkillData.gettDetail1Dialect();
        }
        dialectAdapter = new DialectAdapter(getBaseActivity(), dialectInfoArrayList, this);
        binding.listNewdialect.setAdapter(dialectAdapter);
    }

    /**
     * Opens the first step, the language picker. Its options are mLangTypes minus every language
     * already on the resume, matched by display name. When editing, the entry's own language stays
     * in the list. Example: English and Japanese are on the resume. Editing English offers English
     * but not Japanese, while adding offers neither.
     */
    private void setLanguage(LanguageInfo languageInfo, boolean newData) {
        ArrayList<BaseMenuType> selectList = new ArrayList<>();
        ArrayList<BaseMenuType> languages = new ArrayList<>();
        BaseMenuType languageData = BaseMenuTypeKt.newBaseMenuType(languageInfo.getLang(), languageInfo.getLangN());
        languages.add(languageData);
        // Snapshots the entry before the sheet opens. Every later step writes only to
        // deLanguageInfo, so closing the sheet midway leaves the list unchanged.
        setDeLanguageInfo(languageInfo);
        if (mLangTypes != null) {
            for (int i = 0; i < mLangTypes.size(); i++) {
                selectList.add(mLangTypes.get(i));
                for (int j = 0; j < languageInfoArrayList.size(); j++) {
                    if (mLangTypes.get(i).getDes().equals(languageInfoArrayList.get(j).getLangN())) {
                        if (newData) {
                            selectList.remove(mLangTypes.get(i));
                        } else {
                            if (!languageInfo.getLangN().equals(languageInfoArrayList.get(j).getLangN())) {
                                selectList.remove(mLangTypes.get(i));
                            }
                        }
                    }
                }
            }
        }

        setCustomBottomViewSheet(getTranslatedText(R.string.resume_selectLanguage), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the chosen language into the working copy and moves on to the
                // listening-level step (position 0).
                BaseMenuType baseMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                deLanguageInfo.setLang(baseMenuType.getNo());
                deLanguageInfo.setLangN(baseMenuType.getDes());
                setLangListen(0, newData);
            }
        }, ListExtensionKt.menuTranslate(selectList), ListExtensionKt.menuTranslate(languages), true);
        // When editing an entry that already has a language (number above zero), the first showing
        // confirms itself, skipping straight to the level steps with the current language kept.
        if (!newData && customBottomSheet.getIsFirst() && languages.get(0).getNo() > 0) {
            customBottomSheet.getCheckButton().callOnClick();
        }
        customBottomSheet.show();
    }

    /**
     * Placeholder for a new language. Number 0 and a prompt name are set, and each of the four
     * comma-separated level slots gets the first level type's number and "please select". The
     * slots are listening, speaking, reading and writing, as indexed by setLangListen.
     */
    private void setLanguageInitial(LanguageInfo mLanguageInfo) {
        mLanguageInfo.setLang(0);
        mLanguageInfo.setLangN(getTranslatedText(R.string.resume_pleaseSelectLanguage));
        mLanguageInfo.setLangLevel(mLanglevelTypes.get(0).getNo() + "," + mLanglevelTypes.get(0).getNo() + ","
                + mLanglevelTypes.get(0).getNo() + "," + mLanglevelTypes.get(0).getNo());
        String pleaseSelect = getTranslatedText(R.string.g_pleaseSelect);
        mLanguageInfo.setLangLevelN(pleaseSelect + "," + pleaseSelect + "," + pleaseSelect + "," + pleaseSelect);
    }

    /**
     * Copies the four fields into a fresh LanguageInfo and remembers the original in mLanguageInfo
     * for the later indexOf lookup.
     */
    private void setDeLanguageInfo(LanguageInfo mLanguageInfo) {
        this.mLanguageInfo = mLanguageInfo;
        deLanguageInfo = new LanguageInfo();
        deLanguageInfo.setLangN(mLanguageInfo.getLangN());
        deLanguageInfo.setLang(mLanguageInfo.getLang());
        deLanguageInfo.setLangLevel(mLanguageInfo.getLangLevel());
        deLanguageInfo.setLangLevelN(mLanguageInfo.getLangLevelN());
    }

    /**
     * One step of the four-level chain, where position 0 to 3 picks the skill. The hint shows what
     * came before: the language name at position 0, otherwise the level name chosen at position −
     * 1. Example: at position 2 the title is the reading level and the hint is langLevelDatasN[1],
     * the speaking level.
     */
    private void setLangListen(int position, boolean newData) {
        String title = "";
        String hint = "";
        // The strings are split again on each call because the previous step's handler has already
        // updated that slot in deLanguageInfo.
        String[] langLevelDatas = deLanguageInfo.getLangLevel().split(",");
        String[] langLevelDatasN = deLanguageInfo.getLangLevelN().split(",");
        if (position == 0) {
            title = getTranslatedText(R.string.resume_listeningLevel);
            hint = deLanguageInfo.getLangN();
        } else {
            if (position == 1) {
                title = getTranslatedText(R.string.resume_speakingLevel);
            } else if (position == 2) {
                title = getTranslatedText(R.string.resume_readingLevel);
            } else if (position == 3) {
                title = getTranslatedText(R.string.resume_writingLevel);
            }
            hint = langLevelDatasN[position - 1];
        }

        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        ArrayList<BaseMenuType> languages = new ArrayList<>();
        // Preselects the level currently stored in this slot. Integer.valueOf throws
        // NumberFormatException if the slot is not a number.
        languages.add(BaseMenuTypeKt.newBaseMenuType(Integer.valueOf(langLevelDatas[position]), langLevelDatasN[position]));
        BottomSheetCheckBoxAdapter bottomSheetAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), ListExtensionKt.menuTranslate(mLanglevelTypes), languages, true, this);
        recyclerView.setAdapter(bottomSheetAdapter);

        customBottomSheet.addView(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a confirm while the check button is showing but not selected, meaning
                // nothing has been picked yet.
                if (customBottomSheet.getCheckButton().getVisibility() == View.VISIBLE && !customBottomSheet.getCheckButton().isSelected()) {
                    return;
                }
                BaseMenuType baseMenuType = bottomSheetAdapter.getDes().get(0);
                deLanguageInfo.setLangLevel(position, baseMenuType.getNo());
                deLanguageInfo.setLangLevelN(position, baseMenuType.getDes());

                // Positions 0 to 2 chain to the next skill. Only position 3, the writing step,
                // saves and closes the sheet.
                if (position < 3) {
                    setLangListen(position + 1, newData);
                } else {
                    // A level string equal to exactly "1,1,1,1" is not saved. An error dialog
                    // appears instead, and the sheet is dismissed in either case.
                    if (!deLanguageInfo.getLangLevel().equals("1,1,1,1")) {
                        if (newData) {
                            languageInfoArrayList.add(deLanguageInfo);
                        } else {
                            // Finds the original entry through LanguageInfo.equals. If it is not
                            // found, nothing is replaced, but the data is still written back and
                            // sent.
                            int index = languageInfoArrayList.indexOf(mLanguageInfo);
                            if (index >= 0) {
                                languageInfoArrayList.remove(index);
                                languageInfoArrayList.add(index, deLanguageInfo);
                            }
                        }
                        // Writes the list back, rebuilds the adapter and buttons, then sends the
                        // whole TalentData. onResult forwards the reply.
                        mLangSkillData.settDetail1Lang(languageInfoArrayList);
                        setList();
                        setAddLayout();
                        ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                    } else {
                        showErrDialog(getTranslatedText(R.string.resume_noLanguageSkills));
                    }
                    customBottomSheet.dismiss();
                }
            }
        }, hint, recyclerView, position == 3);

        // On the first showing, any slot that already has a real level name confirms itself.
        // Editing an existing entry therefore jumps to the writing step, which never confirms
        // itself, so saving still needs the user. A new entry's "please select" names stop at each
        // step.
        if (position < 3 && customBottomSheet.getIsFirst() && !langLevelDatasN[position].equals(getTranslatedText(R.string.g_pleaseSelect))) {
            customBottomSheet.getCheckButton().callOnClick();
        }

    }

    /**
     * Starts the language chain with a placeholder entry and newData true, so the result is
     * appended to the list.
     */
    private void addLanguage() {
        LanguageInfo languageInfo = new LanguageInfo();
        setLanguageInitial(languageInfo);
        setLanguage(languageInfo, true);
    }

    /**
     * Adapter callback for tapping an existing language. It opens the same chain in edit mode so
     * the result replaces the entry.
     */
    @Override
    public void LanguageContent(LanguageInfo languageInfo) {
        setLanguage(languageInfo, false);
    }

    /**
     * Dialect counterpart of setDeLanguageInfo: a working copy plus the original reference for the
     * indexOf lookup.
     */
    private void setDeDialectInfo(DialectInfo mDialectInfo) {
        this.mDialectInfo = mDialectInfo;
        this.deDialectInfo = new DialectInfo();
        deDialectInfo.setDialect(mDialectInfo.getDialect());
        deDialectInfo.setDialectLevel(mDialectInfo.getDialectLevel());
        deDialectInfo.setDialectLevelN(mDialectInfo.getDialectLevelN());
        deDialectInfo.setDialectN(mDialectInfo.getDialectN());
    }

    /**
     * The single dialect-level step, always the last one (final argument true). Its hint is the
     * dialect name chosen in the previous step.
     */
    private void setDialectLevel(boolean newData) {
        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        ArrayList<BaseMenuType> selectList = new ArrayList<>();
        selectList.add(BaseMenuTypeKt.newBaseMenuType(deDialectInfo.getDialectLevel(), deDialectInfo.getDialectLevelN()));

        BottomSheetCheckBoxAdapter bottomSheetAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), ListExtensionKt.menuTranslate(mDialectlevelTypes), selectList, true, this);
        recyclerView.setAdapter(bottomSheetAdapter);

        customBottomSheet.addView(getTranslatedText(R.string.resume_dialectLevel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customBottomSheet.getCheckButton().getVisibility() == View.VISIBLE && !customBottomSheet.getCheckButton().isSelected()) {
                    return;
                }
                BaseMenuType baseMenuType = bottomSheetAdapter.getDes().get(0);
                deDialectInfo.setDialectLevel(baseMenuType.getNo());
                deDialectInfo.setDialectLevelN(baseMenuType.getDes());
                // Same append-or-replace logic as for languages. There is no check on the chosen
                // level value here.
                if (newData) {
                    dialectInfoArrayList.add(deDialectInfo);
                } else {
                    int index = dialectInfoArrayList.indexOf(mDialectInfo);
                    if (index >= 0) {
                        dialectInfoArrayList.remove(index);
                        dialectInfoArrayList.add(index, deDialectInfo);
                    }
                }
                mLangSkillData.settDetail1Dialect(dialectInfoArrayList);
                setDialect();
                setAddLayout();
                ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
                customBottomSheet.dismiss();
            }
        }, deDialectInfo.getDialectN(), recyclerView, true);
    }

    /**
     * Mirror of setLanguage, with dialect options filtered the same way by display name. Unlike
     * the language version, the self-confirm at the end does not require edit mode, only a dialect
     * number above zero.
     */
    private void setDialect(DialectInfo dialectInfo, boolean newData) {
        ArrayList<BaseMenuType> selectList = new ArrayList<>();
        ArrayList<BaseMenuType> dialects = new ArrayList<>();
        BaseMenuType dialectData = BaseMenuTypeKt.newBaseMenuType(dialectInfo.getDialect(), dialectInfo.getDialectN());
        dialects.add(dialectData);
        setDeDialectInfo(dialectInfo);
        if (mDialectTypes != null) {
            for (int i = 0; i < mDialectTypes.size(); i++) {
                selectList.add(mDialectTypes.get(i));
                for (int j = 0; j < dialectInfoArrayList.size(); j++) {
                    if (mDialectTypes.get(i).getDes().equals(dialectInfoArrayList.get(j).getDialectN())) {
                        if (newData) {
                            selectList.remove(mDialectTypes.get(i));
                        } else {
                            if (!dialectInfo.getDialectN().equals(dialectInfoArrayList.get(j).getDialectN())) {
                                selectList.remove(mDialectTypes.get(i));
                            }
                        }
                    }
                }
            }
        }

        setCustomBottomViewSheet(getTranslatedText(R.string.resume_selectDialect), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the chosen dialect into the working copy and opens the level
                // step.
                BaseMenuType baseMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                deDialectInfo.setDialect(baseMenuType.getNo());
                deDialectInfo.setDialectN(baseMenuType.getDes());
                setDialectLevel(newData);
            }
        }, ListExtensionKt.menuTranslate(selectList), ListExtensionKt.menuTranslate(dialects), true);
        if (customBottomSheet.getIsFirst() && dialects.get(0).getNo() > 0) {
            customBottomSheet.getCheckButton().callOnClick();
        }
        customBottomSheet.show();
    }

    /**
     * Unlike addLanguage, no placeholder values are set; the new DialectInfo goes to the picker as
     * constructed.
     */
    private void addDialect() {
        DialectInfo dialectInfo = new DialectInfo();
        setDialect(dialectInfo, true);
    }

    @Override
    public void LanguageDelete(LanguageInfo languageInfo, int position) {
        // Asks for confirmation first. Only the no-argument dataCallBack acts on it.
        String content = getTranslatedText(R.string.resume_confirmDeleteItem, languageInfo.getLangN());
        showCustomDialog(getTranslatedText(R.string.g_delete), content, new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String s) {

            }

            @Override
            public void dataCallBack() {
                // Removes the entry from the TalentData's own list by equals, refreshes the
                // adapter and buttons, and then sends the updated data.
                mLangSkillData.gettDetail1Lang().remove(languageInfo);
                if (languageDetailAdapter != null) {
                    languageDetailAdapter.notifyDataSetChanged();
                }
                setAddLayout();
                ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
            }
        });
    }

    @Override
    public void LialectContent(DialectInfo dialectInfo) {
        setDialect(dialectInfo, false);
    }

    @Override
    public void LialectDelete(DialectInfo dialectInfo, int position) {
        String content = getTranslatedText(R.string.resume_confirmDeleteItem, dialectInfo.getDialectN());
        showCustomDialog(getTranslatedText(R.string.g_delete), content, new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String s) {

            }

            @Override
            public void dataCallBack() {
                // Same deletion flow for dialects, acting on the TalentData's dialect list.
                mLangSkillData.gettDetail1Dialect().remove(dialectInfo);
                if (dialectAdapter != null) {
                    dialectAdapter.notifyDataSetChanged();
                }
                setAddLayout();
                ApiManager.getInstance().sendResumeLanguageAndSkillsSummaryData(ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, mLangSkillData, resumeGuid, userData, ResumeLanguageDetailFragment.this);
            }
        });
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // Only a 200 reply for the language-and-skill action is passed to the parent. Every result
        // still goes to the base onResult first.
        if (resultHttpData != null && resultHttpData.getRtnCode() == 200 && resultHttpData.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL) {
            passUpdatedDataToResumeDetailFragment(resultHttpData, mLangSkillData);
        }
    }

    /**
     * Also gives the edit button its starting label, the translated "delete", which the click
     * handler reads as normal mode.
     */
    private void translatedTextOnView() {
        binding.title.setText(getTranslatedText(R.string.resume_languageAbility));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.tvOutlang.setText(getTranslatedText(R.string.resume_foreignLanguage));
        binding.addLanguage.setText(getTranslatedText(R.string.resume_addForeignLanguage));
        binding.tvDialect.setText(getTranslatedText(R.string.resume_dialect));
        binding.addNewdialect.setText(getTranslatedText(R.string.resume_addLocalLanguage));
    }

}
