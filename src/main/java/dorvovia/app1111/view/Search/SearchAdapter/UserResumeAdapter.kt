/*
 * Shows the user's resumes in a RecyclerView and adds an extra "all resumes" row at index 0. Row
 * taps and edit-icon taps go to MapFilterResumeCallBack. The extra row is inserted into the
 * caller's own list when the adapter is built, so item count and positions include it. Row 0 hides
 * its edit icon and reports "all" in place of a resume guid.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.InterViewCallback.MapFilterResumeCallBack
import dorvovia.app1111.R

import java.util.ArrayList

class UserResumeAdapter(context : Context, private val mDataArray : ArrayList<ResumeData>?, private val mCallBack: MapFilterResumeCallBack)
    : RecyclerView.Adapter<UserResumeAdapter.ResumeViewHolder>() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val mContext = context

    init {
        // This runs during construction, so the "all" row is at index 0 before any count or bind.
        // The list reference is stored directly, so the caller's list also gains this entry.
        addFirstData()
    }

    // 加入第一筆顯示全部
    private fun addFirstData(){
        val data = ResumeData()
        data.resumeName = mContext.getString(R.string.all_resume)
        // The list must be non-null, because a null list throws here at construction.
        mDataArray!!.add(0,data)
    }

    override fun getItemCount(): Int {
        return mDataArray!!.size
    }

    override fun onBindViewHolder(holder: ResumeViewHolder, position: Int) {
        if(mDataArray==null)
            return
        val data = mDataArray[position]
        // The guid is captured at bind time, so the click listener reports the resume that this
        // row was bound to.
        val resumeGuid = data.resumeGuid

        // 第一個要將icon隱藏，並顯示全部
        if(position==0){
            holder.mTextView.text = data.resumeName
            holder.mImageView.visibility = View.GONE
        } else {
            holder.mTextView.text = data.resumeName
            holder.mImageView.visibility = View.VISIBLE
        }

        // 點履歷，回傳所選履歷（第一筆為全部）
        holder.mainLayout.setOnClickListener{
            // Row 0 sends the literal "all" rather than its guid, which was never set.
            if(position!=0)
            mCallBack.OnFilterResumeCallBack(resumeGuid) else
            mCallBack.OnFilterResumeCallBack("all")
        }

        holder.mImageView.setOnClickListener{
            // This position counts the extra first row, so the caller's original item 0 is
            // reported as 1.
            mCallBack.OnFilterResumeEditCallBack(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeViewHolder {
        val view = inflater.inflate(R.layout.item_resume_list, parent, false)
        return ResumeViewHolder(view)
    }

    inner class ResumeViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var mTextView : TextView = view.findViewById(R.id.item_resume_list_title)
        var mImageView : ImageView = view.findViewById(R.id.item_resume_edit)
        var mainLayout : LinearLayout = view.findViewById(R.id.resume_list_main_layout)
    }
}
