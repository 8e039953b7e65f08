/*
 * Extension functions that set up views in place: theme-based text and snackbar styling, animated
 * visibility and spinners, and Glide-loaded circular avatars with a drawn initials placeholder. A
 * WebView helper chooses by MIME type between inline HTML players, direct loading, an online
 * document viewer and an outside app. The functions keep no state of their own;
 * debounceSearchQuery hands a fresh job holder to DebouncingQueryListener, so each search view
 * cancels only its own pending query. The error snackbar helpers go through the status helpers
 * with the failure flag set, and those pass display on to UiHelpers.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.transition.TransitionManager
import com.google.android.material.transition.FadeThroughProvider
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.ScaleProvider
import app.ui.helpers.BadgeStyle
import app.ui.helpers.InitialsDrawable
import app.ui.helpers.ToolbarHelper
import com.branelor.chippewahillsmi.R
import app.files.download.FileType
import filetype.SUPPORTED_IMAGE_TYPES
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import kotlinx.coroutines.Job
import app.mapping.MimeTypeParser
import app.helpers.UiHelpers
import utils.isTrue
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Inflates the animated spinner, registers the ImageViewTarget callback before the drawable is set
 * and started, then starts it; the !! throws if the drawable cannot be created.
 */
fun ImageView.showLoadingSpinner() {
    AnimatedVectorDrawableCompat.create(context, R.drawable.ic_progress_spinner)!!.run {
        registerAnimationCallback(ImageViewTarget(this@showLoadingSpinner, this))
        setImageDrawable(this)
        (this@showLoadingSpinner.drawable as Animatable?)?.start()
    }
}

/**
 * Replaces any query listener already on this view. Pending callbacks run in the lifecycle's
 * coroutine scope, so they are cancelled once that lifecycle is destroyed.
 */
fun SearchView.debounceSearchQuery(lifecycle: Lifecycle, onDebouncingQueryTextChange: (String) -> Unit) {
    val scope = lifecycle.coroutineScope
    // Starts empty; the listener stores each new job here so the next query can cancel it.
    val pendingJob: Ref.ObjectRef<Job?> = Ref.ObjectRef()

    setOnQueryTextListener(
        DebouncingQueryListener(
            pendingJob, scope, onDebouncingQueryTextChange,
        ),
    )
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE,
    ) as InputMethodManager
    // Flag 0 hides the keyboard however it was shown; if the view is detached, windowToken is null
    // and nothing is hidden.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Selected text gets the headline appearance and a leading selected-menu icon; unselected text
 * gets the subtitle appearance and no icons.
 */
fun TextView.setSelectedStyle(selected: Boolean) {
    if (selected) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.textAppearanceHeadline4, typedValue, true)
        setTextAppearance(typedValue.data)
        // The relative variant puts the icon at the start edge, left in left-to-right layouts and
        // right in right-to-left ones.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            androidx.core.content.ContextCompat.getDrawable(
                context,
                R.drawable.ic_selected_menu,
            ),
            null,
            null,
            null,
        )
    } else {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.textAppearanceSubtitle1, typedValue, true)
        setTextAppearance(typedValue.data)
        // Clears all four compound drawables, removing the icon added in the selected state.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }
}

fun View.setVisibleWithFade(visible: Boolean?) {
    // The parent must be a ViewGroup; the cast throws otherwise, including for a detached view
    // with no parent.
    val group = this.parent as ViewGroup
    val fadeProvider = FadeThroughProvider()
    val scaleProvider = ScaleProvider()
    scaleProvider.isGrowing = false
    scaleProvider.incomingStartScale = 0.92f
    // Animate the visibility change inside the parent.
    TransitionManager.beginDelayedTransition(group, MaterialFadeThrough())
    // Changing visibility after beginDelayedTransition lets the transition capture both states;
    // GONE also frees the view's space in the layout.
    visibility = if (visible.isTrue) View.VISIBLE else View.GONE
}

/**
 * Loads the image at name as a circle crop into this view, showing an initials drawable while
 * loading when initials are present.
 */
fun ImageView.loadInitialsAvatar(name: String?, initials: String?) {
    val targetColorOnPrimary = android.support.v4.media.session.c_2.P(context, R.attr.colorOnPrimary)
    val targetColorPrimary = android.support.v4.media.session.c_2.P(context, android.R.attr.colorPrimary)
    val glideRequest =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val request = Glide.with(context)
                .load(name)
                .transform(CircleCrop())
            // The shared center-crop options (built once and locked by Glide)
            request.apply(RequestOptions.centerCropTransform())
        } else {
            Glide.with(context)
                .load(name)
                .transform(CircleCrop())
        }
    val placeholder =
        InitialsDrawable(
            ToolbarHelper.createDefaultStyle().also { style ->
                style.width = targetColorOnPrimary
                // First letters of up to two words, upper-cased.
                style.text = (initials ?: "")
                    .split(*charArrayOf())
                    .let { parts -> parts.subList(0, min(2, parts.size)) }
                    .map { it.firstOrNull()?.toString() ?: "" }
                    .reduce { a, b -> a + b }
                    .uppercase(Locale.getDefault())
                style.shape = OvalShape()
                style.textColor = targetColorPrimary
            },
        )
    // into(this) binds the request to this view and replaces any earlier request on it; null or
    // empty initials mean no placeholder at all.
    glideRequest.placeholder(if (!initials.isNullOrEmpty()) placeholder else null).into(this)
}

/**
 * Unlike loadInitialsAvatar, it always applies the center-crop options, lets callers override both
 * theme colors, and can draw a border.
 */
fun ImageView.loadColoredAvatar(
    name: String?,
    initials: String?,
    isRounded: Boolean? = null,
    targetColorPrimary: Int? = null,
    targetColorOnPrimary: Int? = null,
) {
    // Overrides are color resource ids read with getColor; a null id falls back to the theme
    // attribute.
    val onPrimaryColor = targetColorOnPrimary?.let { context.getColor(it) }
        ?: android.support.v4.media.session.c_2.P(context, R.attr.colorOnPrimary)
    val primaryColor = targetColorPrimary?.let { context.getColor(it) }
        ?: android.support.v4.media.session.c_2.P(context, android.R.attr.colorPrimary)
    val request =
        Glide.with(context)
            .load(name)
            .transform(CircleCrop())
    // The shared center-crop options (built once and locked by Glide)
    val glideRequest = request.apply(RequestOptions.centerCropTransform())
    val placeholder =
        InitialsDrawable(
            style =
                ToolbarHelper.createDefaultStyle().also { style ->
                    style.width = onPrimaryColor
                    // Only a rounded avatar sets the border thickness to 4; otherwise the default
                    // style's value stays.
                    if (isRounded.isTrue) {
                        style.borderThickness = 4
                    }
                    // First letters of up to two words, upper-cased.
                    style.text = (initials ?: "")
                        .split(*charArrayOf())
                        .let { parts -> parts.subList(0, min(2, parts.size)) }
                        .map { it.firstOrNull()?.toString() ?: "" }
                        .reduce { a, b -> a + b }
                        .uppercase(Locale.getDefault())
                    style.shape = OvalShape()
                    style.textColor = primaryColor
                }
        )
    // Same placeholder rule: an initials drawable only when initials are non-empty.
    glideRequest.placeholder(if (!initials.isNullOrEmpty()) placeholder else null).into(this)
}

/**
 * Configures the WebView and shows url according to the file type parsed from mime. Supported
 * images, TIFF and unmatched types go through an online viewer, while other images, video and
 * audio are wrapped in inline HTML. Links and web pages load directly, and forms.gle addresses
 * open in another app.
 */
fun WebView.loadWebDocument(mime: String?, url: String?, id: String?, webClient: WebViewClient) {
    // A null url returns before anything is configured, leaving the WebView as it was.
    url ?: return
    // Each call installs a fresh chrome client and the caller's client, replacing any set earlier.
    webChromeClient = WebChromeClient()
    webViewClient = webClient
    with(settings) {
        javaScriptEnabled = true
        setSupportZoom(true)
        builtInZoomControls = true
        domStorageEnabled = true
        // Lets inline video and audio start without a tap on the page.
        mediaPlaybackRequiresUserGesture=false
    }

    when (MimeTypeParser.fromName(mime)) {
        FileType.IMAGE -> {
            // Uri.encode percent-encodes url so it stays a single query parameter of the viewer
            // address.
            if (SUPPORTED_IMAGE_TYPES.contains(mime)||mime.equals("image/tiff")) loadUrl("https://docs.google.com/viewerng/viewer?url=${Uri.encode(url)}&embedded=true")
            else loadData("<html><head><style>\n" +
                "img{\n" +
                "  position: fixed;\n" +
                "  max-width: 100%;\n" +
                "  height: auto;\n" +
                "}\n" +
                "</style></head><body> <img src=\"${TextUtils.htmlEncode(url)}\" class=\"center\"></body></html>","text/html","utf-8")
        }
        // The id and media subtype are HTML-escaped into attributes; for example mime "video/mp4"
        // gives source type "video/mp4".
        FileType.VIDEO -> loadData(
                "<html><head><style>\n" +
                        "video{\n" +
                        "  position: fixed;\n" +
                        "  max-width: 100%;\n" +
                        "  height: auto;\n" +
                        "}\n" +
                        "</style></head>" +
                        "<body> <video id=\"${TextUtils.htmlEncode(id.toString())}\" preload=\"meta\" controls=\"\"" +
                        " playsinline=\"\">" +
                        "<source type=\"video/" +
                        "${TextUtils.htmlEncode(mime?.removePrefix("video/").toString())}" +
                        "\" src=\"${TextUtils.htmlEncode(url)}\"></video></body></html>",
                "text/html", "utf-8",)
        // preload none means the audio is not fetched until played; for example "audio/mpeg"
        // yields source type "audio/mpeg".
        FileType.AUDIO -> loadData("<html><head><style>\n" +
                "video{\n" +
                "  position: fixed;\n" +
                "  max-width: 100%;\n" +
                "  height: auto;\n" +
                "}\n" +
                "</style></head>" +
                "<body> <audio controls preload=\"none\">\n" +
                "  <source src=\"${TextUtils.htmlEncode(url)}\" " +
                "type=\"audio/"+
                "${TextUtils.htmlEncode(mime?.removePrefix("audio/").toString())}" + "\">\n" +
                "</audio></body></html>", "text/html", "utf-8")
        // Links and web pages are loaded unchanged, with no viewer wrapping.
        FileType.LINK, FileType.WEB_PAGE -> {
            loadUrl(
                url,
            )
        }
        else ->{
            // Any url containing forms.gle leaves the app through ACTION_VIEW, and the WebView
            // keeps its earlier content; startActivity throws if no app can handle it.
            if (url.contains("forms.gle")){
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                // Every remaining type, including any the parser leaves unmapped, is shown through
                // the online document viewer.
                loadUrl("https://docs.google.com/viewerng/viewer?url=${Uri.encode(url)}&embedded=true")
            }
        }
    }
}

fun TextView.markRequiredLabel() {
    // The current text is turned into a plain string, so any existing spans are lost; each call
    // appends another asterisk.
    val requiredLabel = "$text *"
    val spannable = SpannableString(requiredLabel).apply {
        // Colors only the last character red; for example "Name" becomes "Name *", length 6, with
        // the span covering index 5 to 6.
        setSpan(
            ForegroundColorSpan(Color.RED),
            length - 1,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    text = spannable
}

fun View.showStatusSnackbar(
    message: String,
    isFailure: Boolean = false,
    buttonCallback: () -> Unit = {},
) {
    // isFailure picks both the icon and the color pair: error colors for failures, success colors
    // otherwise.
    val icon = if (isFailure) R.drawable.ic_error else R.drawable.ic_success
    val normalBackgroundColor = android.support.v4.media.session.c_2.P(
        context,
        if (isFailure) {
            R.attr.colorError
        } else {
            R.attr.colorSuccess
        },
    )
    // The on-color is used for the icon and text so they contrast with the chosen background.
    val boldForegroundColor = android.support.v4.media.session.c_2.P(
        context,
        if (isFailure) {
            R.attr.colorOnError
        } else {
            R.attr.colorOnSuccess
        },
    )
    // No action is passed, so this snackbar shows no button; a null result from the helper means
    // nothing is shown.
    UiHelpers.showNotificationSnackbar(
        view = this, message = message, action = null,
        iconRes = icon,
        backgroundColorRes = normalBackgroundColor,
        iconAndTextColor = boldForegroundColor,
    )?.show()
}

fun View.showStatusSnackbarWithAction(
    messageRes: Int,
    isFailure: Boolean = false,
    buttonCallback: () -> Unit = {},
    dismissOnAction: Boolean = false,
    actionLabel: String = "",
    duration: Int = 0,
) {
    // The message comes from a string resource, and getString throws if the id is not found.
    val message = resources.getString(messageRes)
    // The action is only offered when it has a label.
    val actionCallback: (() -> Unit)? = if (actionLabel.isNotEmpty()) buttonCallback else null
    val icon = if (isFailure) R.drawable.ic_error else R.drawable.ic_success
    val normalBackgroundColor = android.support.v4.media.session.c_2.P(
        context,
        if (isFailure) {
            R.attr.colorError
        } else {
            R.attr.colorSuccess
        },
    )
    val boldForegroundColor = android.support.v4.media.session.c_2.P(
        context,
        if (isFailure) {
            R.attr.colorOnError
        } else {
            R.attr.colorOnSuccess
        },
    )
    UiHelpers.showNotificationSnackbar(
        view = this, message = message,
        duration = duration,
        actionLabel = actionLabel,
        action = actionCallback?.let { callback -> View.OnClickListener { callback() } },
        dismissSnackbar = dismissOnAction,
        iconRes = icon,
        backgroundColorRes = normalBackgroundColor,
        iconAndTextColor = boldForegroundColor,
    )?.show()
}

/**
 * Failure snackbar for a string resource; the default empty label means no action button.
 */
fun View.showErrorSnackbarResource(messageRes: Int) {
    showStatusSnackbarWithAction(
        messageRes = messageRes,
        isFailure = true,
        buttonCallback = {},
    )
}
/**
 * String counterpart of showErrorSnackbarResource, also with no action button.
 */
fun View.showErrorSnackbar(message: String) {
    showStatusSnackbar(
        message = message,
        isFailure = true,
        buttonCallback = {},
    )
}
