package dorvovia.app1111.Utils

import android.app.Activity
import android.content.Intent

/**
 * Shares a job, a company or a page through the apps the member chooses, as its title, its text
 * and its link; the image is the one the link's page shows in a preview.
 */
class ShareHelper(
    private val activity: Activity?,
    private val title: String?,
    private val content: String?,
    private val link: String?,
    private val img: String?
) {
    fun share() {
        val activity = activity ?: return
        val text = listOfNotNull(title, content, link).filter { it.isNotBlank() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title.orEmpty())
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
