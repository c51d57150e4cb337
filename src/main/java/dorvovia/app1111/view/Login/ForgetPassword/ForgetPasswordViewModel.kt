/*
 * Runs the forgot-password network calls on the IO dispatcher and publishes each result through
 * its own LiveData for the screen to observe. The contact-method lookup goes through apiManager
 * and delivers its result in a callback, while the interim-password and password-update calls
 * return their result from apiRepository. Values are set with postValue because the work runs off
 * the main thread. No order between the three calls is enforced here.
 */
package dorvovia.app1111.view.Login.ForgetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetPasswordViewModel(
    private val apiRepository: ApiRepository,
    private val apiManager: ApiManager
) : ViewModel() {
    private val _checkAccountState =
        MutableLiveData<ResultHttpData>()
    val checkAccountState: LiveData<ResultHttpData> = _checkAccountState
    /**
     * Any exception thrown by getContactMethod is swallowed by runCatching and nothing is posted,
     * so observers see no update rather than a failure value.
     */
    fun checkAccountState(verifyId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                apiManager.getContactMethod(
                    ApiAction.API_JOB_ACTION_CONTACTMETHOD,
                    verifyId
                ) { data ->
                    _checkAccountState.postValue(data)
                }
            }
        }
    }

    /**
     * Nullable because a thrown failure is published as null.
     */
    private val _interimPasswordState =
        MutableLiveData<ResultHttpData?>()
    val interimPasswordState: LiveData<ResultHttpData?> = _interimPasswordState
    fun getInterimPassword(
        verifyContent: String,
        verifyId: String,
        verifyBirth: String,
        verifyName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                apiRepository.getInterimPassword(
                    verifyContent = verifyContent,
                    verifyId = verifyId,
                    verifyBirth = verifyBirth,
                    verifyName = verifyName
                )
            }.onSuccess { data ->
                _interimPasswordState.postValue(data)
            }.onFailure {
                // The exception is dropped; observers only learn that the call failed.
                _interimPasswordState.postValue(null)
            }
        }
    }

    private val _updatePasswordState =
        MutableLiveData<ResultHttpData?>()
    val updatePasswordState: LiveData<ResultHttpData?> = _updatePasswordState
    fun updatePassword(
        verifyContent: String,
        oldPassword: String,
        newPassword: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                apiRepository.updatePassword(
                    verifyContent = verifyContent,
                    oldPassword = oldPassword,
                    newPassword = newPassword
                )
            }.onSuccess {
                _updatePasswordState.postValue(it)
            }.onFailure {
                // As with the interim password, null means the request threw.
                _updatePasswordState.postValue(null)
            }
        }
    }
}
