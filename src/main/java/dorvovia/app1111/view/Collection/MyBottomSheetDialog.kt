/*
 * A bottom sheet with rename, delete and cancel actions. Rename and delete call the matching
 * OnItemClickListener method and then dismiss, while cancel only dismisses. The layout is inflated
 * and wired in create, which the constructor calls.
 */
package dorvovia.app1111.view.Collection

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import dorvovia.app1111.R

class MyBottomSheetDialog(var baseActivity:BaseActivity, var itemClickListener: OnItemClickListener) :
    BottomSheetDialog(baseActivity), View.OnClickListener {

    /**
     * Set in initControl and null until create has run.
     */
    var mLinearRename: LinearLayout? = null
    var mLinearDelete: LinearLayout? = null
    var mImgCancel: ImageView? = null

    init {
        create()
    }

    override fun create() {
        val view: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_dialog, null)
        setContentView(view)
        initControl(view)
        // Runs after setContentView, which places the content inside the design_bottom_sheet
        // container, so the lookup finds it and its background becomes transparent.
        delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
    }

    private fun initControl(view: View) {
        mLinearRename = view.findViewById(R.id.linear_rename)
        mLinearDelete = view.findViewById(R.id.linear_delete)
        mImgCancel = view.findViewById(R.id.img_cancel)
        mLinearRename?.setOnClickListener(this)
        mLinearDelete?.setOnClickListener(this)
        mImgCancel?.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss, and clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.linear_rename -> {
                itemClickListener.onRenameItemClick()
                dismiss()
            }

            R.id.linear_delete -> {
                itemClickListener.onDeleteItemClick()
                dismiss()
            }

            R.id.img_cancel -> dismiss()
            else -> {}
        }
    }

    interface OnItemClickListener {
        fun onRenameItemClick()
        fun onDeleteItemClick()
    }
}
