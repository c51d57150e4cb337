package dorvovia.app1111.view.Search

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import dorvovia.app1111.R

/**
 * Listens to the recognizer of one start row of the voice search. What was said is shown in the
 * row and sent to the voice search (20213), whose answer comes to the fragment's onResult; when
 * nothing was understood the fragment is told to add the message and a new start row.
 */
class SearchRecognitionListener(
    private val item: VoiceSearchNewFragment.SearchItem,
    private val fragment: VoiceSearchNewFragment
) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        item.firstCallback = true
    }

    override fun onBeginningOfSpeech() {
        item.firstCallback = true
    }

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {
        if (item.getSuccess) return
        item.stopRecognition()
        val message = if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            fragment.getString(R.string.can_not_understand)
        } else {
            fragment.getString(R.string.speech_recognizer_error)
        }
        item.speechCallback.speechCallback(VoiceSearchNewFragment.ERROR_NO_MATCH, message)
    }

    override fun onResults(results: Bundle?) {
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (text.isNullOrEmpty()) {
            onError(SpeechRecognizer.ERROR_NO_MATCH)
            return
        }
        item.getSuccess = true
        item.stopRecognition()
        item.tvSpeechResult?.text = text
        item.speechCallback.loadCallback()
        ApiManager.getInstance().getSpeechSearch(ApiAction.API_JOB_ACTION_GET_SPEECH_SEARCH_LIST, text, fragment.userId, fragment)
    }

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
