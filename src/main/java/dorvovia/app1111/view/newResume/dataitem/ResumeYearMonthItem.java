package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ItemResumeYearmonthBinding;

/**
 * A length of time in years and months, picked in a bottom sheet (a school club's duration): it
 * starts at the given number of months, e.g. 27 shows 2 years and 3 months.
 */
public class ResumeYearMonthItem extends LinearLayout {
    private static final int DEFAULT_MAX_YEARS = 10;
    private final ItemResumeYearmonthBinding binding;

    /** maxYears: the most years offered; null offers DEFAULT_MAX_YEARS. */
    public ResumeYearMonthItem(Context context, int months, Integer maxYears) {
        super(context);
        setOrientation(VERTICAL);
        binding = ItemResumeYearmonthBinding.inflate(LayoutInflater.from(context), this, true);
        int max = maxYears == null ? DEFAULT_MAX_YEARS : maxYears;
        LanguageHelper lang = LanguageHelper.getINSTANCE();
        setUp(binding.keyYear, max, lang.getTranslatedText(R.string.resume_years), Math.min(Math.max(months, 0) / 12, max));
        setUp(binding.keyMonth, 11, lang.getTranslatedText(R.string.resume_months), Math.max(months, 0) % 12);
    }

    private static void setUp(NumberPicker picker, int max, String unit, int value) {
        String[] labels = new String[max + 1];
        for (int i = 0; i <= max; i++) labels[i] = i + " " + unit;
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(value);
    }

    public int getSelectedYear() {
        return binding.keyYear.getValue();
    }

    public int getSelectedMonth() {
        return binding.keyMonth.getValue();
    }
}
