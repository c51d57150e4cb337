/*
 * Runs two layers over one working list held in an IMCannedMsgListDataHolder. The header setup in
 * header decides which layer is showing and what the right-hand action does, and the adapter picks
 * each row's layout from the header and from editPosition. savedList is the last saved copy: the
 * close mark of the edit layer rebuilds the holder from it, and save replaces it with the edited
 * list before the request goes out. Every header change goes through showHeader, which also
 * rebinds all rows so they can switch layout. The companion hooks live in static fields and are
 * cleared when the sheet is destroyed for good.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.lorderel.api.data.JobData.Token
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.ChatMessagesEditBody
import dorvovia.app1111.Data.IMCannedMsgHeader
import dorvovia.app1111.Data.IMCannedMsgListData
import dorvovia.app1111.Data.IMCannedMsgViewData
import dorvovia.app1111.DataEnum.IMCannedMsgType
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.holder.IMCannedMsgListDataHolder
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The member's canned chat replies, opened from the chat's "more" chip. The use layer lists them:
 * tapping a reply's text puts it in the chat's input, its send mark sends it at once (not while the
 * chat is blocked). "Edit" opens the edit layer: a reply is edited in place, removed after a
 * confirmation, or a new one added at the top (at most [MAX_COUNT]); "Save" sends the whole list
 * (ChatMessagesEdit) and goes back to the use layer, the close mark there drops the changes.
 *
 * The chat sets the hooks below right after show; they are static, so the latest chat's hooks
 * apply.
 */
class IMCannedMsgBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_LIST = "canned_msg_list"

        /** The most canned replies a member keeps. */
        const val MAX_COUNT = 10

        /**
         * These hooks are static, so they outlive the fragment instance, and a sheet recreated
         * after rotation still reaches the chat that set them.
         */
        private var apiResponseListener: ConnectListener? = null
        private var chipSelectedText: (() -> String)? = null
        private var blockIMOnline: (() -> Boolean)? = null
        private var focusShowKeyBoard: (() -> Boolean)? = null
        private var cannedItemSelectListener: ((IMCannedMsgViewData.SelectItem) -> Boolean)? = null

        @JvmStatic
        fun newInstance(list: ArrayList<IMCannedMsgListData.ItemList>): IMCannedMsgBottomSheetFragment =
            IMCannedMsgBottomSheetFragment().apply {
                // The list travels in the arguments so that it survives recreation; onCreate reads
                // it back into savedList.
                arguments = Bundle().apply { putSerializable(ARG_LIST, IMCannedMsgListData(list)) }
            }

        /** Hears the answer of the save call. */
        @JvmStatic
        fun addAPIResponseListener(listener: ConnectListener) {
            apiResponseListener = listener
        }

        /** The text in the chat's input: a reply added while it holds text starts with it. */
        @JvmStatic
        fun setChipSelectedText(text: () -> String) {
            chipSelectedText = text
        }

        /** Whether the chat is blocked: then a reply can't be sent, only put in the input. */
        @JvmStatic
        fun setBlockIMOnline(block: () -> Boolean) {
            blockIMOnline = block
        }

        /** Whether the keyboard is up: a reply picked then goes into the input to go on typing. */
        @JvmStatic
        fun setFocusShowKeyBoard(show: () -> Boolean) {
            focusShowKeyBoard = show
        }

        @JvmStatic
        fun addCannedItemSelectListener(listener: (IMCannedMsgViewData.SelectItem) -> Boolean) {
            cannedItemSelectListener = listener
        }
    }

    private val apiRepository: ApiRepository by inject()
    /**
     * This is the working list of the open sheet; its observer refreshes every row on each change.
     */
    private val dataHolder = IMCannedMsgListDataHolder()
    private val savedList = ArrayList<IMCannedMsgListData.ItemList>()
    private var header = IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.EDIT)
    /**
     * This is the position of the row being edited in the edit layer, or -1 when there is none;
     * only that row is built with an EditText.
     */
    private var editPosition = -1
    private lateinit var titleText: TextView
    private lateinit var rightText: TextView
    private val adapter = CannedMsgAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves savedList empty and the sheet shows
        // no replies.
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_LIST) as? IMCannedMsgListData)?.let { savedList.addAll(it.list) }
        dataHolder.addObserver { adapter.notifyDataSetChanged() }
        // The holder gets a new list, so removing or adding rows there doesn't change savedList
        // before save.
        dataHolder.addListAll(ArrayList(savedList))
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the recreated sheet still needs the chat's hooks, so they
        // are cleared only when the sheet is finally destroyed.
        if (activity?.isChangingConfigurations != true) {
            apiResponseListener = null
            chipSelectedText = null
            blockIMOnline = null
            cannedItemSelectListener = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val closeIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_close_16_gray)
            setPadding(16.DP, 16.DP, 16.DP, 16.DP)
            setOnClickListener { onCloseClick() }
        }
        titleText = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
        }
        rightText = TextView(context).apply {
            setPadding(16.DP, 16.DP, 16.DP, 16.DP)
            // A null rightIsClickable counts as clickable, which is the same rule showHeader uses
            // when it enables the text.
            setOnClickListener { onHeaderAction(IMCannedMsgViewData.HeaderAction(header.rightText, header.rightIsClickable ?: true)) }
        }
        val headerRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(closeIcon)
            addView(titleText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightText)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IMCannedMsgBottomSheetFragment.adapter
        }
        // This has to run after titleText and rightText exist, because showHeader writes to both
        // of them.
        showHeader(header)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            addView(headerRow)
            addView(list)
        }
    }

    /**
     * The edit layer is the one whose close mark leads back to the use layer, so the header setup
     * alone tells the two layers apart.
     */
    private fun isEditLayer() = header.closeClick == IMCannedMsgType.HeaderCloseClick.OPEN_USE_LAYER

    private fun showHeader(setup: IMCannedMsgHeader) {
        header = setup
        titleText.text = LanguageHelper.INSTANCE.getTranslatedText(setup.title.stringRes)
        rightText.text = setup.rightText.string
        rightText.isEnabled = setup.rightIsClickable ?: true
        // Every row is rebound because its view type depends on the current layer.
        adapter.notifyDataSetChanged()
    }

    private fun onCloseClick() {
        when (header.closeClick) {
            IMCannedMsgType.HeaderCloseClick.DISMISS -> dismiss()
            IMCannedMsgType.HeaderCloseClick.OPEN_USE_LAYER -> {
                // The changes are dropped: the list goes back to what was saved.
                dataHolder.clearModifyItemList()
                dataHolder.clearCannedMsgList()
                // editPosition is reset so that no row is still an input after the list is rebuilt
                // from savedList.
                editPosition = -1
                dataHolder.addListAll(ArrayList(savedList))
                showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.EDIT))
            }
        }
    }

    private fun onHeaderAction(action: IMCannedMsgViewData.HeaderAction) {
        // A disabled action does nothing, even when its click arrives.
        if (!action.isClickable) return
        when (action.headerRightText) {
            IMCannedMsgType.HeaderRightText.EDIT ->
                showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.ADD))
            IMCannedMsgType.HeaderRightText.ADD -> {
                // The limit counts every row in the working list, including blank new rows that
                // have not been saved; with 10 rows, Add shows the limit hint and adds nothing.
                if (dataHolder.cannedMsgList.size >= MAX_COUNT) {
                    showSnackBar(IMCannedMsgType.SnackBarHint.LIMIT)
                    return
                }
                // The prefill and editPosition below both take the new row to be at position 0.
                dataHolder.addBlankItem()
                val text = chipSelectedText?.invoke().orEmpty()
                if (text.isNotBlank()) {
                    // The new row gets the text from the chat's input, passed with id 0, and the
                    // list is then refreshed to show it.
                    dataHolder.setModifyItemList(0, 0, text)
                    dataHolder.updateListData()
                }
                editPosition = 0
                // The header moves straight to Save, so a newly added row can be saved without any
                // further edits.
                showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.SAVE))
            }
            IMCannedMsgType.HeaderRightText.SAVE -> save()
        }
    }

    private fun onViewEvent(event: IMCannedMsgViewData) {
        when (event) {
            is IMCannedMsgViewData.SelectItem -> {
                // The sheet closes only when the chat's listener accepts the pick; when no
                // listener is set, it stays open.
                if (cannedItemSelectListener?.invoke(event) == true) dismiss()
            }
            is IMCannedMsgViewData.DynamicChangeViewType -> {
                // Tapping a row's text in the edit layer makes that row the single input row; the
                // row edited before it turns back into plain text when rebound.
                editPosition = event.adapterPosition
                adapter.notifyDataSetChanged()
            }
            is IMCannedMsgViewData.DynamicModifyEditData -> {
                // A position that no longer exists, for example after a delete, is ignored.
                val item = dataHolder.cannedMsgList.getOrNull(event.adapterPosition) ?: return
                dataHolder.setModifyItemList(event.adapterPosition, item.id, event.message)
                // The edit is recorded twice: once as a modification in the holder and once as the
                // row's new text, which keeps the same id.
                dataHolder.cannedMsgList[event.adapterPosition] = IMCannedMsgListData.ItemList(event.message, item.id)
                // Only the first edit switches the header to Save; later keystrokes leave it
                // alone, so the rows are not rebound while the user is typing.
                if (header.rightText != IMCannedMsgType.HeaderRightText.SAVE) {
                    showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.SAVE))
                }
            }
            is IMCannedMsgViewData.ShowDialogHint -> showDeleteDialog(event)
            is IMCannedMsgViewData.HeaderAction -> onHeaderAction(event)
        }
    }

    private fun showDeleteDialog(hint: IMCannedMsgViewData.ShowDialogHint) {
        val text = LanguageHelper.INSTANCE
        AlertDialog.Builder(requireContext())
            .setMessage(text.getTranslatedText(R.string.im_snack_bar_hint_mag_delete))
            .setNegativeButton(text.getTranslatedText(R.string.g_cancel), null)
            .setPositiveButton(text.getTranslatedText(R.string.im_dialog_right_text)) { _, _ ->
                editPosition = -1
                // editPosition is cleared before the delete, so the row that moves up into the
                // removed slot doesn't become an input.
                dataHolder.deleteItem(hint.adapterPosition)
                showSnackBar(IMCannedMsgType.SnackBarHint.DELETE)
                // A delete changes only the working list until Save sends it, and closing the edit
                // layer brings the reply back.
                showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.SAVE))
            }
            .show()
    }

    private fun save() {
        // A reply left blank is not kept.
        while (dataHolder.cannedMsgList.any { it.commonMessage.isBlank() }) {
            dataHolder.deleteCannedMsgListEmptyIndex()
        }
        dataHolder.clearModifyItemList()
        // The request body is built after the blank replies are removed and the modifications
        // cleared; each reply keeps its id.
        val lists = ArrayList(dataHolder.cannedMsgList.map { ChatMessagesEditBody.Lists(it.commonMessage, it.id) })
        savedList.clear()
        savedList.addAll(dataHolder.cannedMsgList)
        // The sheet returns to the use layer at once, without waiting for the request; its answer
        // goes to the chat's listener.
        editPosition = -1
        showHeader(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.EDIT))
        // When the chat has set no listener, the answer goes to an empty listener and is dropped.
        val listener = apiResponseListener ?: ConnectListener { }
        // The request is launched in the sheet's lifecycle scope, so it is tied to the sheet's
        // life.
        lifecycleScope.launch { apiRepository.chatMessageEdit(accessToken(), lists, listener) }
    }

    private fun accessToken(): String {
        // When no user data or token is stored, the request goes out with an empty token.
        // Otherwise the stored JSON is parsed into Token to read access_token.
        val tokenJson = UserPreference.getUserData()?.tokenJson ?: return ""
        return Gson().fromJson(tokenJson, Token::class.java)?.result?.access_token.orEmpty()
    }

    private fun showSnackBar(hint: IMCannedMsgType.SnackBarHint) {
        // The snackbar is shown only while the sheet has a view.
        view?.let { Snackbar.make(it, LanguageHelper.INSTANCE.getTranslatedText(hint.magRes), Snackbar.LENGTH_SHORT).show() }
    }

    private inner class CannedMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = dataHolder.cannedMsgList.size

        /**
         * In the use layer every row is a select row; in the edit layer only editPosition is an
         * input, and the other rows show their text with a trash mark.
         */
        override fun getItemViewType(position: Int): Int = when {
            !isEditLayer() -> IMCannedMsgType.ItemView.ITEM_VIEW_SELECT_LAYOUT.code
            position == editPosition -> IMCannedMsgType.ItemView.ITEM_VIEW_ENTER_LAYOUT.code
            else -> IMCannedMsgType.ItemView.ITEM_VIEW_DEFAULT_LAYOUT.code
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16.DP, 12.DP, 16.DP, 12.DP)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Only the input type gets an EditText; the other types use a plain TextView in the
            // same row layout.
            val text: TextView = if (viewType == IMCannedMsgType.ItemView.ITEM_VIEW_ENTER_LAYOUT.code) EditText(context) else TextView(context)
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val icon = ImageView(context).apply { setPadding(8.DP, 0, 0, 0) }
            row.addView(icon)
            // bind finds the row's children by index, with the text at 0 and the icon at 1, so the
            // order of the addView calls above matters.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val text = row.getChildAt(0) as TextView
            val icon = row.getChildAt(1) as ImageView
            val item = dataHolder.cannedMsgList[position]
            text.text = item.commonMessage
            when (getItemViewType(position)) {
                IMCannedMsgType.ItemView.ITEM_VIEW_SELECT_LAYOUT.code -> {
                    // When the chat is blocked, the send mark is hidden and a tap on the text
                    // remains, which only puts the reply in the input.
                    val blocked = blockIMOnline?.invoke() == true
                    text.setOnClickListener {
                        onViewEvent(IMCannedMsgViewData.SelectItem(item.commonMessage, false))
                    }
                    icon.setImageResource(R.drawable.icon_16_arrow_gray_right)
                    icon.visibility = if (blocked) View.GONE else View.VISIBLE
                    icon.setOnClickListener {
                        // The reply is sent at once unless the keyboard is up, in which case it
                        // goes to the input; when no hook is set, the result is null, which
                        // differs from true, so the reply is sent.
                        val sendNow = focusShowKeyBoard?.invoke() != true
                        onViewEvent(IMCannedMsgViewData.SelectItem(item.commonMessage, sendNow))
                    }
                }
                IMCannedMsgType.ItemView.ITEM_VIEW_DEFAULT_LAYOUT.code -> {
                    // bindingAdapterPosition is read at tap time, so it is still correct after
                    // rows have shifted.
                    text.setOnClickListener { onViewEvent(IMCannedMsgViewData.DynamicChangeViewType(holder.bindingAdapterPosition)) }
                    icon.setImageResource(R.drawable.icon_control_16_trash)
                    icon.visibility = View.VISIBLE
                    icon.setOnClickListener { onViewEvent(IMCannedMsgViewData.ShowDialogHint(item.id, holder.bindingAdapterPosition)) }
                }
                else -> {
                    text.setTextColor(ContextCompat.getColor(text.context, R.color.bottom_sheet_select_color))
                    // A recycled row keeps the watcher of its last bind: that one goes first.
                    (text.tag as? TextWatcher)?.let { text.removeTextChangedListener(it) }
                    text.tag = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val now = s?.toString().orEmpty()
                            // Only text that differs from the stored reply is reported, so
                            // re-entering the same text doesn't count as an edit.
                            if (now != dataHolder.cannedMsgList.getOrNull(holder.bindingAdapterPosition)?.commonMessage) {
                                onViewEvent(IMCannedMsgViewData.DynamicModifyEditData(holder.bindingAdapterPosition, now))
                            }
                        }
                    }
                    // The watcher is added after the text is set above, so binding alone never
                    // counts as an edit.
                    text.addTextChangedListener(text.tag as TextWatcher)
                    icon.setImageResource(R.drawable.icon_control_16_trash)
                    // In the input row the trash mark opens the same delete confirmation as it
                    // does in the plain rows.
                    icon.setOnClickListener { onViewEvent(IMCannedMsgViewData.ShowDialogHint(item.id, holder.bindingAdapterPosition)) }
                }
            }
        }
    }
}
