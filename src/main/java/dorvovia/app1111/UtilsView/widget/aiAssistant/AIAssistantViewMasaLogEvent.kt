/*
 * Callback that reports an assistant click as a log event with a string-resource item name.
 */
package dorvovia.app1111.UtilsView.widget.aiAssistant

import androidx.annotation.StringRes
import com.lorderel.newapi.element.CatchLogEvent

interface AIAssistantViewMasaLogEvent {
    fun onAIAssistantClickEvent(event:CatchLogEvent, @StringRes itemName: Int)
}
