/*
 * Shows a mixed list of resume cards and import-progress cards in a RecyclerView, driven by
 * ListAdapter with DiffUtil. Each item's viewType ordinal picks a layout and holder class in
 * onCreateViewHolder, and onBindViewHolder casts the item to the subtype that holder expects. So
 * every ResumeItemData subtype must report the matching viewType. The holders are inner classes so
 * they can reach the three listener fields and the shared helpers, which route all visible text
 * through LanguageHelper translation.
 */
package dorvovia.app1111.view.newResume.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeItemViewType
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ResumeViewItemBinding
import dorvovia.app1111.databinding.ViewResumeImportFailureItemBinding
import dorvovia.app1111.databinding.ViewResumeImportSuccessItemBinding
import dorvovia.app1111.databinding.ViewResumeImportingItemBinding

/**
 * Listener routing: file or image import failures go to the second listener, voice failures to the
 * third, and resume cards and both success cards to the first.
 */
class ResumeListAdapter(
    private val onResumeItemClickListener: OnResumeItemClickListener,
    private val onPdfImportFailureItemClickListener: OnPdfImportFailureItemClickListener,
    private val onVoiceImportFailureItemClickListener: OnVoiceImportFailureItemClickListener
) : ListAdapter<ResumeItemData, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * 以項目 viewType 的 ordinal 作為類型
     */
    override fun getItemViewType(position: Int): Int {
        // Both this method and onCreateViewHolder use the enum ordinal, so reordering
        // ResumeItemViewType renumbers the types on both sides together.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemData = getItem(position)

        // Each cast relies on the holder having been created for this item's viewType; a Resume
        // item reporting IMPORTING, for example, would get an ImportingViewHolder and fail the
        // cast with ClassCastException.
        when (holder) {
            is ResumeViewHolder -> {
                holder.bind(itemData as ResumeItemData.Resume)
            }

            is ImportingViewHolder -> {
                holder.bind(itemData as ResumeItemData.Importing)
            }

            is ImportFailureViewHolder -> {
                holder.bind(itemData as ResumeItemData.ImportFailure)
            }

            is ImportSuccessViewHolder -> {
                holder.bind(itemData as ResumeItemData.ImportSuccess)
            }

            is VoiceImportFailureViewHolder -> {
                holder.bind(itemData as ResumeItemData.VoiceImportFailure)
            }

            is VoiceImportSuccessViewHolder -> {
                holder.bind(itemData as ResumeItemData.VoiceImportSuccess)
            }
        }
    }

    /**
     * viewType 尋找對應的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ResumeItemViewType.RESUME.ordinal -> {
                val binding = ResumeViewItemBinding.inflate(layoutInflater, parent, false)
                ResumeViewHolder(binding)
            }

            ResumeItemViewType.IMPORTING.ordinal -> {
                val binding = ViewResumeImportingItemBinding.inflate(layoutInflater, parent, false)
                ImportingViewHolder(binding)
            }

            ResumeItemViewType.IMPORT_FAILURE.ordinal -> {
                val binding =
                    ViewResumeImportFailureItemBinding.inflate(layoutInflater, parent, false)
                ImportFailureViewHolder(binding)
            }

            ResumeItemViewType.IMPORT_SUCCESS.ordinal -> {
                val binding =
                    ViewResumeImportSuccessItemBinding.inflate(layoutInflater, parent, false)
                ImportSuccessViewHolder(binding)
            }

            // Voice failures reuse the file-import failure layout but get their own holder, so
            // their buttons report to the voice listener instead.
            ResumeItemViewType.VOICE_IMPORT_FAILURE.ordinal -> {
                val binding =
                    ViewResumeImportFailureItemBinding.inflate(layoutInflater, parent, false)
                VoiceImportFailureViewHolder(binding)
            }

            // Voice successes likewise reuse the import-success layout with a holder that always
            // shows the VOICE tag.
            ResumeItemViewType.VOICE_IMPORT_SUCCESS.ordinal -> {
                val binding =
                    ViewResumeImportSuccessItemBinding.inflate(layoutInflater, parent, false)
                VoiceImportSuccessViewHolder(binding)
            }

            else -> {
                val binding = ResumeViewItemBinding.inflate(layoutInflater, parent, false)
                ResumeViewHolder(binding)
            }
        }
    }

    /**
     * Identity is judged by view type alone, so every pair of items of the same type counts as the
     * same item. Swapping two resumes is therefore reported as content changes at both positions
     * rather than as a move.
     */
    class DiffCallback : DiffUtil.ItemCallback<ResumeItemData>() {
        override fun areItemsTheSame(oldItem: ResumeItemData, newItem: ResumeItemData): Boolean {
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: ResumeItemData, newItem: ResumeItemData): Boolean {
            // Compares with the equals of ResumeItemData; if it returns true, DiffUtil skips
            // rebinding that row.
            return oldItem == newItem
        }
    }

    private inner class ResumeViewHolder(
        private val binding: ResumeViewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.Resume) {
            val data = itemData.data

            with(binding) {

                watchMore.text = getTranslatedText(R.string.resume_viewResume)

                watchMore.setOnClickListener {
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }

                // Clears the listener left by an earlier bind of this recycled holder, so setting
                // isChecked below does not report a toggle for the wrong resume.
                resumeSwitch.setOnCheckedChangeListener(null)

                // Three states: opened shows the switch on; closed with an error message hides the
                // switch and shows the error row; closed without a message shows the switch off.
                if (data.isResumeOpened) {
                    resumeSwitch.isChecked = true
                    itemResumefailed.visibility = View.GONE
                    resumeSwitch.visibility = View.VISIBLE
                } else {
                    if (data.resumeErrMsg.isNotEmpty()) {
                        itemResumefailed.visibility = View.VISIBLE
                        resumeText.text = data.resumeErrMsg
                        resumeSwitch.visibility = View.GONE
                    } else {
                        resumeSwitch.isChecked = false
                        itemResumefailed.visibility = View.GONE
                        resumeSwitch.visibility = View.VISIBLE
                    }
                }

                // The open/closed label is updated only while the switch is shown; in the error
                // state switchText is left as it was.
                if (resumeSwitch.visibility == View.VISIBLE) {
                    switchText.text = if (resumeSwitch.isChecked) getTranslatedText(R.string.resume_isOpen) else getTranslatedText(
                        R.string.resume_isClose
                    )
                }

                // Attached after the state is set, so only user toggles reach the listener. It
                // removes itself after the first call, so later toggles are not reported until the
                // row is bound again.
                resumeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    onResumeItemClickListener.onSwitchButtonCheckedChanged(data, isChecked)
                    //觸發一次後即移除check事件監聽
                    resumeSwitch.setOnCheckedChangeListener(null)
                }

                cardResumeName.text = data.resumeName
                // A null dateChange becomes an empty string before formatting.
                resumeChangeday.text = getDisplayedDate(data.dateChange.orEmpty())
                //觀看檢測按鈕
                txtInspect.setOnClickListener {
                    onResumeItemClickListener.onInspectButtonClick()
                }

                //更新日期提示按鈕
                resumeClock.setOnClickListener { view: View? ->
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                txtPreviewed.setOnClickListener {
                    onResumeItemClickListener.onPreviewButtonClick(data)
                }

                //下載按鈕
                txtDownload.setOnClickListener {
                    onResumeItemClickListener.onDownloadButtonClick(data)
                }

                //我的配對
                txtMyPair.setOnClickListener {
                    onResumeItemClickListener.onJobPairButtonClick(data)
                }

                // The tag is visible only when resume_type equals 1; any other value hides it.
                simpleResumeTag.isVisible = data.resume_type == 1

                val resumeTipMsg = data.resumeTipMsg
                // TextUtils.isEmpty treats null and "" alike, and the else branch also clears the
                // old text so a recycled view shows no stale tip.
                if (!TextUtils.isEmpty(resumeTipMsg)) {
                    resumeTipLayout.root.visibility = View.VISIBLE
                    resumeTipLayout.resumeTip.text = resumeTipMsg
                } else {
                    resumeTipLayout.root.visibility = View.GONE
                    resumeTipLayout.resumeTip.text = ""
                }

                // The fixed labels are set on every bind so they follow the current LanguageHelper
                // translation.
                resumeOpenStatus.text = getTranslatedText(R.string.resume_resumeIsOpenedStatus)
                txtMyPair.text = getTranslatedText(R.string.resume_jobMatch)
                txtPreviewed.text = getTranslatedText(R.string.resume_previewPrint)
                txtDownload.text = getTranslatedText(R.string.resume_download)
                txtInspect.text = getTranslatedText(R.string.resume_resumeHealthCheckup)
            }
        }
    }

    private inner class ImportingViewHolder(
        private val binding: ViewResumeImportingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ResumeItemData.Importing) {

            val data = itemData.data

            with(binding) {

                // The tag's colour, background and text all come from the creation method; see
                // setImportFromStyle and getImportFromText.
                resumeImportTag.setImportFromStyle(root.context, data.resumeCreationMethod)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)
                // statusText is shown as given, while importingMessage below goes through the
                // String overload of translation.
                importingText.text = data.statusText
                resumeName.text = data.resumeName
                importingMessage.text = getTranslatedText(data.importingMessage)
            }
        }
    }

    private inner class ImportFailureViewHolder(
        private val binding: ViewResumeImportFailureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ResumeItemData.ImportFailure) {

            val data = itemData.data

            with(binding) {

                resumeImportTag.setImportFromStyle(root.context, data.resumeCreationMethod)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)
                resumeName.text = data.resumeName
                message.text = getTranslatedText(data.importFailureMessage)
                discardButton.text = getTranslatedText(R.string.resume_discard)

                // The when must cover all three enum values: PDF and image imports both get the
                // reimport label, and voice gets the re-record label.
                reimportButton.text = when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> getTranslatedText(R.string.resume_reimport)
                    ResumeCreationMethod.VOICE -> getTranslatedText(R.string.resume_reRecord)
                }

                // Both buttons report the import data to the file-import failure listener,
                // whatever its creation method.
                discardButton.setOnClickListener {
                    onPdfImportFailureItemClickListener.onDiscardButtonClick(data)
                }

                reimportButton.setOnClickListener {
                    onPdfImportFailureItemClickListener.onReimportButtonClick(data)
                }
            }
        }
    }

    private inner class ImportSuccessViewHolder(
        private val binding: ViewResumeImportSuccessItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ResumeItemData.ImportSuccess) {

            val data = itemData.data

            with(binding) {

                resumeImportTag.setImportFromStyle(root.context, data.resumeCreationMethod)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)
                resumeName.text = data.resumeName
                // The date comes from the imported resume's own data, formatted the same way as on
                // resume cards.
                updateDateText.text = getDisplayedDate(data.resumeData.dateChange.orEmpty())
                message.text = getTranslatedText(data.message)
                viewResumeButton.text = getTranslatedText(R.string.resume_checkResume)

                // The date-tip icon and view button report to the same resume listener as full
                // resume cards, so the success card behaves like one.
                updateDateTipIcon.setOnClickListener {
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                viewResumeButton.setOnClickListener {
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }
            }
        }
    }

    /**
     * Unlike ImportFailureViewHolder, it ignores any creation method and always styles and labels
     * the tag as VOICE.
     */
    private inner class VoiceImportFailureViewHolder(
        private val binding: ViewResumeImportFailureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ResumeItemData.VoiceImportFailure) {

            val data = itemData.data

            with(binding) {

                resumeImportTag.setImportFromStyle(
                    root.context,
                    ResumeCreationMethod.VOICE
                )
                resumeImportTag.text = getImportFromText(ResumeCreationMethod.VOICE)
                resumeName.text = data.resumeName
                message.text = getTranslatedText(data.errorMessage)
                discardButton.text = getTranslatedText(R.string.resume_discard)
                // The second button always reads re-record, and its click goes to
                // onRerecordButtonClick rather than a reimport callback.
                reimportButton.text = getTranslatedText(R.string.resume_reRecord)

                discardButton.setOnClickListener {
                    onVoiceImportFailureItemClickListener.onDiscardButtonClick(data)
                }

                reimportButton.setOnClickListener {
                    onVoiceImportFailureItemClickListener.onRerecordButtonClick(data)
                }
            }
        }
    }

    /**
     * Identical to ImportSuccessViewHolder except that the tag is fixed to VOICE.
     */
    private inner class VoiceImportSuccessViewHolder(
        private val binding: ViewResumeImportSuccessItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ResumeItemData.VoiceImportSuccess) {

            val data = itemData.data

            with(binding) {

                resumeImportTag.setImportFromStyle(
                    root.context,
                    ResumeCreationMethod.VOICE
                )
                resumeImportTag.text = getImportFromText(ResumeCreationMethod.VOICE)
                resumeName.text = data.resumeName
                updateDateText.text = getDisplayedDate(data.resumeData.dateChange.orEmpty())
                message.text = getTranslatedText(data.message)
                viewResumeButton.text = getTranslatedText(R.string.resume_checkResume)

                updateDateTipIcon.setOnClickListener {
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                viewResumeButton.setOnClickListener {
                    // Passes the whole item, not just its data, matching the resume card's view
                    // button.
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }
            }
        }
    }

    /**
     * Builds the translated label, a full-width colon, then the date reformatted from "yyyy-MM-dd
     * HH:mm:ss" to "yyyy-MM-dd HH:mm", which drops the seconds field.
     */
    private fun getDisplayedDate(lastUpdateDate: String): String {
        return getTranslatedText(R.string.resume_lastUpdateDate) +
                "：${
                    TextMethod.formatDateString(
                        lastUpdateDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd HH:mm"
                    )
                }"
    }

    /**
     * The when is an expression, so adding a ResumeCreationMethod constant fails compilation here
     * and at the reimport label until it is handled.
     */
    private fun getImportFromText(method: ResumeCreationMethod) = when (method) {
        ResumeCreationMethod.PDF_IMPORT -> getTranslatedText(R.string.resume_PDFimport)
        ResumeCreationMethod.IMAGE_IMPORT -> getTranslatedText(R.string.resume_photoImport)
        ResumeCreationMethod.VOICE -> getTranslatedText(R.string.resume_aiVoice)
    }

    /**
     * One overload translates by resource ID and the other by text; both delegate to the
     * LanguageHelper singleton.
     */
    private fun getTranslatedText(@StringRes resId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    private fun getTranslatedText(text: String): String {
        return LanguageHelper.INSTANCE.getTranslatedText(text)
    }

    /**
     * PDF and voice share colour and background set 1, and image imports use set 2. Both
     * properties are set on every call, so a recycled tag never keeps the previous item's style.
     */
    private fun TextView.setImportFromStyle(
        context: Context,
        resumeFrom: ResumeCreationMethod
    ) {
        when (resumeFrom) {
            ResumeCreationMethod.PDF_IMPORT,
            ResumeCreationMethod.VOICE -> {

                this.setTextColor(ContextCompat.getColor(context, R.color.core_tag_border_1))
                this.setBackgroundResource(R.drawable.resume_import_tag_background_1)
            }

            ResumeCreationMethod.IMAGE_IMPORT -> {

                this.setTextColor(ContextCompat.getColor(context, R.color.core_tag_border_2))
                this.setBackgroundResource(R.drawable.resume_import_tag_background_2)
            }
        }
    }
}
