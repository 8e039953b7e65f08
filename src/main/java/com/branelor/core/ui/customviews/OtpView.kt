/*
 * A row of one-digit boxes for entering a one-time code. The constructor reads sizes, count, style
 * and colours from XML, lays the row out horizontally and builds the boxes with spacers. It then
 * calls reset, which clears the boxes and enables only the first. Each box gets key, text and
 * focus listeners that know its neighbours, and moveFocus enables and focuses the next box. The
 * code is read back by joining the boxes' text, and setText fills the boxes one character each.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.media.session.c_2
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.branelor.chippewahillsmi.R
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.ContextCompat
import app.ui.helpers.OtpFocusListener
import app.ui.helpers.OtpFocusListener2
import app.ui.helpers.OtpKeyListener
import app.ui.helpers.OtpStyle
import app.ui.helpers.OtpTextWatcher

class OtpView : LinearLayout {
    val editTexts = ArrayList<EditText>()
    val indicatorList = ArrayList<Char>()
    var hasError = false
    /**
     * setText hides this listener while the fetch guard answers true.
     */
    var onTextChangedListener: ((Boolean) -> Unit)? = null
    /**
     * Values set here hold when there are no XML attributes; readAttributes replaces them
     * otherwise. For example, boxWidth becomes 40dp times the system density, which is 80 px at
     * density 2.
     */
    var boxWidth = c_2.x(40)
    var boxHeight = c_2.x(56)
    /**
     * Number of boxes that setUpOtp creates. A value of 0 or less gives no boxes at all.
     */
    private var length = MIN_OTP_LENGTH
    // LinearLayout has a (hidden) getDividerWidth() of its own in the full framework classes
    @get:JvmName("getOtpDividerWidth")
    var dividerWidth = DEFAULT_DIVIDER_WIDTH.toInt()
    var otpStyle = OtpStyle.SINGLE
    var spacerWidth = DEFAULT_SPACER_WIDTH.toInt()
    var spacerHeight = DEFAULT_SPACER_HEIGHT.toInt()
    /**
     * Property initializers run after the superclass constructor, so context is already usable
     * here.
     */
    var spacerColor = ColorCompat.getColor(context, R.color.grey30)
    var textAppearance = R.style.TextAppearance_Branelor_H2
    var boxBackground = R.drawable.edit_text_background

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        readAttributes(attrs, defStyleAttr)
        orientation = HORIZONTAL
        setUpOtp(attrs)
        reset(false)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let { attributes ->
            val typedArray =
                context.obtainStyledAttributes(attributes, R.styleable.OtpView, 0, defStyleAttr)
            try {
                // Dimensions come back in pixels. The fallbacks scale the dp defaults by the
                // system display density.
                boxWidth = typedArray.getDimension(
                    R.styleable.OtpView_otp_box_width, DEFAULT_BOX_WIDTH * Resources.getSystem().displayMetrics.density
                ).toInt()
                boxHeight = typedArray.getDimension(
                    R.styleable.OtpView_otp_box_height, DEFAULT_BOX_HEIGHT * Resources.getSystem().displayMetrics.density
                ).toInt()
                length = typedArray.getInt(R.styleable.OtpView_otp_length, MIN_OTP_LENGTH)
                dividerWidth =
                    typedArray.getDimension(R.styleable.OtpView_otp_divider_width, DEFAULT_DIVIDER_WIDTH)
                        .toInt()
                // The attribute is used as an index into the OtpStyle entries and must lie within
                // them. The default, 0, picks the first entry.
                otpStyle =
                    OtpStyle.entries[typedArray.getInt(R.styleable.OtpView_otp_style, 0)]
                boxBackground = typedArray.getResourceId(
                    R.styleable.OtpView_otp_box_background, R.drawable.edit_text_background
                )
                spacerWidth =
                    typedArray.getDimension(R.styleable.OtpView_otp_spacer_width, DEFAULT_SPACER_WIDTH)
                        .toInt()
                spacerHeight =
                    typedArray.getDimension(R.styleable.OtpView_otp_spacer_height, DEFAULT_SPACER_HEIGHT)
                        .toInt()
                spacerColor = typedArray.getColor(
                    R.styleable.OtpView_otp_spacer_color, ColorCompat.getColor(context, R.color.grey30)
                )
                textAppearance = typedArray.getResourceId(
                    R.styleable.OtpView_otp_text_appearance, R.style.TextAppearance_Branelor_H2
                )
            } finally {
                // Recycled in finally, so the TypedArray is returned even when a read throws.
                typedArray.recycle()
            }
        }

    }

    /**
     * Set up OTP views.
     */
    private fun setUpOtp(attrs: AttributeSet?) {
        val dividerDrawable = GradientDrawable()
        dividerDrawable.shape = GradientDrawable.RECTANGLE
        dividerDrawable.setSize(c_2.x(dividerWidth), c_2.x(1))
        dividerDrawable.setColor(Color.TRANSPARENT)
        setDividerDrawable(dividerDrawable)
        showDividers = SHOW_DIVIDER_MIDDLE
        for (index in 1..length) {
            // Each box is also built with the OtpView's own XML attributes, so attributes in that
            // set reach the EditText too.
            val editText = EditText(context, attrs)
            // A distinct id for each box lets each one save and restore its own text.
            editText.id = generateViewId()
            editText.height = boxHeight
            editText.width = boxWidth
            editText.maxLines = 1
            editText.gravity = Gravity.CENTER
            editText.setTextAppearance(textAppearance)
            editText.background = ContextCompat.getDrawable(editText.context,boxBackground)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setOnClickListener(OtpFocusListener(this, 1))
            editText.onFocusChangeListener = OtpFocusListener2()
            editTexts.add(editText)
        }
        editTexts.forEachIndexed { index, editText ->
            addView(editText)
            // With SINGLE, one spacer follows box length/2 - 1. For 6 boxes it sits after the
            // third, for 5 after the second, and for 1 there is none. With ALL, a spacer follows
            // every box except the last.
            if (otpStyle == OtpStyle.SINGLE && index == length / 2 - 1) {
                addSpacer()
            } else if (otpStyle == OtpStyle.ALL && index < editTexts.size - 1) {
                addSpacer()
            }

            // getOrNull gives null at the ends, so the first box has no previous box and the last
            // has no next box.
            val previousEditText = editTexts.getOrNull(index - 1)
            val nextEditText = editTexts.getOrNull(index + 1)
            editText.setOnKeyListener(OtpKeyListener(previousEditText, this,editText))
            editText.addTextChangedListener(OtpTextWatcher(previousEditText, this, nextEditText, editText))
        }
    }

    /**
     * Add spacer to OTPView.
     */
    fun addSpacer() {
        val imageView = ImageView(context)
        // Centres the whole row, so gravity changes only when at least one spacer is added.
        gravity = Gravity.CENTER
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(spacerColor)
        gradientDrawable.setSize(c_2.x(spacerWidth), c_2.x(spacerHeight))
        imageView.setImageDrawable(gradientDrawable)
        this.addView(imageView)
    }

    /**
     * Reset OTPView to default state.
     */
    fun reset(updateFocus: Boolean) {
        editTexts.forEach { editText ->
            editText.text.clear()
        }
        // Only the first box stays enabled, so input starts there. moveFocus enables each later
        // box.
        editTexts.forEachIndexed { index, editText ->
            if (index == 0) {
                editText.isEnabled = true
                // The constructor passes false, so building the view does not take focus.
                if (updateFocus) editText.requestFocus()
            } else {
                editText.isEnabled = false
            }
        }
        // The row's own listener is built with 0, while the boxes' click listeners are built with
        // 1.
        setOnClickListener(OtpFocusListener(this, 0))

        hasError = false
    }

    /**
     * Returns the length of Otp
     *
     * @return the length of Otp
     */
    fun getLength(): Int {
        return length
    }

    /**
     * Returns the entered Otp
     *
     * @return the entered OTP. Returns null if there are no OTP fields.
     */
    val otpText: String?
        get() = if (editTexts.isEmpty()) null else editTexts.joinToString("") { it.text.toString() }

    /**
     * Returns the entered Otp
     *
     * @return the entered OTP. Returns empty string if no OTP is filled.
     */
    fun getText(): String {
        // Empty boxes add nothing, so partly filled input gives a shorter string.
        return editTexts.joinToString("") { it.text.toString() }
    }

    /**
     * Set error state to OTPView.
     */
    fun setError() {
        editTexts.forEach { editText ->
            editText.background = ContextCompat.getDrawable(editText.context, R.drawable.edit_text_background_error)
            hasError = true
        }
    }

    /**
     * Fills the boxes with [text], one character each ("" clears them). While the fetch guard
     * ([setTextFetchListener]) answers true, the change is not reported to the text changed listener.
     */
    fun setText(text: String) {
        val listener = onTextChangedListener
        // A guard answering null or false leaves the listener in place, so the change is reported.
        if (textFetchListener?.invoke() == true) onTextChangedListener = null
        // For 6 boxes, "12" puts "1" and "2" in the first two boxes and clears the other four.
        // Characters beyond the last box are ignored.
        editTexts.forEachIndexed { index, editText -> editText.setText(text.getOrNull(index)?.toString() ?: "") }
        // The saved listener is put back after all boxes are written, whether or not it was
        // cleared.
        onTextChangedListener = listener
    }

    private var textFetchListener: (() -> Boolean?)? = null

    /** Sets the guard [setText] asks before reporting a change. */
    fun setTextFetchListener(listener: (() -> Boolean?)?) {
        textFetchListener = listener
    }

    /**
     * Set OTPView text changed listener.
     *
     * @param listener the listener
     */
    fun setOnTextChanged(listener: ((Boolean) -> Unit)? = null) {
        onTextChangedListener = listener
    }

    companion object {
        private const val DEFAULT_BOX_WIDTH = 40f
        private const val DEFAULT_BOX_HEIGHT = 56f
        private const val DEFAULT_DIVIDER_WIDTH = 8f
        private const val DEFAULT_SPACER_WIDTH = 9f
        private const val DEFAULT_SPACER_HEIGHT = 1f
        private const val MIN_OTP_LENGTH = 6

        fun moveFocus(current: EditText, next: EditText) {
            // The next box is enabled first, since a disabled view cannot take focus. Its cursor
            // is moved to the end of any text before focus moves, and the current box then gives
            // up focus.
            next.isEnabled = true
            next.setSelection(next.length())
            next.requestFocus()
            current.clearFocus()
        }
    }
}
