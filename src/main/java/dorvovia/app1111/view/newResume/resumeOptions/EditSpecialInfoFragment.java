/*
 * Lets the user edit the special-identity part of a resume's basic info, held in a BasicInfoData
 * object shared with the caller. The selected character codes in intValueList decide, through the
 * code 8, whether the disability section is shown and whether its fields are kept on save.
 * Disability types and assistive tools are picked in bottom sheets and written back to
 * mBasicInfoData as number and description strings. After each change, initData re-reads those
 * strings to rebuild the on-screen lists. On confirm, the handbook answer is merged into the tools
 * list, the edited object goes to the SpecialInfoCallback, and the fragment navigates back.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.EditSpecialCallback;
import dorvovia.app1111.InterViewCallback.SpecialInfoCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.databinding.ViewResumeEditSpecialInfoBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;
import dorvovia.app1111.view.newResume.ResumeTitleBar;
import dorvovia.app1111.view.newResume.ResumeTitleBarPos;
import dorvovia.app1111.view.newResume.adapter.EditSpecialAdapter;
import dorvovia.app1111.view.newResume.dataitem.DisableListItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class EditSpecialInfoFragment extends ResumeBaseFragment implements EditSpecialCallback {

    /**
     * Receives the edited mBasicInfoData when the title-bar confirm passes its check.
     */
    private SpecialInfoCallback specialCallBack;
    private RadioGroup radioBook;
    private RadioButton hasbook;
    private RadioButton nobook;
    /**
     * Menu choices for the disability-type sheet, loaded once in onCreate.
     */
    private ArrayList<BaseMenuType> disabledTypes = new ArrayList<>();
    /**
     * Types currently chosen. initData rebuilds it from the DisabledType string, and the same list
     * is passed to the sheet and used by the row delete buttons.
     */
    private ArrayList<BaseMenuType> disableselectList = new ArrayList<>();
    /**
     * Tool menu without the handbook entry, which onCreate moves into bookAidsTypes so it is
     * answered only through the radio group.
     */
    private ArrayList<BaseMenuType> toolsTypes = new ArrayList<>();
    /**
     * Tools currently chosen, rebuilt from the DisabledAids string by updateOtherAidText and the
     * tool field's click handler, and extended with the handbook or a placeholder on save.
     */
    private ArrayList<BaseMenuType> toolsSelectlist = new ArrayList<>();
    private ArrayList<BaseMenuType> aborigineTypes = new ArrayList<>();
    private ArrayList<BaseMenuType> aborigineSelectlist = new ArrayList<>();
    private ArrayList<BaseMenuType> charactertpes;
    /**
     * Selected character codes. The adapter's callback can replace it with the adapter's own list,
     * and the checkbox listener edits whichever list is current.
     */
    private ArrayList<Integer> intValueList = new ArrayList<>();
    private ResumeTitleBar titleBar;


    private TextView tvCountDisabled;
    private TextView inputAid;
    private EditText inputOtherTool;
    private LinearLayout listDisableType;
    /**
     * Replaced in the constructor by the caller's object, so every setter here changes the
     * caller's instance.
     */
    private BasicInfoData mBasicInfoData = new BasicInfoData();
    private View layoutDisabledType;
    private View viewAddNewDisabled;
    private CheckBox checkDisabledType;
    /**
     * Menu entry whose No is 1, taken out of the tool list. checkBook and the save path
     * dereference it, so list 5 must contain such an entry.
     */
    private BaseMenuType bookAidsTypes;
    private View layoutOtherAid;
    private LinearLayout layoutSpecial;
    private ViewResumeEditSpecialInfoBinding binding;
    /**
     * Mirrors the handbook radio group. checkBook seeds it from the saved aids, and the radio
     * listener keeps it current.
     */
    private boolean isHaveDisabledBook = false;

    /**
     * Keeps references to the caller's data and callback, not copies.
     */
    public EditSpecialInfoFragment(BasicInfoData mBasicInfoData, SpecialInfoCallback specialCallback) {
        this.specialCallBack = specialCallback;
        this.mBasicInfoData = mBasicInfoData;
    }


    @Override
    @NotNull
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each list is translated once per fragment instance, before any view exists, because
        // initView, checkBook and the sheets all read these fields.
        disabledTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(4));
        toolsTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(5));
        // Removes at most the first entry with No 1. The break stops the loop before an index
        // shift could skip an element.
        for (int i = 0; i < toolsTypes.size(); i++) {
            if (toolsTypes.get(i).getNo() == 1) {
                bookAidsTypes = toolsTypes.get(i);
                toolsTypes.remove(i);
                break;
            }
        }
        aborigineTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(6));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is valid only between here and onDestroyView, which clears it.
        binding = ViewResumeEditSpecialInfoBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because it assigns the view fields that initClick attaches
        // listeners to. Because of this order, the first initData pass runs before the checkbox
        // listener exists, so its setChecked does not alter intValueList.
        initView();
        initClick();
    }

    private void initClick() {
        layoutDisabledType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A state change here fires the checkbox listener below, which updates
                // intValueList. setCharacter then writes the updated codes again.
                checkDisabledType.setChecked(!checkDisabledType.isChecked());
                mBasicInfoData.setCharacter(getCharacterCode());
                layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        checkDisabledType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The code toggled is the No of the second character entry, while initData and
                    // the save path test for code 8.
                    intValueList.add(charactertpes.get(1).getNo());
                } else {
                    int index = intValueList.indexOf(charactertpes.get(1).getNo());
                    if (index != -1) {
                        intValueList.remove(index);
                    }
                }
                mBasicInfoData.setCharacter(getCharacterCode());
                layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        viewAddNewDisabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomBottomSheet();
            }
        });

        inputAid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the preselection from the stored string each time, so the sheet opens
                // with what was last confirmed. The handbook and the placeholder 0 match no entry
                // in toolsTypes.
                toolsSelectlist.clear();
                String[] tools = getStringArray(mBasicInfoData.getDisabledAids());
                // When the first token is empty, no tool is stored and the preselection stays
                // empty. Any non-numeric token makes Integer.valueOf throw NumberFormatException.
                if (!tools[0].isEmpty()) {
                    for (int i = 0; i < tools.length; i++) {
                        int num = Integer.valueOf(tools[i]);
                        for (int j = 0; j < toolsTypes.size(); j++) {
                            if (num == toolsTypes.get(j).getNo()) {
                                toolsSelectlist.add(toolsTypes.get(j));
                                break;
                            }
                        }
                    }
                }
                setCustomBottomSheet(toolsTypes, toolsSelectlist, false, 1);
                CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_selectAssistiveTool));//輔助工具
                customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null selection leaves the stored aids unchanged, but the sheet still
                        // closes.
                        if (bottomSheetCheckBoxAdapter.getDes() != null) {
                            ArrayList<BaseMenuType> selectType = bottomSheetCheckBoxAdapter.getDes();
                            // Overwrites the aids with only the sheet's choices, which never
                            // include the handbook. The save path adds the handbook back from the
                            // radio answer.
                            mBasicInfoData.setDisabledAids(getDataNos(selectType));
                            mBasicInfoData.setDisabledAidsN(getDataDes(selectType));
                            initData();
                        }

                        customBottomSheet.dismiss();
                    }
                });
                customBottomSheet.show();
            }
        });
    }


    private void callCustomBottomSheet() {
        // Preselects disableselectList, which initData keeps in step with the stored DisabledType
        // string.
        setCustomBottomSheet(disabledTypes, disableselectList, false, 3, 1);
        CustomBottomSheet customBottomSheet = getCustomBottomSheet();
        customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_selectDisabilityLevel));//身心障礙類別及等級
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() >= 0) {
                    // Writing the strings first lets initData rebuild the rows, the count and the
                    // add button from them.
                    mBasicInfoData.setDisabledType(getDataNos(bottomSheetCheckBoxAdapter.getDes()));
                    mBasicInfoData.setDisabledTypeN(getDataDes(bottomSheetCheckBoxAdapter.getDes()));
                    initData();
                }
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    private void initView() {
        EditSpecialAdapter adapter = new EditSpecialAdapter();
        // Character codes are parsed with parseInt, so the stored Character string must hold only
        // comma-separated integers. The adapter receives this list and this fragment as its
        // EditSpecialCallback.
        charactertpes = ListExtensionKt.menuTranslate(getCharactertpes());
        String[] t = getStringArray(mBasicInfoData.getCharacter());
        intValueList = new ArrayList<>();
        for (String s : t) {
            intValueList.add(Integer.parseInt(s));
        }
        adapter.setData(getBaseActivity(), charactertpes, intValueList, this);
        RecyclerView recyclerView = binding.characterRecycle;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setAdapter(adapter);

        titleBar = binding.titlebarSpecialinfo;
        titleBar.setTitleBar(this);
        titleBar.setTitleText(getTranslatedText(R.string.resume_otherIdentity));
        titleBar.setIcon(ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(), null, getTranslatedText(R.string.g_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm is blocked only when the disability box is ticked and no type
                // description is stored. Otherwise the data is finalised and handed back.
                if (checkDisabledType.isChecked() && mBasicInfoData.getDisabledTypeN().isEmpty()) {
                    //請至少選擇一項身心障礙類別及等級
                    showCustomDialog(getTranslatedText(R.string.g_tips), getTranslatedText(R.string.resume_pleaseSelectAtLeastOneDisabilityCategoryOrLevel), null);
                } else {
                    if (isHaveDisabledBook) {
                        // With a handbook, its entry leads the tool list. For example, a yes
                        // answer with chosen tools 3 and 16 gives the order handbook, 3, 16 before
                        // it is converted to strings.
                        toolsSelectlist.add(0, bookAidsTypes);
                        mBasicInfoData.setDisabledAids(getDataNos(toolsSelectlist));
                        mBasicInfoData.setDisabledAidsN(getDataDes(toolsSelectlist));
                    } else {
                        // Without a handbook, any handbook entry is removed and a placeholder with
                        // No 0 and an empty description takes the first slot instead.
                        BaseMenuType baseMenuType = BaseMenuTypeKt.newBaseMenuType(0, "");
                        toolsSelectlist.remove(bookAidsTypes);
                        toolsSelectlist.add(0, baseMenuType);
                        mBasicInfoData.setDisabledAids(getDataNos(toolsSelectlist));
                        mBasicInfoData.setDisabledAidsN(getDataDes(toolsSelectlist));
                    }


                    mBasicInfoData.setDisabledAidsNote(inputOtherTool.getText().toString());

                    // Without code 8, every disability field is reset to "0" or "", so earlier
                    // choices are dropped even when they were entered.
                    if (!intValueList.contains(8)) {
                        mBasicInfoData.setDisabledType("0");
                        mBasicInfoData.setDisabledTypeN("");
                        mBasicInfoData.setDisabledAids("0");
                        mBasicInfoData.setDisabledAidsN("");
                        mBasicInfoData.setDisabledAidsNote("");
                    }

                    specialCallBack.specialCallback(mBasicInfoData);
                    gotoBack();
                }
            }
        });
        titleBar.setIconTextColor(ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal(),
                ContextCompat.getColor(getBaseActivity(), R.color.blue_green));


        radioBook = binding.radioDisableBook;
        hasbook = binding.rbYesDisableBook;
        nobook = binding.rbNoDisableBook;
        // Registered before initData calls setChecked on hasbook or nobook, so that initial
        // selection also passes through this listener with the same value.
        radioBook.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes_disable_book) {
                    isHaveDisabledBook = true;
                } else if (checkedId == R.id.rb_no_disable_book) {
                    isHaveDisabledBook = false;
                }
            }
        });


        viewAddNewDisabled = binding.newdisable;
        tvCountDisabled = binding.tvCountDisabled;
        inputAid = binding.inputAid;
        checkDisabledType = binding.checkboxDisabledtype;
        layoutSpecial = binding.layoutSpecial;
        layoutDisabledType = binding.layoutDisabledtype;
        layoutOtherAid = binding.layoutOtherAid;
        inputOtherTool = binding.inputOthertool;
        listDisableType = binding.listDisableType;

        binding.aidTitle.setText(getTranslatedText(R.string.resume_supportingTool));
        binding.inputAid.setText(getTranslatedText(R.string.g_pleaseSelect));
        binding.otherAidTitle.setText(getTranslatedText(R.string.resume_otherAssistiveDevices));
        binding.inputOthertool.setHint(getTranslatedText(R.string.resume_enterAssistiveDeviceNameMax20Chars));

        binding.disableBookTitle.setText(getTranslatedText(R.string.resume_disabilityHandbook));
        binding.rbYesDisableBook.setText(getTranslatedText(R.string.resume_yes));
        binding.rbNoDisableBook.setText(getTranslatedText(R.string.resume_no));
        // checkBook must run before initData, which selects the radio button from
        // isHaveDisabledBook.
        checkBook();
        initData();
    }

    private void checkBook() {
        // Resets to false first, so only a stored handbook number can set it true.
        isHaveDisabledBook = false;
        // An empty or null aids string is normalised to "0", which matches no tool. For example,
        // "" gives "0" and false, while "1,16" gives true at the first token.
        if (mBasicInfoData.getDisabledAids() == null || mBasicInfoData.getDisabledAids().isEmpty()) {
            mBasicInfoData.setDisabledAids("0");
        }
        if (mBasicInfoData.getDisabledAids() != null && !mBasicInfoData.getDisabledAids().isEmpty()) {
            String[] tools = mBasicInfoData.getDisabledAids().split(",");
            for (int i = 0; i < tools.length; i++) {
                if (tools[i] != null && !tools[i].isEmpty()) {
                    int num = Integer.valueOf(tools[i]);
                    if (num == bookAidsTypes.getNo()) {
                        isHaveDisabledBook = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Re-run after every sheet confirm or row delete to redraw the whole section from
     * mBasicInfoData and intValueList. Label texts are set again on each pass.
     */
    private void initData() {
        binding.tvDisabledtype.setText(getTranslatedText(R.string.resume_disabilityPerson));//我是身心障礙者
        binding.txtSpecialLevel.setText(getTranslatedText(R.string.resume_disabilityLevelTip));//身心障礙類別及等級
        binding.newDisableButtonText.setText(getTranslatedText(R.string.resume_add));//新增
        // When called again after a sheet, the state is usually unchanged, so the checkbox
        // listener does not fire.
        checkDisabledType.setChecked(intValueList.contains(8));
        layoutSpecial.setVisibility(checkDisabledType.isChecked() ? View.VISIBLE : View.GONE);
        if (isHaveDisabledBook){
            hasbook.setChecked(true);
        }else {
            nobook.setChecked(true);
        }
        // Only numbers found in disabledTypes become rows. Unknown numbers and empty tokens are
        // skipped.
        String[] disabetype = getStringArray(mBasicInfoData.getDisabledType());
        disableselectList.clear();
        for (int i = 0; i < disabetype.length; i++) {
            if (disabetype[i] != null && !disabetype[i].isEmpty()) {
                int num = Integer.valueOf(disabetype[i]);
                for (int j = 0; j < disabledTypes.size(); j++) {
                    if (num == disabledTypes.get(j).getNo()) {
                        disableselectList.add(disabledTypes.get(j));
                        break;
                    }
                }
            }
        }
        tvCountDisabled.setText(String.valueOf(disableselectList.size()));
        listDisableType.removeAllViews();
        for (int i = 0; i < disableselectList.size(); i++) {
            BaseMenuType baseMenuType = disableselectList.get(i);
            DisableListItem disableListItem = new DisableListItem(getContext(), baseMenuType);
            // Deleting a row rewrites both stored strings from the remaining list, then redraws
            // through initData, which rebuilds disableselectList.
            disableListItem.getItemDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disableselectList.remove(baseMenuType);
                    mBasicInfoData.setDisabledType(getDataNos(disableselectList));
                    mBasicInfoData.setDisabledTypeN(getDataDes(disableselectList));
                    initData();
                }
            });
            listDisableType.addView(disableListItem);
        }
        // The add button stays visible while fewer than three types are listed. For example, two
        // rows keep it shown and a third row hides it.
        if (disableselectList.size() < 3) {
            viewAddNewDisabled.setVisibility(View.VISIBLE);
        } else {
            viewAddNewDisabled.setVisibility(View.GONE);
        }
        // Refills the note from stored data, so text typed but not yet saved is replaced on each
        // redraw.
        inputOtherTool.setText(mBasicInfoData.getDisabledAidsNote());
        updateOtherAidText();
    }

    /**
     * Joins the codes with commas. For example, [2, 8] becomes "2,8", and an empty list becomes
     * "".
     */
    private String getCharacterCode() { //取得性格活動力編碼String
        return TextUtils.join(",", intValueList);
    }

    private void updateOtherAidText() {
        // Same parse as the tool field's click handler. The placeholder 0 and the handbook have no
        // entry in toolsTypes, so they never appear in the text.
        toolsSelectlist.clear();
        String[] tools = getStringArray(mBasicInfoData.getDisabledAids());
        for (int i = 0; i < tools.length; i++) {
            if (!tools[i].isEmpty()) {
                int num = Integer.valueOf(tools[i]);
                for (int j = 0; j < toolsTypes.size(); j++) {
                    if (num == toolsTypes.get(j).getNo()) {
                        toolsSelectlist.add(toolsTypes.get(j));
                        break;
                    }
                }
            }
        }
        // Descriptions are joined with " , ". For example, tools 3 and 16 give "desc3 , desc16",
        // and no match falls back to the "please select" text.
        String stringTool = "";
        for (int i = 0; i < toolsSelectlist.size(); i++) {
            stringTool += toolsSelectlist.get(i).getDes();
            if (i != (toolsSelectlist.size() - 1)) {
                stringTool += " , ";
            }
        }
        if (stringTool.isEmpty()) {
            inputAid.setText(getTranslatedText(R.string.g_pleaseSelect));
        } else {
            inputAid.setText(stringTool);
        }
        // The free-text field for other aids appears only when the tool with No 16 is among those
        // selected, and it is hidden otherwise.
        for (int i = 0; i < toolsSelectlist.size(); i++) {
            if (toolsSelectlist.get(i).getNo() == 16) {
                layoutOtherAid.setVisibility(View.VISIBLE);
                return;
            }
        }
        layoutOtherAid.setVisibility(View.GONE);
    }

    /**
     * Picks the highlight colour when isHasText is true and the gray colour otherwise, and applies
     * it as the view's background.
     */
    private void checkTextChange(boolean isHasText, View view) {
        if (isHasText) {
            view.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_gray));
        }
    }

    private void defaultDataSet() {
        layoutSpecial.setVisibility(View.GONE);
    }

    @Override
    public void EditSpecial(@NonNull ArrayList<Integer> intValueList) {
        // Adopts the adapter's list reference, so later checkbox toggles edit the adapter's list
        // too. The codes are saved right away.
        this.intValueList = intValueList;
        mBasicInfoData.setCharacter(getCharacterCode());
    }
}
