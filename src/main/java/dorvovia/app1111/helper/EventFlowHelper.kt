package dorvovia.app1111.helper

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide events that a screen collects while it is shown: a push about a resume asks the
 * resume list to load again.
 */
object EventFlowHelper {

    private val _updateResumeList = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val updateResumeList: SharedFlow<Boolean> = _updateResumeList.asSharedFlow()

    /** Emits without suspending, so Java and services can call it. */
    @JvmStatic
    fun updateResumeListFromJava(update: Boolean) {
        _updateResumeList.tryEmit(update)
    }
}
