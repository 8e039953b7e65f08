/*
 * Builds a permission prompt card from one inflated layout that holds two alternative
 * arrangements. The large one has a title, subtitle, image and accept and deny buttons; the small
 * one has a single text line, an image, and deny, settings and accept buttons. Texts, drawables
 * and the small-or-large choice are kept in fields, so getters never read the views, and most
 * setters push a value into the views only once they exist. The constructor binds the views, gives
 * each of the five buttons a PermissionClickListener with its own code, then applies the styled
 * attributes. smallDialog decides which arrangement shows, through setSmallDialog, the drawable
 * setters and the setVisibility override.
 */
package com.branelor.core.ui.customviews

import app.ui.helpers.PermissionClickListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.AttrIds
import com.branelor.chippewahillsmi.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

class PermissionEmbedded : MaterialCardView {

    /**
     * These fields keep the last value passed to each setter, so the getters return it even before
     * or without inflation.
     */
    private var smallDrawable: Drawable? = null
    private var largeDrawable: Drawable? = null
    private var titleText: String = ""
    private var subtitleText: String = ""
    /**
     * True selects the small arrangement; the drawable setters and setVisibility read it to decide
     * which children to show.
     */
    private var smallDialog: Boolean = false
    private var acceptButton: String = ""
    private var denyButton: String = ""
    @JvmField var onAcceptClickListener: () -> Unit = {}
    @JvmField var onCancelClickListener: () -> Unit = {}

    /**
     * Bound only in the constructor's non-edit-mode branch; methods that use them without an
     * isInitialized check need that branch to have run.
     */
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var titleTextViewSmall: TextView
    private lateinit var acceptButtonView: Button
    private lateinit var denyButtonView: Button
    private lateinit var acceptButtonViewSmall: Button
    private lateinit var settingsButtonViewSmall: Button
    private lateinit var denyButtonViewSmall: Button
    private lateinit var largeImageView: ImageView
    private lateinit var smallImageView: ImageView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_FLAG
    ) : super(context, attrs, defStyle) {
        // In the layout editor nothing is inflated or bound.
        if (!isInEditMode) {
            inflate(
                this.context,
                R.layout.permission_embeded_view,
                this
            )
            // The array is recycled in the finally block even when requireViewById throws for a
            // missing view.
            val attributesArray = this.context.obtainStyledAttributes(attrs, R.styleable.PermissionDialog)
            try {
                titleTextView = requireViewById<TextView>(R.id.title_text)
                subtitleTextView = requireViewById<TextView>(R.id.subtitle_text)
                titleTextViewSmall = requireViewById<TextView>(R.id.title_text_small)
                denyButtonViewSmall = requireViewById<Button>(R.id.deny_small_button)
                // Each button gets its own code so the shared listener class can tell them apart:
                // 0 small deny, 1 settings, 2 small accept, 3 deny, 4 accept.
                denyButtonViewSmall.setOnClickListener(PermissionClickListener(this, 0))
                settingsButtonViewSmall = requireViewById<Button>(R.id.settings_button)
                settingsButtonViewSmall.setOnClickListener(PermissionClickListener(this, 1))
                acceptButtonViewSmall = requireViewById<Button>(R.id.accept_small_button)
                acceptButtonViewSmall.setOnClickListener(PermissionClickListener(this, 2))
                denyButtonView = requireViewById<Button>(R.id.deny_button)
                denyButtonView.setOnClickListener(PermissionClickListener(this, 3))
                acceptButtonView = requireViewById<Button>(R.id.accept_button)
                acceptButtonView.setOnClickListener(PermissionClickListener(this, 4))
                largeImageView = requireViewById<ImageView>(R.id.image_permission_dialog)
                // Hides an image whose drawable field is still null; the attribute-driven drawable
                // setters below can show it again.
                if (largeDrawable != null) largeImageView.setImageDrawable(largeDrawable)
                else largeImageView.visibility = GONE
                smallImageView = requireViewById<ImageView>(R.id.image_permission_dialog_small)
                if (smallDrawable != null) smallImageView.setImageDrawable(smallDrawable)
                else smallImageView.visibility = GONE

                // The mode is applied before the drawables, so the drawable setters see the final
                // smallDialog value. Missing attributes fall back to false, empty strings and null
                // drawables. In large mode, a null large drawable still leaves the large image
                // visible.
                setSmallDialog(attributesArray.getBoolean(R.styleable.PermissionDialog_permissionSmallDialog, false))
                setTitleText(attributesArray.getString(R.styleable.PermissionDialog_permissionTitle) ?: "")
                setSubtitleText(attributesArray.getString(R.styleable.PermissionDialog_permissionSubtitle) ?: "")
                setLargeDrawable(attributesArray.getDrawable(R.styleable.PermissionDialog_permissionLargeDrawable))
                setSmallDrawable(attributesArray.getDrawable(R.styleable.PermissionDialog_permissionSmallDrawable))
                setAcceptButton(attributesArray.getString(R.styleable.PermissionDialog_permissionAcceptButton) ?: "")
                setDenyButton(attributesArray.getString(R.styleable.PermissionDialog_permissionDenyButton) ?: "")
                setSettingsButton(attributesArray.getString(R.styleable.PermissionDialog_permissionSettingsButton) ?: "")
            } finally {
                attributesArray.recycle()
            }

        }
    }

    /**
     * In small mode this also shows the small image and hides the large one; in large mode only
     * the drawable changes.
     */
    private fun setSmallDrawable(drawable: Drawable?) {
        if (this::smallImageView.isInitialized) {
            smallImageView.setImageDrawable(drawable)
            if (smallDialog) {
                smallImageView.visibility = VISIBLE
                largeImageView.visibility = GONE
            }
        }
        this.smallDrawable = drawable
    }


    /**
     * Mirrors setSmallDrawable for large mode: it shows the large image and hides the small one
     * even when drawable is null.
     */
    fun setLargeDrawable(drawable: Drawable?) {
        if (this::largeImageView.isInitialized) {
            largeImageView.setImageDrawable(drawable)
            if (!smallDialog) {
                largeImageView.visibility = VISIBLE
                smallImageView.visibility = GONE
            }
        }
        largeDrawable = drawable
    }

    /**
     * The resource is resolved through ContextCompat with this view's context, then handled by the
     * Drawable overload.
     */
    fun setLargeDrawable(@DrawableRes drawable: Int) {
        setLargeDrawable(ContextCompat.getDrawable(context, drawable))
    }

    fun setSmallDrawable(@DrawableRes drawable: Int) {
        setSmallDrawable(ContextCompat.getDrawable(context, drawable))
    }

    /**
     * The settings label has no cached field or getter; it is set only from the styled attribute.
     */
    private fun setSettingsButton(text: String) {
        if (this::settingsButtonViewSmall.isInitialized) settingsButtonViewSmall.text = text
    }

    fun getAcceptButton(): String {
        return acceptButton
    }

    fun getDenyButton(): String {
        return denyButton
    }


    fun getLargeDrawable(): Drawable? {
        return largeDrawable
    }

    fun getSubtitleText(): String {
        return subtitleText
    }

    fun getTitleText(): String {
        return titleText
    }

    /**
     * Checking acceptButtonView alone is enough because the constructor assigns
     * acceptButtonViewSmall before it. The same label goes on both arrangements.
     */
    fun setAcceptButton(text: String) {
        if (this::acceptButtonView.isInitialized) {
            acceptButtonView.text = text
            acceptButtonViewSmall.text = text
        }
        acceptButton = text
    }

    /**
     * denyButtonViewSmall is bound before denyButtonView, so this one check covers both views.
     */
    fun setDenyButton(text: String) {
        if (this::denyButtonView.isInitialized) {
            denyButtonView.text = text
            denyButtonViewSmall.text = text
        }
        denyButton = text
    }

    fun setOnAcceptClickListener(click: () -> Unit) {
        onAcceptClickListener = click
    }

    fun setOnCancelClickListener(click: () -> Unit) {
        onCancelClickListener = click
    }

    /**
     * Changes the visibility of the settings button. Beware that when set to `true`
     * the small image will be hidden.
     */
    fun setSettingsButtonVisibility(visible: Boolean) {
        // There is no isInitialized guard here, so the views must already be bound. smallDialog is
        // left unchanged, so a later setSmallDialog or setVisibility call resets both views.
        smallImageView.visibility = if (visible) GONE else VISIBLE
        settingsButtonViewSmall.visibility = if (visible) VISIBLE else GONE
    }

    fun setSmallDialog(small: Boolean) {
        // While the card is not VISIBLE, only the flag is stored and setVisibility applies it
        // later. For example, on a GONE card setSmallDialog(true) changes no child, and a
        // following setVisibility(VISIBLE) then shows the small title, buttons and image.
        if (visibility == VISIBLE) {
            titleTextViewSmall.visibility = if (small) VISIBLE else GONE
            denyButtonViewSmall.visibility = if (small) VISIBLE else GONE
            acceptButtonViewSmall.visibility = if (small) VISIBLE else GONE
            smallImageView.visibility = if (small) VISIBLE else GONE
            settingsButtonViewSmall.visibility = if (small) VISIBLE else GONE

            denyButtonView.visibility = if (small) GONE else VISIBLE
            acceptButtonView.visibility = if (small) GONE else VISIBLE
            largeImageView.visibility = if (small) GONE else VISIBLE
            titleTextView.visibility = if (small) GONE else VISIBLE
            subtitleTextView.visibility = if (small) GONE else VISIBLE
        }
        smallDialog = small
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        setSubtitleText(context.getString(subtitle))
    }

    fun setSubtitleText(text: String) {
        if (this::subtitleTextView.isInitialized) {
            // The small arrangement has a single text line, and it shows the subtitle, not the
            // title.
            titleTextViewSmall.text = text
            subtitleTextView.text = text
        }
        subtitleText = text
    }

    fun setTitleText(text: String) {
        if (this::titleTextView.isInitialized) {
            titleTextView.text = text
        }
        titleText = text
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // After any visibility change, including GONE and INVISIBLE, every child is reset to the
        // arrangement chosen by smallDialog. Both images of that mode are shown whether or not a
        // drawable was set, and any earlier setSettingsButtonVisibility choice is undone.
        titleTextView.visibility = if (smallDialog) GONE else VISIBLE
        subtitleTextView.visibility = if (smallDialog) GONE else VISIBLE
        denyButtonView.visibility = if (smallDialog) GONE else VISIBLE
        acceptButtonView.visibility = if (smallDialog) GONE else VISIBLE
        largeImageView.visibility = if (smallDialog) GONE else VISIBLE
        settingsButtonViewSmall.visibility = if (smallDialog) VISIBLE else GONE
        titleTextViewSmall.visibility = if (smallDialog) VISIBLE else GONE
        denyButtonViewSmall.visibility = if (smallDialog) VISIBLE else GONE
        acceptButtonViewSmall.visibility = if (smallDialog) VISIBLE else GONE
        smallImageView.visibility = if (smallDialog) VISIBLE else GONE
    }

    companion object {
        /**
         * Zero as defStyle means no default style attribute is applied.
         */
        private const val DEFAULT_FLAG = 0
    }
}
