/*
 * Overview: A bottom-sheet body for choosing a salary condition. It has a one-row list of salary
 * types, minimum and maximum fields, an on-screen number keyboard for editing a field, and a
 * labor-law description page. The host must call setSalaryLayout with the CustomBottomSheet before
 * any interaction, because the click handlers and checkClick drive that sheet's title, close
 * button, confirm text and check button. Tapping a type in the adapter calls salaryTypeCallback,
 * which maps the list position to a type code and restores that type's cached min and max. Tapping
 * a field loads it into the keyboard buffer, where keys edit it; confirming validates the entry,
 * writes it back and returns to the salary page.
 */
package dorvovia.app1111.view.Search.Salary;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.data.JobData.AllSearchConditionTypeData;
import com.lorderel.api.data.JobData.SalaryTypeData;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.SalaryDialogListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.element.NumKeyboardView;

import java.util.ArrayList;

public class BottomSheetSalaryLayout extends RelativeLayout implements SalaryTypeCallback , NumKeyboardView.OnKeyPressListener  {

    Context context;
    private RecyclerView recyclerView;
    private TextView tvDescription,minSalary,maxSalary;
    private LinearLayout salaryRangeLayout, minSalaryLayout , maxSalaryLayout , laborLawLayout , keyboardLayout;
    private RelativeLayout salaryLayout;
    private AllSearchConditionTypeData allSearchConditionTypeData;
    private BottomSheetSalaryAdapter bottomSheetSalaryAdapter;
    private CustomBottomSheet customTreatmentBottomSheet;
    /**
     * Digits being typed on the keyboard, without separators; seeded from the chosen field when
     * the keyboard opens and length-capped by onInertKey.
     */
    String noCommaSalary = "";
    /**
     * Lower and upper bounds of the currently selected type, read from the stored type list; minS
     * rejects confirmed entries below it.
     */
    private int maxS, minS;
    /**
     * Field (minSalary or maxSalary) that the keyboard is editing; set just before
     * setKeyboardLayout runs.
     */
    private TextView choseView,salary;
    /**
     * Per-type cache of the field texts, indexed by list position 0 to 4, so switching to another
     * type and back restores what was entered.
     */
    private String[] dataMax = new String[5], dataMin = new String[5];
    /**
     * Type code: 100 to 103 for list positions 1 to 4, and 104 for position 0, the no-limit entry.
     */
    int salartType = 0;
    /**
     * Reused by getSalaryRange, which returns this same array on every call.
     */
    private String[] range = new String[2];

    /**
     * List position of the selected type; indexes dataMax and dataMin.
     */
    private int pastType = 0;

    SalaryDialogListener salaryDialogListener;

    public BottomSheetSalaryLayout(Context context , SalaryDialogListener salaryDialogListener) {
        super(context);

        this.context = context;
        this.salaryDialogListener = salaryDialogListener;
        init();
    }

    /**
     * Leaves the keyboard or description page for the salary page. The current field texts are
     * saved into the cache slot of pastType before the check button is re-evaluated. The close
     * button is rebound to clear the negotiable flag and dismiss the sheet, replacing the back
     * behaviour set by setKeyboardLayout or showDescription.
     */
    private void backSalary(){
        tvDescription.setVisibility(GONE);
        salaryLayout.setVisibility(VISIBLE);
        keyboardLayout.setVisibility(GONE);

        dataMax[pastType] = maxSalary.getText().toString();
        dataMin[pastType] = minSalary.getText().toString();

        checkClick();
        customTreatmentBottomSheet.getRightTextView().setVisibility(INVISIBLE);
        customTreatmentBottomSheet.getCheckButton().setVisibility(VISIBLE);
        customTreatmentBottomSheet.getCheckButtonLayout().setVisibility(VISIBLE);

        customTreatmentBottomSheet.setBottomSheetTitle(context.getString(R.string.work_treatment));
        customTreatmentBottomSheet.getCloseButton().setImageResource(com.lorderel.CustomLib.R.drawable.ic_clear_black_24dp);
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                DataManager.getInstance(context).removeData(DataManagerKey.RESUME_SALARY_NEGOTIABLE);
                customTreatmentBottomSheet.dismiss();
            }
        });
    }

    /**
     * The check button is enabled when the no-limit code 104 is selected, or otherwise only when
     * the minimum field has text; a maximum alone does not enable it.
     */
    private void checkClick(){
        if(salartType != 104){
            if(minSalary.getText().toString().isEmpty()){
                customTreatmentBottomSheet.getCheckButton().setSelected(false);
                customTreatmentBottomSheet.getCheckButton().setClickable(false);
            }else{
                customTreatmentBottomSheet.getCheckButton().setSelected(true);
                customTreatmentBottomSheet.getCheckButton().setClickable(true);
            }
        }else{
            customTreatmentBottomSheet.getCheckButton().setSelected(true);
            customTreatmentBottomSheet.getCheckButton().setClickable(true);
        }
    }

    /**
     * True when the DataManager holds any value under the negotiable key; it only changes the
     * label of the position-0 entry.
     */
    private boolean isNegotiable = false;
    /**
     * If the stored JSON has no salary type list, init returns before creating the adapter and
     * setting the tip, and setSalaryLayout then stops after caching the range.
     */
    private void init(){
        isNegotiable = DataManager.getInstance(context).getData(DataManagerKey.RESUME_SALARY_NEGOTIABLE) != null;
        inflate(getContext(), R.layout.search_work_treatment_layout, this);

        recyclerView = findViewById(R.id.salary_recycle);
        tvDescription = findViewById(R.id.description);
        salaryLayout = findViewById(R.id.salary_layout);
        salaryRangeLayout = findViewById(R.id.salaryrange);
        minSalaryLayout = findViewById(R.id.min_salary_layout);
        maxSalaryLayout = findViewById(R.id.max_salary_layout);
        laborLawLayout = findViewById(R.id.labor_law);
        minSalary = findViewById(R.id.min_salary);
        maxSalary = findViewById(R.id.max_salary);
        salary = findViewById(R.id.salary);

        keyboardLayout = findViewById(R.id.keyboard_layout);
        NumKeyboardView numKeyboardView = findViewById(R.id.num_keyboard_view);
        numKeyboardView.setBgColor(ContextCompat.getColor(context , R.color.white_gray),ContextCompat.getColor(context , R.color.sub_line_sec_gray));
        numKeyboardView.setWordColor(ContextCompat.getColor(context,R.color.gray),ContextCompat.getColor(context,R.color.gray));
        numKeyboardView.setOnKeyPressListener(this);

        //塞選按鈕設定
        minSalaryLayout.setOnClickListener(onClickListener);
        maxSalaryLayout.setOnClickListener(onClickListener);
        laborLawLayout.setOnClickListener(onClickListener);

        // A one-span grid laid out horizontally, so the types show as a single scrolling row.
        LinearLayoutManager manager = new GridLayoutManager(getContext(),1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        String salaryTypeListJson = PreferenceHelper.INSTANCE.getSearchConditionTypeList();

        Gson gson = new Gson();

        allSearchConditionTypeData = gson.fromJson(salaryTypeListJson, AllSearchConditionTypeData.class);

        if(allSearchConditionTypeData == null || allSearchConditionTypeData.getArrSalaryType() == null){
            return;
        }

        //陣列裡添加一個 不限制選項
        ArrayList<SalaryTypeData> salaryDataList = new ArrayList<>(allSearchConditionTypeData.getArrSalaryType());
        // The prepended entry shifts every adapter position by one against getArrSalaryType, so
        // position p reads raw entry p - 1 in salaryType.
        if(!isNegotiable) {
            salaryDataList.add(0, new SalaryTypeData(0, context.getString(R.string.job_no_matter)));
        } else {
            salaryDataList.add(0, new SalaryTypeData(0, context.getString(R.string.salary_negotiable)));
        }
        bottomSheetSalaryAdapter = new BottomSheetSalaryAdapter(context,salaryDataList,this);
        recyclerView.setAdapter(bottomSheetSalaryAdapter);

        //設定tip
        if (allSearchConditionTypeData.getSalaryTip() != null && !allSearchConditionTypeData.getSalaryTip().isEmpty()){
            tvDescription.setText(allSearchConditionTypeData.getSalaryTip());
        }else {
            // Without a tip, the text is built from the minimums of raw entries 2 and 1, so the
            // list needs at least three entries here.
            int minDay = allSearchConditionTypeData.getArrSalaryType().get(2).getMin();
            int minMouth = allSearchConditionTypeData.getArrSalaryType().get(1).getMin();
            tvDescription.setText(String.format(context.getString(R.string.description),minDay,minDay,minMouth));
        }

    }

    private OnClickListener onClickListener =  new OnClickListener() {
        // Hold the last compared pair between confirmations; both are reassigned before each use.
        private int maxValue;
        private int minValue;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.max_salary_layout:
                    choseView = getMaxSalary();
                    setKeyboardLayout();
                    break;
                case R.id.min_salary_layout:
                    choseView = getMinSalary();
                    setKeyboardLayout();
                    break;
                case R.id.labor_law:
                    showDescription();
                    break;
                case R.id.closeBtn:
                    backSalary();
                    break;
                case R.id.right_text_view:
                        //空值
                    if (noCommaSalary.isEmpty() || noCommaSalary.equals("0")) {
                        // An empty or zero entry keeps the keyboard open and shows a prompt chosen
                        // by type: the day text for 101, the year text for 103, the general one
                        // otherwise.
                        if(salartType == 101) {
                            salaryDialogListener.salaryDialogListener(getContext().getString(R.string.hope_salary_day));
                        }else if(salartType == 103){
                            salaryDialogListener.salaryDialogListener(getContext().getString(R.string.hope_salary_year));
                        }else {
                            salaryDialogListener.salaryDialogListener(getContext().getString(R.string.hope_salary));
                        }

                        break;
                    }
                    //最大值 < 最小值
                    if (getChoseView() == getMinSalary()){
                        // minValue and maxValue are taken from the entry and the other field on
                        // each confirmation. An empty field counts as 0, and a maxValue of 0 counts
                        // as "no maximum", so the comparison below is skipped.
                        minValue = Integer.valueOf(noCommaSalary.replace(",",""));
                        // The other field is shown with separators, so commas are stripped before
                        // parsing.
                        String otherMax = getMaxSalary().getText().toString().replace(",","");
                        maxValue = otherMax.isEmpty() ? 0 : Integer.valueOf(otherMax);
                    }else {
                        maxValue = Integer.valueOf(noCommaSalary.replace(",",""));
                        String otherMin = getMinSalary().getText().toString().replace(",","");
                        minValue = otherMin.isEmpty() ? 0 : Integer.valueOf(otherMin);
                    }
                    // For example, a minimum of 30,000 against a maximum of 25,000 is rejected,
                    // while a maximum of 0 or an empty maximum always passes this check.
                    if (maxValue != 0 && maxValue < minValue) {
                        salaryDialogListener.salaryDialogListener(getContext().getString(R.string.max_small_min));
                        return;
                    }
                    //小於底薪無法設置
                    if (Integer.valueOf(noCommaSalary) < minS) {
                        // The entry is checked against minS whichever field is being edited; with
                        // minS 25000, typing 20000 into either field is refused, and that bound
                        // appears in the message.
                        salaryDialogListener.salaryDialogListener(String.format(getContext().getString(R.string.big_min), minS));
                        break;
                    }

                    // Copies the formatted display text, not the raw digits, into the chosen
                    // field; the per-type cache is then updated by backSalary.
                    getChoseView().setText(getSalary().getText());
                    backSalary();
                    break;

            }
        }
    };

    /**
     * The close button now goes back through onClickListener, relying on its id matching the
     * closeBtn case.
     */
    private void showDescription(){
        tvDescription.setVisibility(VISIBLE);
        salaryLayout.setVisibility(GONE);
        customTreatmentBottomSheet.getCheckButton().setVisibility(GONE);

        customTreatmentBottomSheet.setBottomSheetTitle(context.getString(R.string.labor_law_description));
        customTreatmentBottomSheet.getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(onClickListener);
    }

    /*
        對內控制物件
     */
    private TextView getMinSalary(){
        return minSalary;
    }
    private TextView getMaxSalary(){
        return maxSalary;
    }
    private TextView getSalary(){ return salary; }
    private TextView getChoseView() {return choseView;}

    /**
     * Going back from the keyboard with the close button discards the buffer, because only the
     * confirm path writes into choseView.
     */
    private void setKeyboardLayout(){
        noCommaSalary = choseView.getText().toString().replace(",","");
        salary.setText(choseView.getText());
        salaryLayout.setVisibility(GONE);
        keyboardLayout.setVisibility(VISIBLE);
        customTreatmentBottomSheet.getRightTextView().setVisibility(VISIBLE);
        customTreatmentBottomSheet.setRightTextViewConfirm();
        customTreatmentBottomSheet.getCheckButton().setVisibility(GONE);

        customTreatmentBottomSheet.getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        customTreatmentBottomSheet.getCloseButton().setOnClickListener(onClickListener);
    }

    /**
     * Strips separators from both fields at call time; an empty field gives an empty string.
     */
    public String[] getSalaryRange(){
        range[0] = minSalary.getText().toString().replace(",","");
        range[1] = maxSalary.getText().toString().replace(",","");
        return range;
    }

    public int getSalaryType(){
        return salartType;
    }

    /**
     * With more than one digit, the last is dropped and the rest reformatted, so "12345" becomes
     * "1234"; one digit clears the display; an empty buffer does nothing.
     */
    @Override
    public void onDeleteKey() {
        if (noCommaSalary.length() > 1) {
            noCommaSalary = noCommaSalary.substring(0, noCommaSalary.length() - 1);
            salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary)));
        }else if(noCommaSalary.length() == 1){
            noCommaSalary = "";
            salary.setText("");
        }
    }

    /**
     * Appends a key unless the result would exceed 6 digits, or 8 for code 103; for example,
     * "123456" plus "7" is ignored for the other types. Eight digits stay within int range for
     * Integer.valueOf.
     */
    @Override
    public void onInertKey(String s) {

        String output = noCommaSalary + s;

        int maxNum = 6;

        if(salartType == 103){
            maxNum = 8;
        }

        if(output.length() > maxNum){
            return;
        }else {
           noCommaSalary = output;
           salary.setText(Utils.formatTosepara(Integer.valueOf(noCommaSalary)));
        }

    }

    /**
     * Called with an adapter position, which must be 0 to 4 for the cache lookup. minS and maxS
     * keep their previous values for position 0.
     */
    public void salaryType(int type){

        pastType = type;
        salaryRangeLayout.setVisibility(VISIBLE);
        maxSalary.setText(dataMax[pastType]);
        minSalary.setText(dataMin[pastType]);

        // 取該薪資類型的最低、最高薪資
        if(type != 0){
            // Position p maps to raw entry p - 1 because of the prepended entry.
            minS = allSearchConditionTypeData.getArrSalaryType().get(type - 1 ).getMin();
            maxS = allSearchConditionTypeData.getArrSalaryType().get(type - 1 ).getMax();
        }

        switch (type){
            case 0://不限制
                salartType = 104;
                // No-limit hides the range fields; checkClick below then always enables the check
                // button.
                salaryRangeLayout.setVisibility(GONE);
                break;
            case 1:
                salartType = 100;
                break;
            case 2:
                salartType = 101;
                break;
            case 3:
                salartType = 102;
                break;
            case 4:

                salartType = 103;
                break;
        }
        checkClick();
    }

    /**
     * Entry point for the adapter when a type is tapped.
     */
    @Override
    public void salaryTypeCallback(int type) {
        salaryType(type);
    }


    /**
     * 選中特定月薪大小 會有目前選定範圍
     */
    public void setSalaryLayout(CustomBottomSheet customTreatmentBottomSheet , int salaryType ,String min , String max ) {
       // Must be stored first, because salaryTypeCallback below ends in checkClick, which uses the
       // sheet.
       this.customTreatmentBottomSheet = customTreatmentBottomSheet;
       customTreatmentBottomSheet.getRightTextView().setOnClickListener(onClickListener);

       // Codes 100 to 103 map back to positions 1 to 4; any other code, such as 104, keeps the
       // current pastType, which is 0 on a fresh layout.
       switch (salaryType){
           case 100:
               pastType = 1;
               break;
           case 101:
               pastType = 2;
               break;
           case 102:
               pastType = 3;
               break;
           case 103:
               pastType = 4;
               break;
       }
       // The given range is cached before the adapter check, so it is kept even when init found no
       // type list.
       dataMax[pastType] = max;
       dataMin[pastType] = min;
       if (bottomSheetSalaryAdapter == null) {
           return;
       }
       salaryTypeCallback(pastType);

       // Lets the adapter mark the restored position as selected.
       bottomSheetSalaryAdapter.setLastPos(pastType);
    }
}
