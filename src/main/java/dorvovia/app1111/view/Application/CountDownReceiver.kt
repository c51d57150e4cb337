package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * The screen DeliveryFragment opens when the time to take an application back has run out: the application has
 * now gone to the companies listed ([EXTRA_COMPANY_NAMES]). While it is open for a receiver id
 * ([VISIBLE_RECEIVER_ID]), [isVisible] answers true for that id, so the countdown doesn't open it twice.
 */
class CountDownReceiver : AppCompatActivity() {

    private var receiverId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiverId = intent.getStringExtra(VISIBLE_RECEIVER_ID)?.also { id -> synchronized(visibleIds) { visibleIds.add(id) } }

        val text = LanguageHelper.INSTANCE
        val companyNames = intent.getStringArrayListExtra(EXTRA_COMPANY_NAMES).orEmpty()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(24.DP, 48.DP, 24.DP, 24.DP)
            setBackgroundColor(ContextCompat.getColor(this@CountDownReceiver, R.color.white))
        }
        content.addView(TextView(this).apply {
            id = R.id.count_down_title
            this.text = text.getTranslatedText(R.string.apply_successfulApplication)
            textSize = 20f
            gravity = Gravity.CENTER
        })
        companyNames.distinct().forEach { name ->
            content.addView(TextView(this).apply {
                this.text = name
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(0, 8.DP, 0, 0)
            })
        }
        content.addView(TextView(this).apply {
            id = R.id.count_down_close
            this.text = text.getTranslatedText(R.string.tips_ok)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(this@CountDownReceiver, R.color.only_white))
            setBackgroundResource(R.drawable.bottom_background_green)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.DP).apply { topMargin = 32.DP }
            setOnClickListener { finish() }
        })
        setContentView(content)
    }

    override fun onDestroy() {
        receiverId?.let { id -> synchronized(visibleIds) { visibleIds.remove(id) } }
        super.onDestroy()
    }

    companion object {
        /** The extra naming who the screen is for; [isVisible] is asked with the same id. */
        const val VISIBLE_RECEIVER_ID = "VISIBLE_RECEIVER_ID"

        /** The extra with the names of the companies the application went to (a String ArrayList). */
        const val EXTRA_COMPANY_NAMES = "EXTRA_COMPANY_NAMES"

        private val visibleIds = mutableSetOf<String>()

        /** Whether the screen is open for this receiver id. */
        @JvmStatic
        fun isVisible(receiverId: String): Boolean = synchronized(visibleIds) { receiverId in visibleIds }
    }
}
