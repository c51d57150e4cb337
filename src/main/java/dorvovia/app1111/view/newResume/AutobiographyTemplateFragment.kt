/*
 * Shows up to three autobiography templates for the current resume as tabs, and passes the chosen
 * text back to the editing screen. The flow starts in onCreate, which reads the resume guid from
 * DataManager. Then onViewCreated sets up the tabs and requests the templates. The response fills
 * templateList and selects the first tab. The save button confirms through a dialog, then posts
 * the shown text as a fragment result and goes back. The binding exists only between onCreateView
 * and onDestroyView, so every view access uses a nullable call.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.FragmentAutobiographyTemplateBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.helper.AutobiographyHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AutobiographyTemplateFragment : JobBaseFragment() {

    private var _binding: FragmentAutobiographyTemplateBinding? = null
    /**
     * Returns null once the view is destroyed, so a late network callback touches no views.
     */
    private val binding get() = _binding

    /**
     * Reads through binding on every access, so the tab items follow the view lifecycle.
     */
    private val itemMagic1 get() = binding?.tabItemSelfcontent1

    private val itemMagic2 get() = binding?.tabItemSelfcontent2

    private val itemMagic3 get() = binding?.tabItemSelfcontent3

    private val apiRepository: ApiRepository by inject()

    private var resumeGuid: String? = null

    /**
     * Entries are appended in response order, and position n is shown by the tab whose tag is n.
     */
    private val templateList: MutableList<String> = mutableListOf()

    private val tabClickListener = View.OnClickListener {
        // The tag must be an Int set in initView; a view without one would throw a
        // ClassCastException here.
        changeTab(it.tag as Int)
    }

    private fun applyTemplate() {
        // A missing or non-Boolean flag counts as false, which leads to the overwrite warning.
        val isAutobiographyEmpty = DataManager.getInstance(baseActivity).getData("is_autobiography_empty") as? Boolean
        (isAutobiographyEmpty ?: false).let {
            if (it) {
                // Both branches lead to the same navigation on confirm; only the dialog differs.
                AutobiographyHelper.createApplyTemplateDialog(
                    activity = baseActivity,
                    dialogWidth = AutobiographyHelper.getApplyTemplateDialogWidth(baseActivity)
                ) {
                    navigationToEditAutobiographyFragment()
                }.show(baseActivity.supportFragmentManager)
            } else {
                val dialog = AutobiographyHelper.createOverwriteContentDialog(baseActivity) {
                    navigationToEditAutobiographyFragment()
                }
                dialog.show()
            }
        }
    }

    private fun callAutobiographyTemplateApi() {
        showProgressView()

        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let {
                // Without an access token no request is made; a missing guid is sent as an empty
                // string.
                apiRepository.getAutobiographyTemplateV5(it, resumeGuid ?: "", ConnectListener { data ->
                    dismissProgressView()
                    data.handler(baseActivity, onSuccess = {
                        data.rtnData?.let { rtnData ->
                            val r = rtnData as? AutobiographyTemplateResponseV5
                            // A null result or an unexpected response type adds nothing. In that
                            // case changeTab(0) only updates tab states and leaves the text as it
                            // is.
                            templateList.addAll(r?.result ?: arrayListOf())
                        }

                        changeTab(0)
                    })
                })
            }
        }
    }

    /**
     * Example: index 1 marks the second item as clicked and selected and clears the other two. It
     * shows templateList[1] only when at least two templates arrived.
     */
    private fun changeTab(index: Int) {
        itemMagic1?.setTitleClicked(index == 0)
        itemMagic1?.isSelected = index == 0
        itemMagic2?.setTitleClicked(index == 1)
        itemMagic2?.isSelected = index == 1
        itemMagic3?.setTitleClicked(index == 2)
        itemMagic3?.isSelected = index == 2

        // A tab without a template of its own (fewer than three came) leaves the shown text as it
        // is.
        if (index < templateList.size) {
            binding?.let { b ->
                b.magicContent.text = templateList[index]
            }
        }
    }

    private fun initView() {
        binding?.title?.text = getTranslatedText(R.string.resume_autobiographySecretary)
        binding?.referrerSave?.text = getTranslatedText(R.string.resume_applyTemplate)
        binding?.referrerClose?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.referrerSave?.setOnClickListener {
            applyTemplate()
        }
        // Tags 0, 1 and 2 are the indices changeTab uses into templateList.
        itemMagic1?.let { item ->
            item.settitleName(getTranslatedText(R.string.resume_autobiography) + "1")
            item.tag = 0
            item.setNeedWriteSuccess(true)
            item.setOnClickListener(tabClickListener)
        }
        itemMagic2?.let { item ->
            item.settitleName(getTranslatedText(R.string.resume_autobiography) + "2")
            item.tag = 1
            item.setNeedWriteSuccess(true)
            item.setOnClickListener(tabClickListener)
        }
        itemMagic3?.let { item ->
            item.settitleName(getTranslatedText(R.string.resume_autobiography) + "3")
            item.tag = 2
            item.setNeedWriteSuccess(true)
            item.setOnClickListener(tabClickListener)
        }
    }

    private fun navigationToEditAutobiographyFragment() {
        // The request key and the "use_template" entry must match what the listening fragment
        // reads. The result is set before going back so the listener receives it when that
        // fragment resumes.
        setFragmentResult(
            "edit_autobiography_fragment_request_key",
            bundleOf("use_template" to (binding?.magicContent?.text.toString()))
        )

        gotoBack()
    }

    private fun showLeaveDialog() {
        // Only the confirm callback leaves the page; the stay-on-page button runs the empty
        // trailing lambda.
        showCustomDialog(
            getTranslatedText(R.string.resume_backToPreviousPage),
            getTranslatedText(R.string.resume_noAutobiographyTemplate),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    dismissProgressView()
                    gotoBack()
                }
            },
            getTranslatedText(R.string.resume_stayOnPage)
        ) { }
    }

    /**
     * Back presses open the leave confirmation instead of leaving immediately.
     */
    override fun handleOnBackPressed() {
        showLeaveDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when no ResumeData is stored under that key.
        resumeGuid = (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_DATA) as? ResumeData)?.resumeGuid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAutobiographyTemplateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // The tabs get their tags and listeners first, so changeTab can act on them once templates
        // arrive.
        callAutobiographyTemplateApi()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AutobiographyTemplateFragment()
    }
}
