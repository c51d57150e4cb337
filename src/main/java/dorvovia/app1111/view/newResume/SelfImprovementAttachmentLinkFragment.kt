/*
 * Shows a two-field form for a link title and a URL, checks both on save, and returns them to the
 * caller through the fragment result API under FRAGMENT_REQUEST_LEY, keyed by LINK_TITLE and LINK.
 * onViewCreated sets translated labels first, then initView sets up the listeners and validation
 * rules. The binding exists only between onCreateView and onDestroyView, so every access goes
 * through the nullable binding and does nothing once the view is gone.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSelfImprovementAttachmentLinkBinding

class SelfImprovementAttachmentLinkFragment : JobBaseFragment() {

	private var _binding: FragmentSelfImprovementAttachmentLinkBinding? = null
	/**
	 * Nullable on purpose: callbacks that run after onDestroyView reach a null binding and skip
	 * their work.
	 */
	private val binding get() = _binding

	override val edgeToEdgeType: EdgeToEdgeType
		get() = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentSelfImprovementAttachmentLinkBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding keeps the fragment from holding the destroyed view hierarchy while
		// it sits on the back stack.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		translatedTextOnView()
		initView()
	}

	private fun initView() = binding?.apply {
		ivBack.setOnClickListener { gotoBack() }
		etLinkTitle.apply {
			// Together with the blank rule below, this limits an accepted title to a non-blank
			// text of at most 25 characters.
			maxLength = LINK_TITLE_MAX_LENGTH
			setValidationRules(
				listOf(
					ErrorRule(
						condition = { it.isBlank() },
						message = getTranslatedText(R.string.resume_pleaseFillTitleName1to25)
					),
				)
			)
		}
		etLink.apply {
			setValidationRules(
				listOf(
					ErrorRule(
						condition = { it.isBlank() || !URLUtil.isValidUrl(it) },
						message = getTranslatedText(R.string.resume_portfolioUrlFormat)
					),
				)
			)
		}
		tvSave.setOnClickListener {
			if (isRequiredFieldsValid()) {
				// The result is set before gotoBack so that a listener registered on this key
				// receives it when this fragment leaves.
				setFragmentResult(
					FRAGMENT_REQUEST_LEY,
					bundleOf(
						LINK_TITLE to binding?.etLinkTitle?.text,
						LINK to binding?.etLink?.text
					)
				)
				gotoBack()
			}
		}
	}

	// Every field is validated (no short-circuit) so each one can show its own error.
	private fun isRequiredFieldsValid(): Boolean = binding?.run {
		// If the view is gone, binding is null and the ?: false below makes save treat the form as
		// invalid.
		listOf(
			etLinkTitle,
			etLink,
		).map { it.isValid() }.all { it }
	} ?: false

	private fun translatedTextOnView() = binding?.apply {
		title.text = getTranslatedText(R.string.resume_workLinks)
		tvRequired.text = getTranslatedText(R.string.resume_requiredItems)
		etLinkTitle.apply {
			title = getTranslatedText(R.string.resume_titleName)
			hint = getTranslatedText(R.string.g_pleaseEnter)
		}
		etLink.apply {
			title = getTranslatedText(R.string.resume_portfolioUrl)
			hint = getTranslatedText(R.string.resume_portfolioUrlFormat)
		}
		tvReminderTitle.text = getTranslatedText(R.string.resume_littleReminder)

		// The order of this list sets the order of the indented reminder lines.
		val tips = listOf(
			getTranslatedText(R.string.resume_externalLinkFormatTip),
			getTranslatedText(R.string.resume_filePurposeTip)
		)
		tvReminder.text = TextMethod.buildStyledIndentedList(
			texts = tips,
			textView = tvReminder,
		)

	}

	companion object {
		const val FRAGMENT_REQUEST_LEY = "SELF_IMPROVEMENT_ATTACHMENT_LINK_FRAGMENT_REQUEST_LEY"
		const val LINK_TITLE = "LINK_TITLE"
		const val LINK = "LINK"

		private const val LINK_TITLE_MAX_LENGTH = 25

		fun newInstance() = SelfImprovementAttachmentLinkFragment()
	}
}
