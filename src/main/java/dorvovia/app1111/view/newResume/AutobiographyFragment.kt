/*
 * Shows a resume's Chinese and foreign-language autobiographies, each as a list of zero or one
 * entry, and lets the user add, edit or delete them. The caller hands in the shared
 * AutobiographyData and a parent listener through setData before the view is built. Add and item
 * taps open EditAutobiographyFragment with this fragment as its listener, and its result comes
 * back through autobiograplyCallback. Deletes blank one field and send the whole data object to
 * the server. onResult then restores the field if the save failed, rebuilds both lists and reports
 * to the parent.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.InterViewCallback.AutobiograplyEnItemListener
import dorvovia.app1111.InterViewCallback.AutobiograplyItemListener
import dorvovia.app1111.R
import dorvovia.app1111.databinding.AutobiographyLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.AutobiographyEnAdapter
import dorvovia.app1111.view.newResume.adapter.AutobiographyListAdapter
import dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment

import java.util.ArrayList

class AutobiographyFragment : ResumeBaseFragment(),
    AutobiograplyItemListener, AutobiograplyEnItemListener, AutobiographyListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view helper goes through the binding
     * getter, so after the view is destroyed they do nothing.
     */
    private var _binding: AutobiographyLayoutBinding? = null
    /**
     * One object is shared with the edit screen and the save request, and both read and change its
     * fields; the click and item handlers dereference it with !!, so setData must run first.
     */
    private var autobiographyData: AutobiographyData? = null
    /**
     * Holds one entry at most, rebuilt from autobiographyData by setAutobiographyCh; whether it is
     * empty decides the visibility of the add and delete buttons.
     */
    private var contentChStrList = ArrayList<String>()
    private var contentEnStrList = ArrayList<String>()
    private var autobiographyChListAdapter: AutobiographyListAdapter? = null
    private var autobiographyEnAdapter: AutobiographyEnAdapter? = null
    private var mAutobiographyCallback: AutobiographyListener? = null
    /**
     * Value blanked by a pending delete, kept until onResult so it can be put back if the save
     * does not succeed.
     */
    private var deletedChStr: String? = null
    private var deletedEnStr: String? = null

    companion object {
        /**
         * Language mode passed to EditAutobiographyFragment.setData to choose which field it
         * edits.
         */
        private const val CHINESE = 1
        private const val ENGLISH = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is ignored.
        _binding = AutobiographyLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Any result first dismisses the progress view; only the autobiography save tag is acted on.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        when (data?.tag) {
            // request tag used when saving the autobiography
            ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY -> {
                val rtnData = data?.rtnData
                // A field blanked by a delete is put back unless the server accepted the save,
                // before the lists are rebuilt, so the UI and later saves still carry it.
                if ((rtnData as? ResumeStatusResult)?.isStatus != true) {
                    deletedChStr?.let { autobiographyData?.autobiography = it }
                    deletedEnStr?.let { autobiographyData?.autobiographyENG = it }
                }
                deletedChStr = null
                deletedEnStr = null
                // A result of another type still gets its field restored above, but the lists are
                // not rebuilt and no message is shown.
                if (rtnData is ResumeStatusResult) {
                    setAutobiographyCh()
                    setAutobiographyEn()

                    if (rtnData.isStatus) {
                        showBaseSnackBar(rtnData.message)
                        // On success the parent listener receives the result and the updated data,
                        // with the deleted field now empty.
                        mAutobiographyCallback?.autobiograplyCallback(data, autobiographyData!!)
                    } else {
                        showErrDialog(rtnData.message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.title_back -> { gotoBack() }
            R.id.add_chinese_autobiography -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_chinese), CatchLogEvent.CLICK)
                gotoNextPage(EditAutobiographyFragment().also {
                    it.setData(autobiographyData!!, CHINESE, this)
                },null, true)
            }
            R.id.add_foreign_language_autobiography -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_foreign_language), CatchLogEvent.CLICK)
                gotoNextPage(EditAutobiographyFragment().also {
                    it.setData(autobiographyData!!, ENGLISH, this)
                },null, true)
            }
            R.id.edit -> {
                // The button label doubles as mode state: while it reads the delete text, a tap
                // switches it to cancel and turns on delete mode; any other label turns delete
                // mode off and restores the delete text.
                if (binding?.edit?.text == this.getTranslatedText(R.string.g_delete)) {
                    binding?.edit?.text = this.getTranslatedText(R.string.g_cancel)
                    setEdit(true)
                 } else {
                    setEdit(false)
                    binding?.edit?.text = this.getTranslatedText(R.string.g_delete)
                }
            }
        }
    }

    private val binding: AutobiographyLayoutBinding?
        get() = _binding

    /**
     * Resets both lists, fills them from the data and sets button visibility; the checks below
     * repeat what setAutobiographyCh, setAutobiographyEn and checkData have already applied.
     */
    private fun initView(): AutobiographyLayoutBinding? =
        binding?.let {
            it.title.text = this.getTranslatedText(R.string.resume_personalAutobiography)
            it.edit.text = this.getTranslatedText(R.string.g_delete)
            it.chineseAutobiographyHeader.text = this.getTranslatedText(R.string.resume_chineseAutobiography)
            it.foreignLanguageAutobiographyHeader.text = this.getTranslatedText(R.string.resume_foreignAutobiography)
            it.addName.text = this.getTranslatedText(R.string.resume_chineseAutobiography)
            it.addNewdialect.text = this.getTranslatedText(R.string.resume_foreignAutobiography)

            it.titleBack.setOnClickListener(onClickListener)
            it.addChineseAutobiography.setOnClickListener(onClickListener)
            it.addForeignLanguageAutobiography.setOnClickListener(onClickListener)
            it.edit.setOnClickListener(onClickListener)

            contentChStrList = ArrayList()
            contentEnStrList = ArrayList()
            setAutobiographyCh()
            setAutobiographyEn()

            it.edit.visibility = if (contentChStrList.isEmpty() && contentEnStrList.isEmpty()) View.GONE else View.VISIBLE
            if(contentChStrList.isNotEmpty())
                it.addChineseAutobiography.visibility = View.GONE
            if(contentEnStrList.isNotEmpty())
                it.addForeignLanguageAutobiography.visibility = View.GONE
            it
        }

    /**
     * Rebuilds the Chinese list from the data and attaches a new adapter on each call. An empty
     * string counts as absent: with autobiography equal to "", the list stays empty, the add
     * button shows, and the delete button hides unless the English list has an entry.
     */
    private fun setAutobiographyCh(): AutobiographyLayoutBinding? =
        binding?.let {
            contentChStrList.clear()
            autobiographyData?.autobiography?.let { autobiographyStr ->
                if(autobiographyStr.isNotEmpty())
                    contentChStrList.add(autobiographyStr)
            }
            autobiographyChListAdapter = AutobiographyListAdapter(baseActivity, contentChStrList, this)
            it.listChineseAutobiography.layoutManager = LinearLayoutManager(baseActivity)
            it.listChineseAutobiography.adapter = autobiographyChListAdapter
            it.addChineseAutobiography.visibility = if (contentChStrList.isEmpty()) View.VISIBLE else View.GONE
            checkData()

            it
        }

    /**
     * Same rebuild as setAutobiographyCh, for the autobiographyENG field and the foreign-language
     * views.
     */
    private fun setAutobiographyEn(): AutobiographyLayoutBinding? =
            binding?.let {
                contentEnStrList.clear()
                autobiographyData?.autobiographyENG?.let { enautobiographyStr ->
                    if(enautobiographyStr.isNotEmpty())
                        contentEnStrList.add(enautobiographyStr)
                }
                autobiographyEnAdapter = AutobiographyEnAdapter(baseActivity, contentEnStrList, this)
                it.listForeignLanguageAutobiography.layoutManager = LinearLayoutManager(baseActivity)
                it.listForeignLanguageAutobiography.adapter = autobiographyEnAdapter
                it.addForeignLanguageAutobiography.visibility = if (contentEnStrList.isEmpty()) View.VISIBLE else View.GONE
                checkData()

                it
            }

    /**
     * After confirmation, leaves delete mode, keeps the current Chinese text in deletedChStr,
     * blanks the field and sends the whole data object, so the English text is saved again
     * unchanged.
     */
    override fun AutobiograplyDeleteListener() {
        showCustomDialog(this.getTranslatedText(R.string.g_delete), this.getTranslatedText(R.string.resume_chineseAutobiographyDeleteConfirm), this.getTranslatedText(R.string.g_sure), object :
            CustomDialogCallBack {
            override fun dataCallBack() {
                setEdit(false)
                binding?.edit?.text = this@AutobiographyFragment.getTranslatedText(R.string.g_delete)
                deletedChStr = autobiographyData?.autobiography
                autobiographyData?.autobiography = ""
                // The result arrives in onResult under this tag; the UI is not refreshed until
                // then.
                ApiManager.getInstance().sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, autobiographyData, resumeGuid, userData, this@AutobiographyFragment)
            }
            override fun dataCallBack(editstr: String) {}
        }, this.getTranslatedText(R.string.g_cancel), object : CustomDialogCancelCallBack {
            override fun cancelCallBack() {}
        })
    }

    /**
     * English counterpart of the Chinese delete: the previous text goes to deletedEnStr and
     * autobiographyENG is blanked before the save.
     */
    override fun AutobiograplyEnDeleteListener() {
        showCustomDialog(this.getTranslatedText(R.string.g_delete), this.getTranslatedText(R.string.resume_foreignAutobiographyDeleteConfirm), this.getTranslatedText(R.string.g_sure), object :
                CustomDialogCallBack {
            override fun dataCallBack() {
                setEdit(false)
                binding?.edit?.text = this@AutobiographyFragment.getTranslatedText(R.string.g_delete)
                deletedEnStr = autobiographyData?.autobiographyENG
                autobiographyData?.autobiographyENG = ""
                ApiManager.getInstance().sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, autobiographyData, resumeGuid, userData, this@AutobiographyFragment)
            }
            override fun dataCallBack(editstr: String) {}
        }, this.getTranslatedText(R.string.g_cancel), object : CustomDialogCancelCallBack {
            override fun cancelCallBack() {}
        })
    }

    /**
     * Tapping the Chinese entry leaves delete mode, resets the button label and opens the editor
     * in CHINESE mode on the shared data.
     */
    override fun AutobiograplyItemListener() {
        setEdit(false)
        binding?.edit?.text = this.getTranslatedText(R.string.g_delete)
        gotoNextPage(EditAutobiographyFragment().also {
            it.setData(autobiographyData!!, CHINESE, this)
        },null, true)
    }

    override fun AutobiograplyEnItemListener() {
        setEdit(false)
        binding?.edit?.text = this.getTranslatedText(R.string.g_delete)
        gotoNextPage(EditAutobiographyFragment().also {
            it.setData(autobiographyData!!, ENGLISH, this)
        },null, true)
    }

    /**
     * Reached through the AutobiographyListener that this fragment passes to
     * EditAutobiographyFragment.setData. It adopts the data it receives, which may be null and
     * then empties both lists, redraws both lists and forwards the same arguments to the parent
     * listener.
     */
    override fun autobiograplyCallback(data: ResultHttpData?, autobiographyData: AutobiographyData?) {
        this.autobiographyData = autobiographyData
        setAutobiographyCh()
        setAutobiographyEn()
        mAutobiographyCallback?.autobiograplyCallback(data, autobiographyData)
    }

    /**
     * Entering delete mode tells both adapters and hides both add buttons. Leaving it rebuilds the
     * lists, which replaces both adapters and sets each add button from its list's content again.
     */
    private fun setEdit(isEdit: Boolean): AutobiographyLayoutBinding? =
        binding?.let {
            autobiographyChListAdapter?.setEdit(isEdit)
            autobiographyEnAdapter?.setEdit(isEdit)
            if(isEdit) {
                it.addChineseAutobiography.visibility = View.GONE
                it.addForeignLanguageAutobiography.visibility = View.GONE
            } else {
                setAutobiographyCh()
                setAutobiographyEn()
            }

            it
        }

    /**
     * The delete button hides only when both lists are empty. One Chinese entry and no English
     * entry still leaves it visible.
     */
    private fun checkData() {
        binding?.edit?.visibility = if (contentChStrList.isEmpty() && contentEnStrList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Must be called before the user can tap an add button or an entry, because those handlers
     * read autobiographyData with !!.
     */
    fun setData(autobiographyData: AutobiographyData, mAutobiographyCallback: AutobiographyListener) {
        this.autobiographyData = autobiographyData
        this.mAutobiographyCallback = mAutobiographyCallback
    }
}
