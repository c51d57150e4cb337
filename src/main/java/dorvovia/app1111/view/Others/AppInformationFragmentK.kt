/*
 * Shows app information: a fixed version label, rows that open web pages or the welcome page, and
 * an update button whose state depends on a server version check. onCreateView wires the rows to
 * onClick and starts the version request. onResult later reads the ChkAppVerData reply and either
 * arms btn_update or greys it out. onResume sets the analytics event name and the title each time
 * the page is shown.
 */
package dorvovia.app1111.view.Others

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ChkAppVerData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage

class AppInformationFragmentK : JobBaseFragment(), View.OnClickListener {
    /**
     * Kept as a field because onResult runs after onCreateView and must reach the button; it only
     * gets a click listener when an update is reported.
     */
    private var btn_update : Button? = null

    /**
     * Opens the given store address with an ACTION_VIEW intent; an empty address falls back to
     * this app's own package listing.
     */
    private fun gotoupdate(url: String) {
        var url: String = url
        if (TextUtils.isEmpty(url)) {
            url = "https://play.google.com/store/apps/details?id=dorvovia.app1111"
        }
        val mUri: Uri = Uri.parse(url)
        val mIntent = Intent(Intent.ACTION_VIEW, mUri)
        startActivity(mIntent)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {

        val rootView: View =
            setTitleBar(inflater.inflate(R.layout.app_information_fragment, container, false), container, inflater)

        val txt_version = rootView.findViewById<TextView>(R.id.txt_version)

        // Hardcoded label; the same version text is sent in the version check below, so the two
        // should change together.
        txt_version.text = "v5.9.22.2"


         btn_update = rootView.findViewById<Button>(R.id.btn_update)

        rootView.findViewById<RelativeLayout>(R.id.layout_about_us).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.layout_vip_member_read).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.layout_privacy).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.layout_description).setOnClickListener(this)

        // Sends the app version and the Android release; this fragment is passed as the listener,
        // and the reply is handled in onResult.
        ApiManager.getInstance()
            .getAppVersion(ApiAction.API_JOB_ACTION_GET_APPVERSION, "5.9.22.2", Build.VERSION.RELEASE, this)

        return rootView
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.layout_about_us -> {
                // Each web row logs its analytics event, then opens its page only when
                // canClickAgain is true or isDoubleClick is false.
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_app_information_about1111),
                        CatchLogEvent.CLICK
                    )
                    DeepLinkHelper.INSTANCE.openWebLink(
                        this,
                        "https://www.jobsite.example/13SP/summary/index.asp",
                        getString(R.string.about1111)
                    )
                }
            }

            R.id.layout_vip_member_read -> {
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_app_information_member),
                        CatchLogEvent.CLICK
                    )
                    DeepLinkHelper.INSTANCE.openWebLink(
                        this,
                        "https://www.jobsite.example/help/memberRead.asp",
                        getString(R.string.vip_memberRead)
                    )
                }
            }
            R.id.layout_privacy -> {
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_app_information_protect),
                        CatchLogEvent.CLICK
                    )
                    DeepLinkHelper.INSTANCE.openWebLink(
                        this,
                        "https://www.jobsite.example/help/privacy.asp",
                        getString(R.string.vip_privacy)
                    )
                }
            }

            // Unlike the other rows, this one has no repeat-click check; it opens WelcomeMainPage
            // built with true.
            R.id.layout_description -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_app_information_review),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(WelcomeMainPage.newInstance(true))
            }
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        // Only a 200 code with non-null data is acted on; any other reply leaves the button
        // untouched.
        if (data!!.rtnCode == 200 && data.rtnData != null) {
            val rtnData: ChkAppVerData = data.rtnData as ChkAppVerData
            //0:沒更新
            if (rtnData.status == null || rtnData.status != 0) {
                btn_update!!.setOnClickListener {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_app_information_update),
                        CatchLogEvent.CLICK
                    )
                    // rtnData.store is captured by the listener, so the address used is the one
                    // from this reply.
                    gotoupdate(rtnData.store)
                }
            } else {
                btn_update!!.isClickable = false
                btn_update!!.text = getString(R.string.app_do_not_need_update)
                btn_update!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                btn_update!!.background = ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.background_normal_gray_with_stroke
                )
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume so the base class already sees this page's event name when it
        // resumes.
        mFireBaseEvent = baseActivity.getString(R.string.event_app_information)
        super.onResume()
        val getTile = baseActivity.resources.getString(R.string.app_information)
        setTitle(getTile)
    }
}
