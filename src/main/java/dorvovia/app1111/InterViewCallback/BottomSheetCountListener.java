/*
 * Reports a bottom sheet's selection: single-choice flag, checked count and moreCount.
 */
package dorvovia.app1111.InterViewCallback;

public interface BottomSheetCountListener {
    void BottomSheetCountListener(boolean isSingle, int isCheckCount, int moreCount);
}
