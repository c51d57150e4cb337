/*
 * Displays a TutorialFragment built from image and optional text resource IDs on the supplied
 * FragmentManager.
 */
package dorvovia.app1111.helper

import androidx.fragment.app.FragmentManager

import dorvovia.app1111.UtilsView.TutorialFragment

class TutorialUIUseCase(private val fragmentManager: FragmentManager) {

    companion object{
        /**
         * Fragment tag given to every shown tutorial.
         */
        const val TAG = "TutorialUIUseCaseTag"
    }

    /**
     * @param fragmentResultRequestKey 完成tutorial後回傳結果時使用的request key
     */
    @JvmOverloads
    fun showTutorial(
        tutorialPicsResIds: List<Int>,
        tutorialTextResIds: List<Int>? = null,
        needBottomControl: Boolean = true,
        fragmentResultRequestKey: String? = null,
        isCancelable: Boolean = true,
    ){
        // Cancelability is applied before show so it takes effect from the start. A result key of
        // null is passed through unchanged.
        TutorialFragment.newInstance(
            needBottomControl, tutorialPicsResIds, tutorialTextResIds, fragmentResultRequestKey,
        ).apply { this.isCancelable = isCancelable }.show(fragmentManager, TAG)
    }
}
