/*
 * Callback with a success method that receives UserData and a failure method that takes nothing.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.UserData;

public interface LoginSuccessCallBack {
    void OnLoginSuccess(UserData userData);
    void OnLoginFail();
}
