/*
 * Builds a form field from an inflated layout with a title, an input box, an optional end icon, a
 * character counter and an error line. Styled attributes are read once in init through the
 * property setters, which push each value onto the child views. Focus drives the look: gaining
 * focus shows the editing style, and losing it runs the validation rules, then shows either the
 * first failing rule's message or the normal style. Every text change refreshes the counter and
 * then passes the new text to doAfterTextChanged. Taps on the container and on the input share one
 * click handler, which is rebuilt whenever the editable state or the outside listener changes.
 */
package dorvovia.app1111.UtilsView.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import dorvovia.app1111.R
import dorvovia.app1111.databinding.LayoutCustomEditTextBinding

/**
 * Extends ConstraintLayout and attaches the inflated children to itself, so the widget can be
 * placed in XML with the custom attributes read in init.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * widget; every setter and listener below reaches them through this binding.
     */
    private val binding: LayoutCustomEditTextBinding =
        LayoutCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    // 對外暴露內部 EditText
    val editText: AppCompatEditText get() = binding.etInput

    // 額外參數
    var doAfterTextChanged: ((String) -> Unit)? = null
    /**
     * The icon's click handler reads this field at tap time, so it can be set or replaced at any
     * point after construction.
     */
    var endIconClickListener: (() -> Unit)? = null

    private var defaultTitleColor: Int
    private var defaultHintColor: Int

    var title: String = ""
        set(value) {
            // An empty title hides the title view entirely, so it takes no space instead of
            // leaving a blank line.
            field = value; binding.tvTitle.text = value; binding.tvTitle.visibility =
                if (value.isEmpty()) GONE else VISIBLE
        }

    var titleColor: Int = ContextCompat.getColor(context, R.color.core_resume_edit_text_title)
        set(value) {
            field = value; binding.tvTitle.setTextColor(value)
        }

    var titleSize: Float = 13F
        set(value) {
            field = value; binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var hint: String = ""
        set(value) {
            field = value; binding.etInput.hint = value
        }

    var hintColor: Int = ContextCompat.getColor(context, R.color.core_resume_edit_text_hint)
        set(value) {
            field = value; binding.etInput.setHintTextColor(value)
        }

    var textSize: Float = 16F
        set(value) {
            field = value; binding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var endIconDrawable: Drawable? = null
        set(value) {
            // A null drawable hides the icon; the current tint is applied again so that a tint set
            // earlier survives a drawable change.
            field = value; binding.ivEndIcon.setImageDrawable(value); binding.ivEndIcon.visibility =
                if (value != null) VISIBLE else GONE
            ImageViewCompat.setImageTintList(binding.ivEndIcon, endIconTint)
        }

    var endIconTint: ColorStateList? = null
        set(value) {
            field = value; ImageViewCompat.setImageTintList(binding.ivEndIcon, value)
        }

    var maxLength: Int = 0
        set(value) {
            field = value
            // The filter array is replaced whole, so any other input filter on the field is
            // removed too; zero or a negative value leaves no length limit.
            binding.etInput.filters =
                if (value > 0) arrayOf(InputFilter.LengthFilter(value)) else emptyArray()
            updateCounter()
        }

    /**
     * Set only from the editable attribute in init; its setter reconfigures the input and rebuilds
     * the click handler.
     */
    private var isEditable: Boolean = true // 預設是可編輯狀態
        set(value) {
            field = value
            updateEditableSettings() // 當值改變時再呼叫
        }

    var showCounter: Boolean = false
        set(value) {
            field = value; updateCounter()
        }

    /**
     * AUTO shows the current length against maxLength through counterFormatter; MANUAL shows
     * whatever setCounterText last supplied.
     */
    private var counterMode: CounterMode = CounterMode.AUTO
    private var counterFormatter: (Context, Int, Int) -> CharSequence = ::getColoredCounterText
    private var manualCounterText: CharSequence? = null

    private var itemClickListener: (() -> Unit)? = null
    private var validationRules: List<ErrorRule> = emptyList()

    // 計數器模式
    enum class CounterMode {
        AUTO, MANUAL
    }

    init {
        defaultTitleColor = ContextCompat.getColor(context, R.color.core_resume_edit_text_title)
        defaultHintColor = ContextCompat.getColor(context, R.color.core_resume_edit_text_hint)

        // Each assignment below goes through a property setter, so the child views are updated as
        // the attributes are read; the typed array is recycled even if reading throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0).apply {
            try {
                title = getString(R.styleable.CustomEditText_title) ?: ""
                // -1 marks an attribute that is not set, so the property keeps its default colour
                // when the attribute is absent.
                getColor(R.styleable.CustomEditText_titleColor, -1).takeIf { it != -1 }
                    ?.let {
                        titleColor = it
                        // The styled colour is also kept as the default title colour.
                        defaultTitleColor = it
                    }
                // Dimension attributes arrive in pixels while titleSize expects sp, so the pixel
                // value is divided by the pixel size of one sp: if one sp is 3 px, a 39 px
                // attribute gives 13.
                getDimensionPixelSize(R.styleable.CustomEditText_titleSize, -1).takeIf { it != -1 }?.let {
                    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, it.toFloat(), resources.displayMetrics)
                    val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
                    titleSize = px / sp
                }
                hint = getString(R.styleable.CustomEditText_hint) ?: ""
                getColor(R.styleable.CustomEditText_hintColor, -1).takeIf { it != -1 }
                    ?.let {
                        hintColor = it
                        defaultHintColor = it
                    }
                getDimensionPixelSize(R.styleable.CustomEditText_textSize, -1).takeIf { it != -1 }?.let {
                    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, it.toFloat(), resources.displayMetrics)
                    val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
                    textSize = px / sp
                }
                getResourceId(R.styleable.CustomEditText_endIconDrawable, -1).takeIf { it != -1 }?.let {
                    endIconDrawable = ContextCompat.getDrawable(context, it)
                }
                getColorStateList(R.styleable.CustomEditText_endIconTint)?.let { endIconTint = it }
                // Set before showCounter, so when showCounter turns the counter on, the count is
                // drawn against this limit.
                maxLength = getInt(R.styleable.CustomEditText_maxLength, 0)
                isEditable = getBoolean(R.styleable.CustomEditText_editable, true)
                showCounter = getBoolean(R.styleable.CustomEditText_showCounter, false)
            } finally {
                recycle()
            }
        }
        // Runs after the attributes so the listeners see the final state; the counter and the
        // input's editable state are then repainted once more.
        setupListeners()
        updateCounter()
        updateEditableSettings()
    }

    /**
     * Colours only the current-count digits: with a max of 150, "150/150" colours "150" in the
     * error variant colour, "3/150" colours "3" blue, and "0/150" stays uncoloured.
     */
    private fun getColoredCounterText(context: Context, current: Int, max: Int): SpannableString {
        val spannable = SpannableString("$current/$max")
        when {
            current >= max -> {
                val color = ContextCompat.getColor(context, R.color.core_resume_edit_text_error_variant)
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    current.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            current in 1..<max -> {
                val color = ContextCompat.getColor(context, R.color.blue)
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    current.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                // 不改色
            }
        }
        return spannable
    }

    // 抽取編輯狀態樣式
    private fun setEditBackgroundEditing() {
        // The editing style also hides any error message left from the last validation.
        binding.inputContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.core_resume_edit_text_editing_background))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.button_color))
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_green))
        binding.tvError.visibility = GONE
    }

    // 抽象錯誤狀態設定
    fun setEditBackgroundError(message: String) {
        binding.inputContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.core_resume_edit_text_error_background))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.error_line_red))
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
        binding.tvError.text = message
        binding.tvError.visibility = VISIBLE
    }

    /**
     * Restores the title to titleColor, so a colour set through the property or the attribute
     * comes back after an error.
     */
    fun setEditBackgroundNormal() {
        binding.inputContainer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        binding.tvTitle.setTextColor(titleColor)
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, R.color.core_resume_edit_text_underline))
        binding.tvError.visibility = GONE
    }

    // 抽象驗證引擎
    private fun applyErrorRules(text: String, rules: List<ErrorRule>): Boolean {
        for (rule in rules) {
            if (rule.condition(text)) {
                setEditBackgroundError(rule.message)
                return true
            }
        }
        setEditBackgroundNormal()
        return false
    }

    private fun setupListeners() {
        // Validation runs when focus is lost, so an error appears after the user leaves the field,
        // and focusing again clears it with the editing style.
        binding.etInput.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setEditBackgroundEditing()
            } else {
                val text = binding.etInput.text?.toString().orEmpty()
                applyErrorRules(text, validationRules)
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter is refreshed before the callback, so a callback that reads the
                // counter text sees the new count.
                updateCounter()
                doAfterTextChanged?.invoke(s.toString())
            }
        })

        binding.ivEndIcon.setOnClickListener { endIconClickListener?.invoke() }
        updateClickBehavior()
    }

    /**
     * The handler is installed through super.setOnClickListener and on the EditText, bypassing the
     * override below so that this method does not call itself again.
     */
    private fun updateClickBehavior() {
        val clickListener = OnClickListener {
            // When editable, focus is requested first so the keyboard can open before the outside
            // handler runs; when not editable, only the outside handler runs.
            if (isEditable) {
                binding.etInput.requestFocus() // ✅ 讓鍵盤叫起來
                itemClickListener?.invoke()    // ✅ 執行外部點擊事件
            } else {
                itemClickListener?.invoke()
            }
        }

        // ✅ 整個 Layout 點擊也一致
        super.setOnClickListener(clickListener)

        // ✅ EditText 也要有同樣的點擊行為
        binding.etInput.setOnClickListener(clickListener)
    }

    /**
     * Called from setters, the text watcher and init; while the counter is hidden it returns early
     * and nothing is formatted.
     */
    private fun updateCounter() {
        if (!showCounter) {
            binding.tvCounter.visibility = GONE
            return
        }

        binding.tvCounter.visibility = VISIBLE

        when (counterMode) {
            CounterMode.AUTO -> {
                // Reads the public text property, which returns the input's current content, or an
                // empty string when it has none.
                val currentLength = text.length
                binding.tvCounter.text = counterFormatter(context, currentLength, maxLength)
            }

            CounterMode.MANUAL -> {
                binding.tvCounter.text = manualCounterText ?: ""
            }
        }
    }

    private fun updateEditableSettings() {
        if (isEditable) {
            binding.etInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
                isCursorVisible = true
                isEnabled = true
                showSoftInputOnFocus = true
                keyListener = TextKeyListener.getInstance()
            }
        } else {
            // Read-only mode keeps the field enabled and clickable so taps still reach the click
            // handler, but it takes no focus, shows no cursor or keyboard, and with no key
            // listener ignores typing.
            binding.etInput.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = true

                isCursorVisible = false
                isEnabled = true
                showSoftInputOnFocus = false
                keyListener = null // ❗️這裡要關鍵，保留點擊能力但不可編輯
            }
        }

        updateClickBehavior() // ✅ 每次編輯狀態改變，也更新點擊事件
    }

    // 外部 API (Public API)

    var text: String
        get() = binding.etInput.text?.toString().orEmpty()
        set(value) {
            // setText fires the text watcher, so the counter updates and doAfterTextChanged is
            // called.
            binding.etInput.setText(value)
        }

    /**
     * Runs the rules at once and repaints the field with the error or the normal style, even while
     * the field has focus; true means no rule matched.
     */
    fun isValid(): Boolean {
        val text = binding.etInput.text?.toString().orEmpty()
        return !applyErrorRules(text, validationRules)
    }

    fun setCounterFormatter(formatter: ((Context, Int, Int) -> CharSequence)?) {
        // Passing null goes back to the coloured default formatter.
        counterFormatter = formatter ?: ::getColoredCounterText
        updateCounter()
    }

    /**
     * Switches to manual mode, which stays in force until useAutoCounter is called; the text is
     * shown only while showCounter is true.
     */
    fun setCounterText(text: CharSequence) {
        manualCounterText = text
        counterMode = CounterMode.MANUAL
        updateCounter()
    }

    /**
     * New rules take effect at the next focus loss or isValid call; the current text is not
     * checked here.
     */
    fun setValidationRules(rules: List<ErrorRule>?) {
        validationRules = rules ?: emptyList()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is wrapped so it always receives this widget as the clicked view, even when
        // the tap landed on the inner EditText.
        itemClickListener = listener?.let { { it.onClick(this) } }
        updateClickBehavior() // ✅ 同步更新
    }

    fun useAutoCounter() {
        counterMode = CounterMode.AUTO
        updateCounter()
    }
}
