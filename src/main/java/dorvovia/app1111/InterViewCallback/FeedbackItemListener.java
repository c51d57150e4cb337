/*
 * Reports which feedback entry the user picked, as its FeedBackData.
 */
package dorvovia.app1111.InterViewCallback;

import dorvovia.app1111.view.Others.FeedBackData;

public interface FeedbackItemListener {
    void ItemListener(FeedBackData feedBackData);
}
