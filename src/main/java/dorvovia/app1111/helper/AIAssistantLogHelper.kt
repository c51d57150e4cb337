/*
 * Tracks which steps of a multi-step event have been recorded, so callers can tell when a whole
 * process has run. Steps are kept per event in a map of insertion-ordered sets, which recordStep
 * fills and clearProcessSteps drops. A process counts as complete only when its recorded steps, in
 * recording order, equal the event's declared list. One shared instance is created lazily.
 */
package dorvovia.app1111.helper

class AIAssistantLogHelper {
    private val processSteps = mutableMapOf<Event, MutableSet<Event.Step>>()

    fun clearProcessSteps(event: Event) {
        processSteps.remove(event)
    }

    fun isContainsStep(event: Event, step: Event.Step) = processSteps[event]?.contains(step) == true

    /**
     * Example: recording C, A, B gives [C, A, B], which is not equal to [A, B, C], so this is
     * false. Recording A, B, C in that order makes it true, and repeating a step adds nothing.
     */
    fun isProcessComplete(event: Event) = processSteps[event]?.toList() == event.steps

    fun recordStep(event: Event, step: Event.Step) {
        processSteps.getOrPut(event) { mutableSetOf() }.add(step)
    }

    enum class Event(val steps: List<Step>) {
        ProcessActiveDelivery(
            steps = listOf(
                ActiveDeliveryStep.A,
                ActiveDeliveryStep.B,
                ActiveDeliveryStep.C
            )
        );

        sealed interface Step {
            val eventName: String
        }

        sealed class ActiveDeliveryStep : Step {
            data object A : ActiveDeliveryStep() {
                override val eventName = "AI秘書_履歷配對"
            }

            data object B : ActiveDeliveryStep() {
                /**
                 * The name keeps the literal {count} placeholder; nothing in this class fills it.
                 */
                override val eventName = "AI秘書_履歷配對_{count}"
            }

            data object C : ActiveDeliveryStep() {
                override val eventName = "AI秘書_履歷配對_應徵成功"
            }
        }
    }

    companion object {
        private const val TAG = "AIAssistantLogHelper"

        @JvmStatic
        val INSTANCE: AIAssistantLogHelper by lazy { AIAssistantLogHelper() }
    }
}
