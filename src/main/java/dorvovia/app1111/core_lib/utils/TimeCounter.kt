/*
 * Counts up to totalCount on the main dispatcher, one step every interval milliseconds, and
 * reports start, stop, reset, each change and reaching the target to an optional callback.
 */
package dorvovia.app1111.core_lib.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeCounter(private val totalCount: Int, private val interval: Long) {

	interface OnCallback {
		fun onStarted() {}

		fun onStopped() {}

		fun onTargetReached() {}

		fun onCount(count: Int) {}

		fun onReset() {}
	}

	private var callback: OnCallback? = null
	private var count = 0

	private var counterJob: Job? = null

	private fun setCount(value: Int) {
		if (count != value) {
			count = value
			callback?.onCount(count)
		}
	}

	fun resetCounting() {
		stopCounting()
		setCount(0)
		callback?.onReset()
	}

	fun setCallback(callback: OnCallback?): TimeCounter {
		this.callback = callback
		return this
	}

	/**
	 * Counting resumes from the current count, so after the target is reached a restart reports
	 * onStarted and onTargetReached at once unless resetCounting ran first. The leading stop also
	 * fires onStopped.
	 */
	fun startCounting() {
		stopCounting()
		counterJob = CoroutineScope(Dispatchers.Main).launch {
			callback?.onStarted()
			while (count < totalCount) {
				delay(interval)
				setCount(count + 1)
			}
			callback?.onTargetReached()
		}
	}

	fun stopCounting() {
		counterJob?.cancel()
		counterJob = null
		callback?.onStopped()
	}
}
