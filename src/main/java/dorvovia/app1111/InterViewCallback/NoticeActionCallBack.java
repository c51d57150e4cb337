/*
 * Three-method callback receiving DeclarationData.action entries with a uniqeID, a SystemActData,
 * or a list of uniqeID strings.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.DeclarationData;
import com.lorderel.api.data.JobData.SystemActData;
import java.util.ArrayList;

public interface NoticeActionCallBack {
    void onActionCallBack(ArrayList<DeclarationData.action> actions, String uniqeID);
    void onActionDeclartCallBack(SystemActData declartData);
    void onActionReadBack(ArrayList<String> uniqeIDList);
}
