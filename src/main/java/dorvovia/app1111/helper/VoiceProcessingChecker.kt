/*
 * Repeatedly runs VoiceProcessingWorker.checkAndProcess for one uuid inside the lifecycle owner's
 * coroutine scope and passes each result to the suspend handler, then waits intervalMillis; start
 * and stop manage that single polling job.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoiceProcessingChecker(
    private val lifecycleOwner: LifecycleOwner,
    private val uuid: String,
    private val intervalMillis: Long = 10000L,
    private val handler: suspend (VoiceProcessingWorker.Result) -> Unit,
) {
    companion object {
        private val TAG = VoiceProcessingChecker::class.java.simpleName
    }

    private var job: Job? = null
    fun start() {
        // A second start while the loop is running does nothing.
        if (job?.isActive == true) {
            return
        }
        job = lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The first check runs at once, and a slow handler lengthens each cycle.
                handler(VoiceProcessingWorker.checkAndProcess(uuid))
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
