/*
 * Reacts to the collapsing app bar on the part-time job detail screen by letting the job name wrap
 * or forcing it onto one line, and by swapping the tab strip background between a rounded white
 * drawable and a flat white color. The AppBarStateChangeListener base class decides the state and
 * calls onStateChanged.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout

import dorvovia.app1111.R
import dorvovia.app1111.view.Search.AppBar.AppBarStateChangeListener

class PartTimeJobDetailAppBarStateChangeListener(
    private val jobNameView: TextView,
    private val jobTabOuterLayout: LinearLayout
) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        when (state) {
            State.EXPANDED -> {
                jobNameView.isSingleLine = false
                jobTabOuterLayout.setBackgroundResource(R.drawable.job_detail_top_rounded_corner_background_white)
            }
            State.COLLAPSED -> {
                jobNameView.isSingleLine = true
                jobTabOuterLayout.setBackgroundColor(ContextCompat.getColor(appBarLayout.context, R.color.white))
            }
            else -> {
                // Any state other than fully expanded or collapsed keeps one line but restores the
                // rounded background, so only full collapse squares the corners.
                jobNameView.isSingleLine = true
                jobTabOuterLayout.setBackgroundResource(R.drawable.job_detail_top_rounded_corner_background_white)
            }
        }
    }

    override fun onChangedSize(alpha: Int) {
    }
}
