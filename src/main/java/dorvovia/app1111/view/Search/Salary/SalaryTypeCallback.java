package dorvovia.app1111.view.Search.Salary;

/**
 * The salary type chosen in BottomSheetSalaryAdapter, by its position in the list.
 */
public interface SalaryTypeCallback {
    void salaryTypeCallback(int type);
}
