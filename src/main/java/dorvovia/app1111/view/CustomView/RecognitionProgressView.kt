/*
 * Attaching a recognizer makes this view its listener, so the caller's own listener must be given
 * through setRecognitionListener to keep receiving events. levels holds one height fraction per
 * bar: onRmsChanged fills it only while playing, and stop zeroes it so the bars drop to their
 * minimum. onDraw spreads the bars and equal gaps across the width and centres each bar
 * vertically.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View

/**
 * Five bars that show the voice while a SpeechRecognizer listens: the view listens to the
 * recognizer itself and hands every event on to the listener given by setRecognitionListener.
 * The bars follow the input level (onRmsChanged) between play and stop.
 */
class RecognitionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), RecognitionListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val levels = FloatArray(BAR_COUNT)
    private var listener: RecognitionListener? = null
    /**
     * When not playing, events are still forwarded; only the bars stop moving.
     */
    private var playing = false

    fun setSpeechRecognizer(recognizer: SpeechRecognizer?) {
        // Replaces any listener already set on the recognizer; a null recognizer is ignored.
        recognizer?.setRecognitionListener(this)
    }

    fun setRecognitionListener(listener: RecognitionListener?) {
        this.listener = listener
    }

    fun setSingleColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun play() {
        playing = true
        invalidate()
    }

    fun stop() {
        playing = false
        levels.fill(0f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Five bars and four gaps, each gap as wide as a bar, make nine slots, so a 90 px wide
        // view gives 10 px bars.
        val barWidth = width / (BAR_COUNT * 2f - 1)
        // A bar is never shorter than its width, so at level 0 it is a round dot.
        val minHeight = barWidth
        for (i in 0 until BAR_COUNT) {
            // At level 0.5 on a 100 px tall view with a 10 px minimum, the bar is 10 + 90 × 0.5 =
            // 55 px.
            val barHeight = minHeight + (height - minHeight) * levels[i]
            val left = i * barWidth * 2
            val top = (height - barHeight) / 2
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint)
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
        if (playing) {
            // rmsdB runs from about -2 (silence) to 10 (loud); the middle bar moves most.
            val level = ((rmsdB + 2f) / 12f).coerceIn(0f, 1f)
            // Each step away from the middle bar (index 2) takes off a quarter, so level 0.5 gives
            // bars of 0.25, 0.375, 0.5, 0.375 and 0.25.
            for (i in 0 until BAR_COUNT) {
                levels[i] = level * (1f - kotlin.math.abs(i - BAR_COUNT / 2) * 0.25f)
            }
            invalidate()
        }
        // The value is forwarded whether or not the bars are playing.
        listener?.onRmsChanged(rmsdB)
    }

    override fun onReadyForSpeech(params: Bundle?) { listener?.onReadyForSpeech(params) }
    override fun onBeginningOfSpeech() { listener?.onBeginningOfSpeech() }
    override fun onBufferReceived(buffer: ByteArray?) { listener?.onBufferReceived(buffer) }
    override fun onEndOfSpeech() { listener?.onEndOfSpeech() }
    override fun onError(error: Int) { listener?.onError(error) }
    override fun onResults(results: Bundle?) { listener?.onResults(results) }
    override fun onPartialResults(partialResults: Bundle?) { listener?.onPartialResults(partialResults) }
    override fun onEvent(eventType: Int, params: Bundle?) { listener?.onEvent(eventType, params) }

    private companion object {
        const val BAR_COUNT = 5
    }
}
