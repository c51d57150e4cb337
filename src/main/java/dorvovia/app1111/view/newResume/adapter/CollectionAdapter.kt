/*
 * Shows a list of file attachments as rows, each with a file-type icon and a display name built
 * from the attachment name and the extension taken from its file name. An edit flag picks the
 * trailing icon: delete while editing, the "next" arrow otherwise. Toggling that flag or replacing
 * the list rebinds every row. Row, next and delete taps go to lambdas the host sets, each
 * receiving the attachment bound at that row. A tap on an unset handler does nothing.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.FileAttachmentData

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ItemCollectionsBinding
import dorvovia.app1111.helper.ResumeHelper

/**
 * Both arguments are optional. A null list yields zero rows through the fallback in getItemCount.
 */
class CollectionAdapter @JvmOverloads constructor(
    private var fileAttachmentDataList: List<FileAttachmentData>? = null,
    private var isDownloadIcon: Boolean = false,
) :
    RecyclerView.Adapter<CollectionAdapter.MyHolder>() {

    private var isEdit = false
    private var onDeleteImageClickListener: ((FileAttachmentData) -> Unit)? = null
    private var onItemClickListener: ((FileAttachmentData) -> Unit)? = null
    private var onNextImageClickListener: ((FileAttachmentData) -> Unit)? = null

    override fun getItemCount(): Int = fileAttachmentDataList?.size ?: 0

    /**
     * Rebinds all rows so every visible row swaps between the delete icon and the next icon at
     * once.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    fun setOnDeleteImageClickListener(listener: (FileAttachmentData) -> Unit) {
        onDeleteImageClickListener = listener
    }

    fun setOnItemClickListener(listener: (FileAttachmentData) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnNextImageClickListener(listener: (FileAttachmentData) -> Unit) {
        onNextImageClickListener = listener
    }

    fun updateData(newList: List<FileAttachmentData>?) {
        fileAttachmentDataList = newList
        notifyDataSetChanged()
    }

    class MyHolder(binding: ItemCollectionsBinding) : RecyclerView.ViewHolder(binding.root) {
        val filePic: ImageView = binding.itemFilepic
        val fileDelete: ImageView = binding.itemDelete
        val imgNext: ImageView = binding.imgNext
        val fileName: TextView = binding.itemFilename
        val collectLayout: RelativeLayout = binding.collectLayout
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder untouched.
        val file = fileAttachmentDataList?.getOrNull(position) ?: return
        val fileExtension = Utils.getFileExtension(file.fileName, false)
        holder.filePic.setImageResource(ResumeHelper.getFileIconResIdByExtension(fileExtension!!))
        // The shown name joins attachName with the extension derived from fileName, not fileName
        // itself.
        holder.fileName.text = "${file.attachName}.$fileExtension"
        holder.imgNext.visibility = if (isEdit) View.GONE else View.VISIBLE
        holder.fileDelete.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Listeners are reattached on every bind so a recycled holder reports the file now at its
        // position, not the one it showed before.
        holder.collectLayout.setOnClickListener {
            onItemClickListener?.invoke(file)
        }
        holder.imgNext.setOnClickListener {
            onNextImageClickListener?.invoke(file)
        }
        holder.fileDelete.setOnClickListener {
            onDeleteImageClickListener?.invoke(file)
        }
        // The flag is set only at construction, so every row of one adapter shows the same
        // trailing drawable; without the flag the layout's own image stays.
        if (isDownloadIcon) {
            holder.imgNext.setImageResource(R.drawable.icon_download_04)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(
            ItemCollectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
