/*
 * Shows the user's blocked-company list, loads it from the server, and lets the user add entries
 * on a search page or delete them after a confirmation dialog. mLockDataArray is the shared state:
 * the loader, the older onResult handler and the delete callback all rewrite it, then call
 * setupDefaultLayout to switch between the empty layout and the adapter-backed list. Each delete
 * removes the entry locally, then calls the server and reloads the list, so the server's data ends
 * up replacing the local edit.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.CorpHideData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.UserBlockCompanyDelResponse
import com.lorderel.newapi.model.UserBlockCompanyListResponse
import dorvovia.app1111.InterViewCallback.LockCompanyDeleteAndEdit
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.LockCompanyLayoutBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.view.home.setting.settingAdapter.LockCompanyDataAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LockCompanyFragment : JobBaseFragment() {

    /**
     * Injected through Koin and resolved lazily on first use.
     */
    private val apiRepository by inject<ApiRepository>()

    private var _binding: LockCompanyLayoutBinding? = null
    /**
     * Nullable after onDestroyView, so every view access below goes through safe calls and does
     * nothing once the view is gone.
     */
    private val binding get() = _binding

    /**
     * The list passed to the adapter, copied when handed to the search page and edited in place by
     * the delete callback.
     */
    internal val mLockDataArray: MutableList<CorpHideData> = mutableListOf()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflated with the fragment's own layoutInflater and not attached to container.
        _binding = LockCompanyLayoutBinding.inflate(layoutInflater)
        return binding.apply { }?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Handles the older ApiAction responses and runs only when the code is 200 and rtnData is
        // non-null. Any other tag is ignored.
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_CORP_HIDE_LIST -> {
                    if (data.rtnData is List<*> && data.rtnData is List<*>) {
                        // Replaces the list rather than merging, so a reload never leaves
                        // duplicates.
                        mLockDataArray.clear()
                        @Suppress("UNCHECKED_CAST")
                        mLockDataArray.addAll(data.rtnData as List<CorpHideData>)
                        setupDefaultLayout(mLockDataArray)
                    }
                }
                ApiAction.API_JOB_ACTION_UPDATE_CORP_HIDE -> {
                    if (data.rtnData is CollectResult && data.rtnData is CollectResult) {
                        (data.rtnData as CollectResult).let { collectResult ->
                            showBaseSnackBar(collectResult.getMessage())

                            // After an update, the list is fetched again instead of being patched
                            // locally.
                            getUserLockCompanyList()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume() so the value is already assigned when the base class's
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_set_blockade_company)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        getUserLockCompanyList()
    }

    private fun setListener() = binding?.apply {
        this.backPressIcon.setOnClickListener { gotoBack() }

        listOf(
            this.addTradeDataLayout,
            this.addButton
        ).forEach { view ->
            view.setOnClickListener {
                // Both layouts are hidden before leaving the page. The search page gets an
                // ArrayList copy, so its changes do not touch mLockDataArray.
                this@apply.noLockDataLayout.visibility = View.GONE
                this@apply.lockDataLayout.visibility = View.GONE
                gotoNextPage(SearchLockFragment.newInstance(ArrayList(mLockDataArray)))
            }
        }
    }

    private fun setupDefaultLayout(lockDataArray: List<CorpHideData>) = binding.apply {
        // A null binding skips everything. Exceptions inside are caught by runCatching and the
        // result is dropped.
        this?.let { _binding ->
            runCatching {
                if (lockDataArray.isEmpty()) {
                    _binding.noLockDataLayout.visibility = View.VISIBLE
                    _binding.lockDataLayout.visibility = View.GONE
                } else {
                    // A non-empty list is shown only when getUserData() returns a user. Otherwise
                    // both layouts keep their current visibility.
                    getUserData()?.let {
                        val dataAdapter = LockCompanyDataAdapter(lockDataArray, deleteCallBack)
                        _binding.locktotalCount.text = lockDataArray.size.toString()
                        _binding.lockDataList.adapter = dataAdapter
                        _binding.noLockDataLayout.visibility = View.GONE
                        _binding.lockDataLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun getUserLockCompanyList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing is requested, and no progress view is shown, without a non-blank access
            // token.
            getUserData()?.getAccessToken()?.takeIf { it.isNotBlank() }?.let {
                showProgressView()
                // Requests page 1 with a page size of 50.
                apiRepository.userBlockCompanyList(
                    it,
                    1,
                    50
                ) { httpData ->
                    super.onResult(httpData)
                    dismissProgressView()
                    (httpData?.rtnData as? UserBlockCompanyListResponse)?.data?.apply {
                        // Each response item's dataList is flattened into one list, with null
                        // lists treated as empty. Items with 2 and 1 keywords give 3 entries, each
                        // holding only companyKey.
                        this.map { _data -> _data.dataList ?: listOf() }
                            .flatten()
                            .map {
                                CorpHideData().apply {
                                    companyKey = it.keyword
                                }
                            }.let {
                                mLockDataArray.clear()
                                mLockDataArray.addAll(it)
                            }
                        // The limit comes from the first response item only. An empty response
                        // gives max 0.
                        val user = (if (any()) this else null)?.getOrNull(0)
                        val max = user?.blockMax?.toInt() ?: 0

                        this@LockCompanyFragment.binding?.addButton?.visibility =
                            if (mLockDataArray.any() && max > mLockDataArray.size)
                                View.VISIBLE
                            else
                                View.GONE

                        this@LockCompanyFragment.binding?.nowLockCount2?.text =
                            getString(R.string.now_lock_count_2, max)

                        setupDefaultLayout(mLockDataArray)
                    }
                }
            }
        }
    }

    //從後端刪除鎖定公司
    internal fun updateDelKeyWord(keyword: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            getUserData()?.getAccessToken()?.takeIf { it.isNotBlank() }?.let { accessToken ->
                showProgressView()
                apiRepository.userBlockCompanyDel(
                    accessToken,
                    keyword,
                ) { data ->
                    super.onResult(data)
                    dismissProgressView()
                    (data?.rtnData as? UserBlockCompanyDelResponse)?.let {
                        showBaseSnackBar(it.message.orEmpty())
                    }
                    // The message is shown when present, and the list is reloaded whatever the
                    // result so it matches the server.
                    getUserLockCompanyList()
                }
            }
        }
    }

    private val deleteCallBack: LockCompanyDeleteAndEdit = object : LockCompanyDeleteAndEdit {
        override fun OnDelete(position: Int, title: String?) {

            // An empty list means there is nothing to confirm, so no dialog is shown.
            if (mLockDataArray.isNullOrEmpty()) {
                return
            }

            // A snapshot taken before the dialog, so the loop below can remove from mLockDataArray
            // while it iterates over the copy.
            val array = ArrayList(mLockDataArray)
            // The name shown in the dialog and sent to the server comes from position. The local
            // removal matches on title.
            val keyName = mLockDataArray[position].companyKey
            showCustomDialog(
                    getString(R.string.delete_keyword),
                    getString(R.string.sure_to_del) + keyName + getString(R.string.sure_to_lock_2),
                    object : CustomDialogCallBack {
                        // The text-input variant of the dialog callback does nothing here.
                        override fun dataCallBack(editstr: String?) {}

                        override fun dataCallBack() {
                            try {
                                for (data in array) {
                                    // Removes every entry whose companyKey equals title, not just
                                    // the first match.
                                    if (data.companyKey == title) {
                                        mLockDataArray.remove(data)
                                    }
                                }
                                // The screen updates before the server call, and updateDelKeyWord
                                // then reloads the list from the server.
                                setupDefaultLayout(mLockDataArray)
                                updateDelKeyWord(keyName)
                            } catch (e: Exception) {
                            }
                        }
                    })
        }

        // Editing a blocked entry does nothing.
        override fun OnEdit(position: Int, title: String?) {}
    }
}
