package dorvovia.app1111

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorderel.newapi.core.I18nApiRepository
import kotlinx.coroutines.launch

/**
 * State the screens share with MainActivity, which observes it: the progress overlay, the bottom
 * tab bar, and the badges of the message, application box and member tabs. It also registers the
 * FCM token with the notification backend.
 */
class SharedViewModel(private val i18nApiRepository: I18nApiRepository) : ViewModel() {

    private val _progressBarVisible = MutableLiveData(false)
    val progressBarVisible: LiveData<Boolean> = _progressBarVisible

    private val _bottomTabBarVisible = MutableLiveData(true)
    val bottomTabBarVisible: LiveData<Boolean> = _bottomTabBarVisible

    private val _messageNotifyCount = MutableLiveData(0)
    val messageNotifyCount: LiveData<Int> = _messageNotifyCount

    private val _applicationBoxNotifyCount = MutableLiveData(0)
    val applicationBoxNotifyCount: LiveData<Int> = _applicationBoxNotifyCount

    private val _memberNotifyVisible = MutableLiveData(false)
    val memberNotifyVisible: LiveData<Boolean> = _memberNotifyVisible

    fun updateProgressBarVisible(visible: Boolean) {
        _progressBarVisible.postValue(visible)
    }

    fun updateBottomTabBarVisible(visible: Boolean) {
        _bottomTabBarVisible.postValue(visible)
    }

    fun updateMessageNotifyCount(count: Int) {
        _messageNotifyCount.postValue(count)
    }

    fun updateApplicationBoxNotifyCount(count: Int) {
        _applicationBoxNotifyCount.postValue(count)
    }

    fun updateMemberNotifyVisible(visible: Boolean) {
        _memberNotifyVisible.postValue(visible)
    }

    /**
     * Sends the member's FCM token and device id to the notification backend; the result is not
     * awaited by the caller.
     */
    fun updateFcmTokenToMasaServer(talentNo: String?, fcmToken: String?, deviceId: String?) {
        viewModelScope.launch {
            i18nApiRepository.updateFcmToken(talentNo.orEmpty(), fcmToken.orEmpty(), deviceId.orEmpty())
        }
    }
}
