/*
 * Bundles several unrelated interface implementations with a set of UI utilities. The integer
 * variant picks which measurement flag a() reads. The other overrides build a MessageDigest, move
 * values through JSON as strings, and assemble an analytics connector from a component container.
 * The companion object shares one RenderScript with blurBitmap, so that field must be set before
 * blurring. It also builds a top-anchored notification snackbar by walking up the view tree, maps
 * remote models to display models with empty defaults, and sends both dialog helpers through
 * createSelectionDialog, which packs its options into a Bundle and shows the sheet.
 */
package app.helpers

import Zg.H_2
import android.content.Context
import app.helpers.AppDataHelper as BasePaginationDataMapper
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import app.chat.model.NamedValue
import app.chat.model.Notification2
import app.display.model.DisplayOptionModel
import app.display.model.DisplayTitleModel
import app.menus.Disclaimer
import app.remote.model.RemoteMenuGradeModel
import app.remote.model.RemoteTitleModel
import app.ui.helpers.ClickForwarder
import app.ui.helpers.ViewFactory
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.NotificationCardView
import com.branelor.media.dining.provider.repository.remote.api.models.DiningMetaResponse
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer as p_2
import com.google.firebase.components.ComponentFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber
import com.google.crypto.tink.subtle.EngineWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.launchdarkly.sdk.android.A_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * The variant value is read only by a(), where 0, 1 and 2 pick specific branches and every other
 * value falls to the else branch.
 */
class UiHelpers(@JvmField val variant: Int) : H_2, j2.b_2, Adapter<Any>, EngineWrapper<MessageDigest>, ComponentFactory<Any>, xi.c_2, ye.j_2 {

    /**
     * The mapper argument is ignored and the variant is fixed at 5, so a() on such an instance
     * always takes the else branch.
     */
    constructor(basePaginationDataMapper: BasePaginationDataMapper) : this(5)

    // Reads the measurement flag selected by the variant
    override fun a(): Any {
        // Each branch first calls get() on a C field, then returns the value of the matching a()
        // call, so the runtime type depends on variant: 0 and 2 give an Int narrowed from a Long
        // (toInt keeps only the low 32 bits), while 1 and any other value give a Boolean.
        return when (variant) {
            0 -> {
                a3_2.C.get()
                (c3_2.P.a() as Long).toInt()
            }
            1 -> {
                n3_2.C.get()
                p3.a.a() as Boolean
            }
            2 -> {
                b3_2.C.get()
                (d3.a.a() as Long).toInt()
            }
            else -> {
                R3.C.get()
                T3_2.f.a() as Boolean
            }
        }
    }

    override fun b(context: Context) {
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun e() = ye.i_2()

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): MessageDigest {
        return when (provider) {
            null -> MessageDigest.getInstance(algorithm)
            else -> MessageDigest.getInstance(algorithm, provider)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // The next token is read as a string, and the !! turns a null result into a
        // NullPointerException.
        return reader.nextString()!!
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Every value is written as its toString() text, so the round trip is lossy in type: 42 is
        // written as "42" and fromJson returns the String "42".
        writer.value(value.toString())
    }

    override fun create(container: p_2): Any {
        // All three dependencies are taken from the container, so creation fails unless
        // FirebaseApp, Context and Subscriber are all registered there.
        return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp::class.java), container.get(Context::class.java), container.get(Subscriber::class.java))
    }

    companion object {
        /**
         * Shared by every blurBitmap call and read there without a null check, so it must be
         * assigned first.
         */
        @JvmField
        var renderScript: RenderScript? = null

        @JvmField
        var instance: UiHelpers? = null

        @JvmStatic
        fun blurBitmap(src: Bitmap, radius: Int) {
            val tmpIn = Allocation.createFromBitmap(renderScript, src)
            val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)

            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setRadius(radius.toFloat())
                setInput(tmpIn)
                forEach(tmpOut)
            }
            // Overwrites the caller's bitmap, so src must be mutable.
            tmpOut.copyTo(src)
        }

        @JvmStatic
        fun showNotificationSnackbar(
            view: View,
            message: String,
            duration: Int = 0,
            action: View.OnClickListener?,
            dismissSnackbar: Boolean = false,
            iconRes: Int,
            actionLabel: String = "",
            backgroundColorRes: Int,
            iconAndTextColor: Int,
            isTwoLine: Boolean = false,
            title: String = ""
        ): ViewFactory? {
            try {
                var parentView: ViewGroup? = null
                var currentView: View? = view
                // Walks up from view and stops at the first CoordinatorLayout or at the content
                // FrameLayout; any other FrameLayout is remembered but the walk goes on. For a
                // view inside FrameLayout A, inside a LinearLayout, inside the content frame, the
                // content frame wins. If the chain ends with no such match, the outermost
                // FrameLayout seen is used.
                do {
                    if (currentView is CoordinatorLayout) {
                        parentView = currentView
                        break
                    }
                    if (currentView is FrameLayout) {
                        if (currentView.id == android.R.id.content) {
                            parentView = currentView
                            break
                        }
                        parentView = currentView
                    }
                    if (currentView != null) {
                        val parent = currentView.parent
                        // At the top of the hierarchy the parent is not a View, which ends the
                        // loop.
                        currentView = if (parent is View) parent else null
                    }
                } while (currentView != null)
                if (parentView == null) {
                    // This throw is caught by the handler below, so the caller receives null
                    // instead.
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }
                // Inflating against parentView without attaching gives the card layout params of
                // the parent's type, which the casts below rely on.
                val customSnackbarView = LayoutInflater.from(view.context).inflate(R.layout.notification_view, parentView, false) as NotificationCardView
                // The snackbar label lets the button's ClickForwarder receive this object, so it
                // can act on the bar when dismissSnackbar is set.
                return ViewFactory(parentView.context, parentView, customSnackbarView, customSnackbarView).apply snackbar@{
                    this.view.apply {
                        // A transparent background and zero padding leave only the card's own
                        // colors and shape visible.
                        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent))
                        setPadding(0, 0, 0, 0)
                        setDuration(duration)
                        (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                            gravity = Gravity.TOP
                        } ?: (layoutParams as FrameLayout.LayoutParams).apply {
                            gravity = Gravity.TOP
                        }
                    }
                    setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                    customSnackbarView.apply {
                        // In two-line mode the two text fields swap roles. With message "Saved"
                        // and title "Done", notificationTitle shows "Saved" and
                        // notificationMessage shows a bold "Done". In one-line mode the title view
                        // is hidden and the message text is normal weight.
                        notificationTitle.apply {
                            text = message
                            visibility = if (isTwoLine) View.VISIBLE else View.GONE
                            setTextColor(iconAndTextColor)
                        }
                        notificationMessage.apply {
                            text = if (isTwoLine) title else message
                            setTypeface(null, if (isTwoLine) Typeface.BOLD else Typeface.NORMAL)
                            setTextColor(iconAndTextColor)
                        }
                        // The button and the bar touch listener are set up only when an action is
                        // given; an empty actionLabel keeps the button text from the layout.
                        action?.let {
                            notificationButton.apply {
                                setOnClickListener(ClickForwarder(action, dismissSnackbar, this@snackbar))
                                if (actionLabel.isNotEmpty()) {
                                    text = actionLabel
                                }
                                visibility = View.VISIBLE
                            }
                            setOnBarTouchListener()
                        }
                        notificationIcon.apply {
                            setImageResource(iconRes)
                            // Two-line bars tint the icon primaryRed, whatever iconAndTextColor
                            // is.
                            setColorFilter(
                                if (isTwoLine) {
                                    androidx.core.content.ContextCompat.getColor(context, R.color.primaryRed)
                                } else {
                                    iconAndTextColor
                                }
                            )
                        }

                        val card = notificationCardView
                        // setCardBackgroundColor expects a resolved color int, so callers must
                        // pass a color value here and not a resource id.
                        card.setCardBackgroundColor(backgroundColorRes)
                    }
                }
            } catch (e: Exception) {
                // Every failure in the block above ends here and then falls through to the null
                // return.
                Vm.c_2.a.j(e)
            }
            return null
        }

        @JvmStatic
        fun mapToDisplayModel(
            remoteTitleModel: RemoteTitleModel?,
            remoteMenuGradeModel: List<RemoteMenuGradeModel>?
        ): DisplayTitleModel {
            // A null title model gives three empty strings, and a null grade list gives an empty
            // list; each grade is copied field by field in the same order.
            return DisplayTitleModel(
                remoteTitleModel?.title.orEmpty(),
                remoteTitleModel?.subtitle.orEmpty(),
                remoteTitleModel?.note.orEmpty(),
                remoteMenuGradeModel?.map {
                    DisplayOptionModel(it.id, it.name, it.label, it.description, it.value)
                } ?: emptyList()
            )
        }

        @JvmStatic
        fun mapDisclaimer(meta: DiningMetaResponse?): Disclaimer {
            // A null meta object or a null disclaimer both give two empty strings.
            return Disclaimer(
                meta?.disclaimer?.fdaStatement.orEmpty(),
                meta?.disclaimer?.mobileLinkText.orEmpty()
            )
        }

        @JvmStatic
        fun createSelectionDialog(
            uiHelpers: UiHelpers,
            fragmentManager: FragmentManager,
            title: kotlin.String,
            items: Array<out NamedValue>,
            selectedItems: Array<out NamedValue>,
            minOneSelected: kotlin.Boolean = false,
            singleSelection: kotlin.Boolean = false,
            enableSearch: kotlin.Boolean = false,
            showSaveButton: kotlin.Boolean = false,
            isHeaderVisible: kotlin.Boolean = false,
            onSingleSelectionMade: (NamedValue) -> Unit = {},
            onMultipleSelectionsMade: (Array<NamedValue>) -> Unit = {},
            onNoFilterSelected: () -> Unit = {}
        ) = SelectionBottomSheetDialog().apply {
            // The callbacks are set as properties rather than put in the Bundle, so only the
            // arguments below go into it.
            this@apply.onSingleSelectionMade = onSingleSelectionMade
            this@apply.onMultipleSelectionsMade = onMultipleSelectionsMade
            this@apply.onNoFilterSelected = onNoFilterSelected
            // Each item is labelled by its own toString().
            this@apply.getDisplayName = { it.toString() }
            // These keys must match the ones the dialog reads; both item arrays are stored as
            // Serializable.
            arguments = Bundle().apply {
                putString("title", title)
                putSerializable("items", items)
                putSerializable("selected_items", selectedItems)
                putBoolean("single_selection", singleSelection)
                putBoolean("is_saving_active", showSaveButton)
                putBoolean("min_one_selected", minOneSelected)
                putBoolean("list_headers", isHeaderVisible)
                putBoolean("is_search_active", enableSearch)
            }
            // Shown under the literal tag "javaClass", and the shown dialog is returned from
            // apply.
            show(fragmentManager, "javaClass")
        }
    }

    fun createLogChannel(name: String): tj.a_2 {
        // The name argument is not read: the channel always gets the fixed label, and the shared C
        // flag is set to true through getAndSet, dropping its previous value.
        val channel = A_2("LaunchDarklySdk")
        A_2.C.getAndSet(true)
        return channel
    }

    /**
     * Shows a bottom sheet dialog for single item selection
     * @param fragmentManager The fragment manager
     * @param title The dialog title
     * @param items The items to select from
     * @param selectedId The ID of the initially selected item
     * @param onSingleSelection Callback when an item is selected
     * @param onNoFilterSelected Callback when no filter is selected
     */
    fun showSingleSelectionDialog(
        fragmentManager: FragmentManager,
        title: String,
        items: Array<NamedValue>,
        selectedId: Long,
        onSingleSelection: (NamedValue) -> Unit,
        onNoFilterSelected: () -> Unit
    ) {
        // find returns the first item whose entityId matches, so with duplicate ids the first one
        // is preselected; with no match the list stays empty and the dialog opens with nothing
        // selected.
        val selectedItem = mutableListOf<NamedValue>().apply {
            items.find {
                it.entityId == selectedId
            }?.let {
                add(it)
            }
        }

        // Single-selection mode with the save button and headers hidden; search and minOneSelected
        // keep their false defaults, and the multi-selection callback keeps its empty default.
        createSelectionDialog(
            uiHelpers = this,
            fragmentManager = fragmentManager,
            title = title,
            items = items,
            selectedItems = selectedItem.toTypedArray(),
            singleSelection = true,
            showSaveButton = false,
            isHeaderVisible = false,
            onSingleSelectionMade = onSingleSelection,
            onNoFilterSelected = onNoFilterSelected
        )
    }

    /**
     * Multi-selection mode with the save button and headers shown. All three callbacks keep their
     * empty defaults, so selections reach the caller only through callbacks later set on the
     * returned dialog.
     */
    fun showSelectionDialog(
        fragmentManager: FragmentManager,
        title: kotlin.String,
        items: Array<Notification2>,
        selectedItems: Array<Notification2>
    ) = createSelectionDialog(
        uiHelpers = this,
        fragmentManager = fragmentManager,
        title = title,
        items = items,
        selectedItems = selectedItems,
        singleSelection = false,
        showSaveButton = true,
        isHeaderVisible = true
    )
}
