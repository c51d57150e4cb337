package dorvovia.app1111.view.newResume.adapter

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.VoiceImportFailureItemData

/** The buttons of a resume row (and of an imported resume's row) of ResumeListAdapter. */
interface OnResumeItemClickListener {
    fun onViewResumeButtonClick(itemData: ResumeItemData)
    fun onSwitchButtonCheckedChanged(data: ResumeData, isChecked: Boolean)
    fun onInspectButtonClick()
    fun onUpdateDateTipButtonClick()
    fun onPreviewButtonClick(data: ResumeData)
    fun onDownloadButtonClick(data: ResumeData)
    fun onJobPairButtonClick(data: ResumeData)
}

/** The buttons of a failed PDF or photo import's row. */
interface OnPdfImportFailureItemClickListener {
    fun onDiscardButtonClick(data: ResumeImportFailureItemData)
    fun onReimportButtonClick(data: ResumeImportFailureItemData)
}

/** The buttons of a failed voice resume's row. */
interface OnVoiceImportFailureItemClickListener {
    fun onDiscardButtonClick(data: VoiceImportFailureItemData)
    fun onRerecordButtonClick(data: VoiceImportFailureItemData)
}
