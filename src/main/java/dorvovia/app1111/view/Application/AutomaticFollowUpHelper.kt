package dorvovia.app1111.view.Application

import dorvovia.app1111.holder.FunSwitchDataHolder

/**
 * Whether the app follows up an application by itself in a scene: for COUNT_DOWN, telling the member, once the
 * time to take an application back has run out, that it has gone to the companies (CountDownReceiver). Like the
 * app's other switches, a scene is on when the I18n function switch holds its act.
 */
object AutomaticFollowUpHelper {

    enum class AutomaticFollowUpScene(val actId: Int) {
        COUNT_DOWN(113)
    }

    enum class AutomaticFollowUpState {
        ON,
        OFF
    }

    /** Answers the scene's state (from the function switch the app holds; OFF before it has one). */
    fun getAutomaticFollowUpState(scene: AutomaticFollowUpScene, callback: (state: AutomaticFollowUpState) -> Unit) {
        val acts = FunSwitchDataHolder.INSTANCE.getFunSwitchData()?.android?.acts.orEmpty()
        callback(if (acts.any { it.id == scene.actId }) AutomaticFollowUpState.ON else AutomaticFollowUpState.OFF)
    }
}
