/*
 * Shows a static description screen from description_layout, whose only control is a back icon
 * that calls gotoBack.
 */
package dorvovia.app1111.view.CStar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R

class DescriptionFragment : JobBaseFragment() {

    //view
    private var mView: View? = null
    private var back: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The window background is set to the white drawable while this screen is built, and
        // StarMainFragment sets purple in its onResume, so the colour follows whichever of the two
        // ran last.
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.white))
        mView = inflater.inflate(R.layout.description_layout, container, false)

        back = mView!!.findViewById<ImageView>(R.id.title_back)

        back?.setOnClickListener {
            gotoBack()
        }

        return mView
    }


}
