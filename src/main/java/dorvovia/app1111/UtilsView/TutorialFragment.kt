/*
 * Shows a full-screen dialog that pages through tutorial pictures, with optional text under each,
 * built from resource id lists passed in through newInstance's arguments. onCreate reads the
 * arguments. onViewCreated picks a single-page or multi-page state, draws it with updateView and
 * wires the buttons. goToNext and goToPrev change the page index in place and redraw. Every
 * closing path goes through popBack, which posts a fragment result when a request key was supplied
 * and then dismisses. Analytics events record the page the user was on when finishing, going back
 * or skipping.
 */
package dorvovia.app1111.UtilsView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.databinding.FragmentTutorialBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import kotlin.properties.Delegates

class TutorialFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the getters below return null
     * outside that window and view code uses safe calls.
     */
    private var _binding: FragmentTutorialBinding? = null

    private val tutorialRootView get() = _binding?.tutorialRootView

    private val bottomControlView get() = _binding?.bottomControlView

    private val btRightOk get() = _binding?.btRightOk

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, and onCreate assigns it
     * only when arguments are present.
     */
    private var needBottomControl: Boolean by Delegates.notNull()

    /**
     * This and textDataIds stay uninitialized without arguments, so the fragment has to be built
     * through newInstance. textDataIds may be shorter than this list, or empty.
     */
    private lateinit var picsDataIds: List<Int>

    private lateinit var textDataIds: List<Int>

    /**
     * Chosen again in every onViewCreated, so each new view starts from the first page.
     */
    private lateinit var state: State

    sealed class State {
        object SinglePage : State()

        /**
         * goToNext and goToPrev mutate currentPos in place, so state keeps the same object while
         * paging.
         */
        data class MultiPage(
            var currentPos: Int,

            val totalCount: Int,
        ) : State()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Controls are shown when the key is missing.
            needBottomControl = it.getBoolean(NEED_BOTTOM_CONTROL_KEY, true)
            // The !! throws if the key is absent; newInstance always puts both list keys.
            picsDataIds = it.getIntegerArrayList(PICS_DATA_IDS_KEY)!!
            textDataIds = it.getIntegerArrayList(TEXT_DATA_IDS_KEY)!!
        }
        // STYLE_NORMAL with a no-title theme makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        // Relies on the dialog already existing when onCreateView runs, since DialogFragment
        // creates it before inflating the view.
        setDialogBg()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setUpBackPressListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeState()

        updateView(state)

        setOnClickListener()

        if (needBottomControl) {
            bottomControlView?.visibility = View.VISIBLE
        } else {
            bottomControlView?.visibility = View.GONE
            // Without bottom controls, tapping anywhere advances or closes on the last page
            tutorialRootView?.setOnClickListener {
                if (state is State.SinglePage) {
                    popBack()
                } else if (btRightOk?.visibility == View.VISIBLE) {
                    popBack()
                } else {
                    goToNext()
                }
            }
        }
    }

    private fun popBack() {
        // A result is posted only when the caller gave a request key. The listener then receives
        // ON_DISMISS set to true before the dialog is dismissed.
        if (arguments?.containsKey(FRAGMENT_RESULT_REQUEST_KEY) == true) {
            setFragmentResult(
                arguments?.getString(FRAGMENT_RESULT_REQUEST_KEY).orEmpty(),
                bundleOf(
                    ON_DISMISS to true
                )
            )
        }
        dismiss()
    }

    private fun setOnClickListener() {
        _binding?.apply {
            btCenterOk.setOnClickListener {
                popBack()
            }

            // This button appears only on the last page. The event is logged before popBack, while
            // the state still holds that page.
            btRightOk.setOnClickListener {
                sendOKEvent()
                popBack()
            }

            btSkip.setOnClickListener {
                sendSkipEvent()
                popBack()
            }

            btPrevPage.setOnClickListener {
                sendPrevPageEvent()
                goToPrev()
            }

            btNextPage.setOnClickListener {
                goToNext()
            }
        }
    }

    private fun initializeState() {
        // Example: three ids give MultiPage(0, 3). One id gives SinglePage, and an empty list also
        // gives SinglePage.
        state = when (picsDataIds.size) {
            0, 1 -> {
                State.SinglePage
            }
            else -> {
                State.MultiPage(0, picsDataIds.size)
            }
        }
    }

    private fun updateView(state: State) {
        _binding?.apply {
            when (state) {
                is State.SinglePage -> {
                    btCenterOk.visibility = View.VISIBLE
                    if (needBottomControl) {
                        // A page without a text id (picture-only tutorials) shows no text; an
                        // empty picture list still throws below.
                        guideTextView.text = textDataIds.getOrNull(0)?.let { getString(it) }.orEmpty()
                    }
                    tutorialPicView.setImageResource(picsDataIds[0])
                    btPrevPage.visibility = View.INVISIBLE
                    btNextPage.visibility = View.INVISIBLE
                    btRightOk.visibility = View.INVISIBLE
                    btSkip.visibility = View.INVISIBLE
                }

                is State.MultiPage -> {
                    // Caps the index at the last page: with totalCount 3, a currentPos of 5 shows
                    // index 2. No lower bound is applied.
                    val nonNegStatePos = state.currentPos.coerceAtMost(state.totalCount - 1)
                    if (needBottomControl) {
                        // Text ids are read by the same index as the pictures; a page without
                        // one (picture-only tutorials) shows no text.
                        guideTextView.text = textDataIds.getOrNull(nonNegStatePos)?.let { getString(it) }.orEmpty()
                    }
                    tutorialPicView.setImageResource(picsDataIds[nonNegStatePos])
                    btCenterOk.visibility = View.INVISIBLE
                    // The first page offers Skip instead of Previous, and the last page offers OK
                    // instead of Next. A two-page tutorial shows Skip and Next, then Previous and
                    // OK.
                    if (nonNegStatePos == 0) {
                        btSkip.visibility = View.VISIBLE
                        btPrevPage.visibility = View.INVISIBLE
                    } else {
                        btSkip.visibility = View.INVISIBLE
                        btPrevPage.visibility = View.VISIBLE
                    }
                    if (nonNegStatePos == state.totalCount - 1) {
                        btRightOk.visibility = View.VISIBLE
                        btNextPage.visibility = View.INVISIBLE
                    } else {
                        btRightOk.visibility = View.INVISIBLE
                        btNextPage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * In SinglePage this only redraws. There is no upper bound here: updateView caps what is
     * shown, and the Next button is hidden on the last page.
     */
    private fun goToNext() {
        (state as? State.MultiPage)?.let {
            ++it.currentPos
        }
        updateView(state)
    }

    /**
     * Depends on btPrevPage being hidden at position 0, since updateView does not raise a negative
     * index.
     */
    private fun goToPrev() {
        (state as? State.MultiPage)?.let {
            --it.currentPos
        }
        updateView(state)
    }

    /**
     * The event name carries the 1-based page number, so currentPos 2 logs P3. In SinglePage
     * nothing is logged.
     */
    private fun sendOKEvent() {
        (state as? State.MultiPage)?.let {
            FirebaseAnalyticsManager.sendEvent(
                "”導覽頁_P${it.currentPos + 1}_完成",
                CatchLogEvent.CLICK
            )
        }
    }

    private fun sendPrevPageEvent() {
        (state as? State.MultiPage)?.let {
            FirebaseAnalyticsManager.sendEvent(
                "”導覽頁_P${it.currentPos + 1}_上一頁",
                CatchLogEvent.CLICK
            )
        }
    }

    private fun sendSkipEvent() {
        (state as? State.MultiPage)?.let {
            FirebaseAnalyticsManager.sendEvent(
                "”導覽頁_P${it.currentPos + 1}_略過",
                CatchLogEvent.CLICK
            )
        }
    }

    private fun setDialogBg() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the window draw the system bar backgrounds itself, with the status bar no longer
        // translucent.
        dialog!!.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun setUpBackPressListener() {
        // Back on key-up logs the skip event and, when the dialog is cancelable, closes through
        // popBack so the dismiss result is sent; other key events return false and are left to
        // the dialog.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    sendSkipEvent()
                    if (isCancelable) {
                        popBack()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    companion object {
        private const val NEED_BOTTOM_CONTROL_KEY = "NEED_BOTTOM_CONTROL_KEY"
        private const val PICS_DATA_IDS_KEY = "PICS_DATA_IDS_KEY"
        private const val TEXT_DATA_IDS_KEY = "TEXT_DATA_IDS_KEY"
        private const val FRAGMENT_RESULT_REQUEST_KEY = "FRAGMENT_RESULT_REQUEST_KEY"
        const val ON_DISMISS = "ON_DISMISS"

        /**
         * @param picsDataIds page pictures drawable resource ids
         * @param textDataIds page bottom texts string resource ids
         */
        fun newInstance(
            needBottomControl: Boolean,
            picsDataIds: List<Int>,
            textDataIds: List<Int>? = null,
            fragmentResultRequestKey: String? = null
        ): TutorialFragment {
            // The lists are copied into ArrayLists because the Bundle stores integer ArrayLists. A
            // null textDataIds becomes an empty list, so no page shows text.
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NEED_BOTTOM_CONTROL_KEY, needBottomControl)
                    putIntegerArrayList(PICS_DATA_IDS_KEY, ArrayList(picsDataIds))
                    putIntegerArrayList(TEXT_DATA_IDS_KEY, ArrayList(textDataIds.orEmpty()))
                    fragmentResultRequestKey?.let {
                        putString(FRAGMENT_RESULT_REQUEST_KEY, it)
                    }
                }
            }
        }
    }
}
