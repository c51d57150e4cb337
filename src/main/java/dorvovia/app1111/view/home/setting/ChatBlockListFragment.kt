/*
 * Lists the organizations the user has hidden from chat and lets each one be unblocked. When the
 * view is created, a list request is sent with the stored access token. The response beans are
 * mapped to ChatBlockData and passed to the adapter, and the empty layout is toggled to match.
 * Tapping a row's unblock button sends an unblock request for that organization number, and its
 * bean list replaces the adapter contents the same way. Both requests show the progress view first
 * and dismiss it in the onSuccess branch, or right away when credentials are missing.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.ChatOrganHideBean
import com.lorderel.newapi.model.ChatOrganHideUploadResponse
import com.lorderel.newapi.model.GetChatOrganHideListResponse
import dorvovia.app1111.Data.ChatBlockData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.databinding.FragmentChatBlockListBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.setting.settingAdapter.ChatBlockListAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ChatBlockListFragment : JobBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentChatBlockListBinding? = null
    /**
     * Resolved lazily through Koin the first time a request is made.
     */
    private val apiRepository by inject<ApiRepository>()
    /**
     * Stays null until initView runs, which is why later calls reach it through safe calls.
     */
    private var chatBlockListAdapter: ChatBlockListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = ChatBlockListFragment()
    }

    private fun callAPIChatBlockList() {
        showProgressView()
        lifecycleScope.launch {
            // With no stored user or no access token, no request is sent, and the progress view
            // shown above is dismissed.
            UserPreference.getUserData()?.let { userData ->
                userData.getAccessToken()?.let { token ->
                    apiRepository.getOrganChatBlockList(
                        token, ConnectListener { data ->
                            data.handler(
                                activity = baseActivity, onSuccess = {
                                    dismissProgressView()
                                    val response = data.rtnData as? GetChatOrganHideListResponse
                                    if (response?.isSuccess == true) {
                                        // A null data list is treated as empty, so the empty
                                        // layout is shown rather than the call failing.
                                        updateAdapterData(
                                            convertToChatBlockDataList(
                                                response.data ?: emptyList()
                                            )
                                        )
                                    } else {
                                        // A null response or null message still opens the dialog,
                                        // just with an empty body.
                                        showCustomDialog(
                                            getString(R.string.title_tip),
                                            response?.message ?: "",
                                            null
                                        )
                                    }
                                }
                            )
                        }
                    )
                }
            } ?: dismissProgressView()
        }
    }

    private fun callAPIUnblockOrganChat(organNo: Int) {
        showProgressView()
        lifecycleScope.launch {
            // Same guard as the list call: with no user or no token, the elvis branch only
            // dismisses the progress view.
            UserPreference.getUserData()?.let { userData ->
                userData.getAccessToken()?.let { token ->
                    apiRepository.unblockOrganChat(
                        token = token,
                        organNoList = listOf(organNo.toString()),
                        callBack = { data ->
                            data.handler(
                                activity = baseActivity, onSuccess = {
                                    dismissProgressView()
                                    val response = data.rtnData as? ChatOrganHideUploadResponse
                                    if (response?.isSuccess == true) {
                                        // The unblock response's bean list replaces every row in
                                        // the adapter. The tapped row is not removed on its own.
                                        updateAdapterData(
                                            convertToChatBlockDataList(
                                                response.data ?: emptyList()
                                            )
                                        )
                                    } else {
                                        showCustomDialog(
                                            getString(R.string.title_tip),
                                            response?.message ?: "",
                                            null
                                        )
                                    }
                                }
                            )
                        }
                    )
                }
            } ?: dismissProgressView()
        }
    }

    /**
     * key goes through toInt, so a non-numeric key throws NumberFormatException. A key of "42"
     * with a null value becomes ChatBlockData(42, "").
     */
    private fun convertToChatBlockDataList(list: List<ChatOrganHideBean>): List<ChatBlockData> {
        return list.map {
            ChatBlockData(
                it.key.toInt(), it.value ?: ""
            )
        }
    }

    /**
     * Returns null after onDestroyView, so view updates from a late response are skipped instead
     * of touching a destroyed view.
     */
    private val binding get() = _binding

    private fun initView() {
        binding?.backButton?.setOnClickListener {
            gotoBack()
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(baseActivity)
        }
        binding?.recyclerView?.apply {
            // The decoration is drawn in the transparent color with dpStart = 8, so it separates
            // rows without a visible line.
            addItemDecoration(
                CustomItemDecoration(
                    baseActivity, ContextCompat.getColor(
                        baseActivity, R.color.transparent
                    ), dpStart = 8
                )
            )
        }

        // Receives the organization number of the tapped row and starts the unblock request for
        // it.
        val listener = ChatBlockListAdapter.OnUnblockButtonClickListener { organNo ->
            callAPIUnblockOrganChat(organNo)
        }
        chatBlockListAdapter = ChatBlockListAdapter(listener)
        binding?.recyclerView?.adapter = chatBlockListAdapter
    }

    private fun updateAdapterData(list: List<ChatBlockData>) {
        // The list is still submitted when empty, so old rows are cleared while the empty layout
        // is shown.
        if (list.isEmpty()) {
            binding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }

        chatBlockListAdapter?.submitList(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentChatBlockListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter exists when the list response arrives.
        initView()
        callAPIChatBlockList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
