/*
 * An image button that steps a download through initial, loading, success and error looks, using
 * icons chosen by styled attributes and resolved once at construction. Clicks go through
 * refreshState: from initial it starts loading, and from loading it returns to initial only when
 * animateIcon is set. Success and error are set by outside callers; error always, and success when
 * resetOnSuccess is true, posts a DownloadProgressRunnable to the main looper 200 ms later.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.c_2
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import app.ui.AttrIds
import com.branelor.chippewahillsmi.R
import app.ui.helpers.DownloadState
import app.ui.helpers.DownloadProgressRunnable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as SpinnerDrawable
import androidx.core.content.ContextCompat

class DownloadButtonProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attributeSet, defStyleAttr) {

    /**
     * Only INITIAL and LOADING are acted on by clicks; SUCCESS is set by setSuccess.
     */
    private var state: DownloadState = DownloadState.INITIAL

    var cancelIconRes = R.drawable.ic_close_or_remove
    var successIconRes = R.drawable.ic_approve
    var initialIconRes = R.drawable.ic_download
    var initLoadingClick: () -> Unit = {}

    private val placeholderAction: () -> Unit = {}
    private val initialDrawable: Drawable?
    private val cancelDrawable: Drawable?
    private val successDrawable: Drawable?

    private var animateIcon: Boolean = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.DownloadButtonProgress,
            0,
            0
        )
        // CENTER draws each icon at its own size without scaling, centred over the spinner
        // background.
        scaleType = ImageView.ScaleType.CENTER

        cancelIconRes = typedArray.getResourceId(R.styleable.DownloadButtonProgress_cancelIcon, cancelIconRes)
        animateIcon = typedArray.getBoolean(R.styleable.DownloadButtonProgress_animateIcon, animateIcon)
        successIconRes = typedArray.getResourceId(R.styleable.DownloadButtonProgress_successIcon, successIconRes)
        initialIconRes = typedArray.getResourceId(R.styleable.DownloadButtonProgress_initialIcon, initialIconRes)

        initialDrawable = ContextCompat.getDrawable(context, initialIconRes)?.apply {
            c_2.c0(this, context, R.attr.colorOnSurface)
        }
        cancelDrawable = ContextCompat.getDrawable(context, cancelIconRes)?.apply {
            c_2.c0(this, context, R.attr.colorOnSurface)
        }
        successDrawable = ContextCompat.getDrawable(context, successIconRes)?.apply {
            c_2.c0(this, context, R.attr.colorSuccess)
        }

        setOnClickListener { refreshState() }
        // Runs after the drawables are ready, giving the download icon and no background.
        setInitial()
    }

    fun setInitial() {
        // Clearing the background removes the loading spinner.
        setBackground(null)

        state = DownloadState.INITIAL
        setImageDrawable(initialDrawable)
    }

    private fun setLoading(shouldAnimateCloseAction: Boolean) {
        background = SpinnerDrawable.create(context, R.drawable.ic_progress_spinner)
        (background as SpinnerDrawable?)?.start()
        state = DownloadState.LOADING

        // setError passes this same drawable object through c_2.c0 with colorError, so it goes
        // through c_2.c0 with colorOnSurface again here; with shouldAnimateCloseAction false,
        // takeIf gives null and no icon shows over the spinner.
        val action = cancelDrawable.apply {
            c_2.c0(this, context, R.attr.colorOnSurface)
        }.takeIf { shouldAnimateCloseAction }

        setImageDrawable(action)
        contentDescription = context.getString(R.string.loading_progress)

        // Invoked every time loading begins, after the spinner and icon are in place.
        initLoadingClick()
    }

    fun setSuccess(resetOnSuccess: Boolean = true) {
        background = null
        state = DownloadState.SUCCESS
        setImageDrawable(successDrawable)

        // With the default true, the reset runnable is posted 200 ms later; false keeps the
        // success icon.
        if (resetOnSuccess) {
            Handler(Looper.getMainLooper()).postDelayed(
                DownloadProgressRunnable(this, 1),
                200
            )
        }

        contentDescription = context.getString(R.string.download_success)
    }

    fun setError() {
        background = null

        // state is left as it was; only the icon, description and the delayed runnable change.
        val errorDrawable = cancelDrawable.apply { c_2.c0(this, context, R.attr.colorError) }
        setImageDrawable(errorDrawable)

        Handler(Looper.getMainLooper()).postDelayed(
            DownloadProgressRunnable(this, 0),
            200
        )

        contentDescription = context.getString(R.string.download_error)
    }

    fun refreshState() {
        when (state) {
            DownloadState.LOADING -> {
                // Without animateIcon, a loading button ignores clicks.
                if (animateIcon) {
                    placeholderAction()
                    setInitial()
                }
            }
            DownloadState.INITIAL -> setLoading(animateIcon)
            else -> Unit
        }
    }

    companion object {
        /** Back to the download icon a moment after an error (DownloadProgressRunnable kind 0). */
        @JvmStatic
        fun resetFromError(progress: DownloadButtonProgress) = progress.setInitial()

        /** Back to the download icon a moment after a success (DownloadProgressRunnable kind 1). */
        @JvmStatic
        fun resetFromSuccess(progress: DownloadButtonProgress) = progress.setInitial()
    }
}
