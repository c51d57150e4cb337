package dorvovia.app1111.view.newResume.ai_import

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentVoiceResumeResultBinding

/**
 * Applies the screen state for one ResultMode. Each branch sets the loading overlay, guide image,
 * suggestion card, hint button and texts together, so a mode never inherits leftover visibility
 * from the previous one.
 */
private suspend fun VoiceResumeResultFragment.updateResultUi(mode: VoiceResumeResultFragment.ResultMode, binding: FragmentVoiceResumeResultBinding) {
    when(mode) {
        VoiceResumeResultFragment.ResultMode.NotMergedAudioFile -> {
            toggleLoadingUI(false)
            binding.clSuggestionCard.isVisible = false
            // isInvisible keeps the hint button's space, so the layout does not shift between
            // modes.
            binding.tvHintBtnText.isInvisible = true

            binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportRecordComplete)
            binding.tvStartBtnText.text = getTranslatedText(R.string.resume_creatingResumeNow)
            binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
        }
        VoiceResumeResultFragment.ResultMode.ResumeGenerating -> {
            toggleLoadingUI(true)
            binding.imgGuide.visibleWithAnim(isVisible = false)

            binding.tvLoadingText.text = getTranslatedText(R.string.resume_isCreatingResume)
            binding.tvLoadingText.gravity = Gravity.CENTER
            binding.tvLoadingHint.text = getTranslatedText(R.string.resume_isCreatingResumeAvoidCloseApp)

            // Generation starts only after the loading texts are set, so the busy state shows
            // while this suspend call runs.
            generateResume()
        }
        VoiceResumeResultFragment.ResultMode.NotGenerateAutobiography -> {
            toggleLoadingUI(false)
            binding.imgGuide.visibleWithAnim(isVisible = true)
            binding.clSuggestionCard.isVisible = false
            binding.tvHintBtnText.isVisible = true

            binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportWantGenerateAutobio)
            binding.tvStartBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportGenerateAutobio)
            binding.tvHintBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportSkipToCheckResume)
            binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)

            // The tutorial is shown after the guide, texts and buttons are in place for this mode.
            showGenerateAutobiographyTutorial()
        }
        VoiceResumeResultFragment.ResultMode.AutobiographyGenerating -> {
            toggleLoadingUI(true)
            // isGone removes the guide from layout, unlike ResumeGenerating, which hides it with
            // an animation.
            binding.imgGuide.isGone = true

            binding.tvLoadingText.text = getTranslatedText(R.string.resume_aiVoiceImportSystemIsBusy)
            // This mode uses start/top alignment while ResumeGenerating sets CENTER, so each
            // loading branch must set gravity itself or it keeps the other's value.
            binding.tvLoadingText.gravity = Gravity.START or Gravity.TOP
            binding.tvLoadingHint.text = getTranslatedText(R.string.resume_isCreatingAutobioAvoidCloseApp)

            // Like ResumeGenerating, the overlay and texts are updated before this suspend call
            // starts the work.
            generateAutobiography()
        }
        VoiceResumeResultFragment.ResultMode.AutobiographyGenerated -> {
            toggleLoadingUI(false)
            binding.imgGuide.isGone = true
            binding.clSuggestionCard.isVisible = false
            binding.tvHintBtnText.isInvisible = true

            binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportAutobioIsComplete)
            binding.tvStartBtnText.text = getTranslatedText(R.string.resume_checkResume)
            binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
        }
        VoiceResumeResultFragment.ResultMode.ResumeIncomplete -> {
            toggleLoadingUI(false)
            binding.imgGuide.isGone = true
            binding.clSuggestionCard.isVisible = false
            binding.tvHintBtnText.isInvisible = true

            binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportResumeNotComplete)
            binding.tvStartBtnText.text = getTranslatedText(R.string.resume_checkResume)
            binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
        }
        is VoiceResumeResultFragment.ResultMode.ResumeBuildFailed -> {
            toggleLoadingUI(false)
            binding.imgGuide.isGone = true
            binding.clSuggestionCard.isVisible = true
            // The hint button is only offered when there is no unfinished record
            binding.tvHintBtnText.isInvisible = mode.hasUnfinishedRecord

            // SpannedString freezes the built spans into an immutable text before it is assigned.
            binding.tvContentMessage.text = SpannedString(SpannableStringBuilder().apply {
                if (mode.hasUnfinishedRecord) {
                    append(getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecord))
                }
                else {
                    append(getTranslatedText(R.string.resume_aiVoiceImportResumeFailed))
                    append("\n")
                    // Passes the two failure tips with a 10dp and 4F dp pair of sizes and the
                    // result text colour.
                    append(TextMethod.createBulletListText(
                        baseActivity,
                        10.getDP(),
                        4F.getDP(),
                        R.color.core_voice_resume_result_text,
                        getTranslatedText(R.string.resume_aiVoiceImportResumeFailedTips1),
                        getTranslatedText(R.string.resume_aiVoiceImportResumeFailedTips2)
                    ))
                }
            })
            // With an unfinished record the main button leads to the resume list, and the hidden
            // hint button would repeat that.
            binding.tvStartBtnText.text = if (mode.hasUnfinishedRecord) getTranslatedText(R.string.resume_aiVoiceImportGoToResumeList) else getTranslatedText(R.string.resume_aiVoiceImportRestart)
            binding.tvHintBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportGoToResumeList)

            binding.tvSuggestionTitle.text = getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTitle)

            // The suggestion card lists three tips for an unfinished record and two for a plain
            // failure.
            val suggestList = if (mode.hasUnfinishedRecord) {
                listOf(
                    getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip1),
                    getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip2),
                    getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip3)
                )
            } else {
                listOf(
                    getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTips1),
                    getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTips2)
                )
            }
            // Uses the view's current text size so the numbered list matches the card's font size.
            binding.tvSuggestionContent.text = TextMethod.createNumberedListText(
                baseActivity,
                binding.tvSuggestionContent.textSize,
                R.color.core_voice_resume_result_text,
                *suggestList.toTypedArray()
            )

            // Every failure case uses the restart icon, even when the button text says to go to
            // the resume list.
            binding.imgStartBtnArrow.setImageResource(R.drawable.vector_restart)
        }
    }
}
