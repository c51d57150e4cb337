/*
 * Displays a waiting screen with translated texts, an animated icon and two buttons, both of which
 * call the base class's gotoBack.
 */
package dorvovia.app1111.view.newResume

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentAiAutobiographyGeneratingBinding

class AiAutobiographyGeneratingFragment : JobBaseFragment() {
    private var _binding: FragmentAiAutobiographyGeneratingBinding? = null
    private val binding: FragmentAiAutobiographyGeneratingBinding? get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAiAutobiographyGeneratingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The texts come from getTranslatedText in JobBaseFragment. The icon animation starts only if
     * the icon's background is an AnimationDrawable; otherwise the safe cast yields null and
     * nothing runs.
     */
    private fun initView() {
        binding?.title?.text = getTranslatedText(R.string.resume_analyzingResumeData)

        binding?.description?.text = getTranslatedText(R.string.resume_comeBackInOneMinute)

        binding?.confirmButton?.text = getTranslatedText(R.string.resume_iGotIt)

        // Back and confirm do the same thing, so the confirm button only leaves the screen.
        binding?.backButton?.setOnClickListener {
            gotoBack()
        }

        binding?.confirmButton?.setOnClickListener {
            gotoBack()
        }

        (binding?.icon?.background as? AnimationDrawable)?.start()
    }
}
