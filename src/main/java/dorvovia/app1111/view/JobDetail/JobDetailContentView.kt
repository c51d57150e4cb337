/*
 * A compound row of an icon, a title, main content text and optional sub-content, built from one
 * inflated layout. The constructor reads the JobDetailContentView XML attributes and routes each
 * one through the same public setters that callers use later, so XML and code set up the row
 * alike. contentView is exposed directly for callers that need more than the setters offer.
 */
package dorvovia.app1111.view.JobDetail

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class JobDetailContentView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

  private val imageView: ImageView
  private val titleView: TextView
  val contentView: TextView
  private val subContentView: TextView

  init {
    // Attaching to this makes the layout's views children of the row, so the lookups below find
    // them.
    val view = LayoutInflater.from(context).inflate(R.layout.view_job_detail_content_item, this, true)
    imageView = view.findViewById(R.id.image)
    titleView = view.findViewById(R.id.title)
    contentView = view.findViewById(R.id.content)
    subContentView = view.findViewById(R.id.sub_content)

    context.theme.obtainStyledAttributes(attrs, R.styleable.JobDetailContentView, 0, 0).run {
      try {
        // Missing attributes fall back to resource id 0 for the image and to empty title and
        // content text.
        val image = this.getResourceId(R.styleable.JobDetailContentView_image, 0)
        val title = this.getString(R.styleable.JobDetailContentView_title) ?: ""
        val content = this.getString(R.styleable.JobDetailContentView_content) ?: ""
        val contentColor: ColorStateList? = this.getColorStateList(R.styleable.JobDetailContentView_contentColor)
        val subContent = this.getString(R.styleable.JobDetailContentView_subContent)
        val imageGone = this.getBoolean(R.styleable.JobDetailContentView_imageGone, false)

        this@JobDetailContentView.setImage(image)
        this@JobDetailContentView.setTitle(title)
        this@JobDetailContentView.setContent(content)
        // The colour is applied only when the attribute is given; otherwise the layout's own
        // colour stays.
        if (contentColor != null) {
          this@JobDetailContentView.contentView.setTextColor(contentColor)
        }
        this@JobDetailContentView.setSubContent(subContent)
        this@JobDetailContentView.setImageGone(imageGone)
      } finally {
        // Recycling in finally frees the typed array even if a setter throws.
        this.recycle()
      }
    }
  }

  fun setTitle(title: String) {
    titleView.text = title
  }

  fun setTitleColor(@ColorInt color: Int) {
    titleView.setTextColor(color)
  }

  fun setContent(content: CharSequence) {
    contentView.text = content
  }

  fun setContentColor(@ColorInt color: Int) {
    contentView.setTextColor(color)
  }

  fun setContentUnderLineVisible(visible: Boolean) {
    if (visible) {
      contentView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
      contentView.paint.isAntiAlias = true
    } else {
      // Clears only the underline bit and keeps every other flag. For example, flags
      // UNDERLINE|ANTI_ALIAS become ANTI_ALIAS.
      contentView.paintFlags = contentView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
      contentView.paint.isAntiAlias = true
    }
  }

  fun setImage(@DrawableRes imageId: Int) {
    imageView.setImageResource(imageId)
  }

  fun setImageGone(gone: Boolean) {
    // Hiding the icon also drops the title's start margin to 0, so the title sits flush at the
    // start. Showing the icon restores an 8 dp margin through Utils.getdp.
    if (gone) {
      imageView.visibility = View.GONE
      (titleView.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
    } else {
      imageView.visibility = View.VISIBLE
      (titleView.layoutParams as ConstraintLayout.LayoutParams).marginStart = Utils.getdp(context, 8F)
    }
  }

  fun setOnContentViewClickListener(onClickListener: OnClickListener?) {
    contentView.setOnClickListener(onClickListener)
  }

  fun setSubContent(subContent: CharSequence?) {
    // A null value hides the view as GONE, so it takes no space. An empty sequence still shows it.
    if (subContent == null) {
      subContentView.visibility = View.GONE
    } else {
      subContentView.visibility = View.VISIBLE
      subContentView.text = subContent
    }
  }
}
