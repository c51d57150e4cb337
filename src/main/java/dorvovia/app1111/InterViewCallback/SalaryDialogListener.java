/*
 * Single-method listener that receives one String message from its caller.
 */
package dorvovia.app1111.InterViewCallback;

public interface SalaryDialogListener {
    void salaryDialogListener(String message);
}
