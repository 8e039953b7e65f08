/*
 * A two-label toggle between the school app and rooms that animates a background marker and swaps
 * the two labels' colours. Clicks, setRoomsEnabled and state restore all change roomsEnabled and
 * then call refreshColors, which recolours both labels and replaces any running animation with a
 * new one starting from the marker's current horizontal bias. The on/off flag is saved and
 * restored through a Bundle that also wraps the parent's own saved state.
 */
package com.branelor.core.ui.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.c_2
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.chippewahillsmi.R
import app.ui.helpers.ColorAnimationUpdateListener
import app.ui.helpers.SwitchAnimatorListener
import com.branelor.chippewahillsmi.databinding.ApptegySwitchBinding
import androidx.core.widget.TextViewCompat
import androidx.core.os.BundleCompat

class BranelorSwitch(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val primaryColor = c_2.P(context, android.R.attr.colorPrimary)
    private val onPrimaryColor = c_2.P(context, R.attr.colorOnPrimary)

    /**
     * Unset until refreshColors first runs, which is why every reader checks isInitialized.
     */
    private lateinit var animator: AnimatorSet
    val binding: ApptegySwitchBinding

    private val schoolAppName: String = context.getString(R.string.school_app)

    var roomsEnabled: Boolean = false
        private set
    @set:JvmName("assignSwitchChangedListener")
    var switchChangedListener: (Boolean) -> Unit = {}

    // The toggle's state, label colours and running animation under the names its click handler (ClickDispatcher 22) reads
    val isOn get() = roomsEnabled
    val activeColor get() = onPrimaryColor
    val inactiveColor get() = primaryColor
    /**
     * Returns null before the first refreshColors; assigning null is ignored, so an existing
     * animator is never cleared.
     */
    var animatorSet: AnimatorSet? get() = if (::animator.isInitialized) animator else null
        set(value) { if (value != null) animator = value }

    init {
        LayoutInflater.from(context).inflate(R.layout.branelor_switch, this)
        binding = ApptegySwitchBinding.bind(this)

        setBackgroundResource(R.drawable.box_rounded_corners_color_primary)
        // Clicks flip the flag and restart the animation toward the new side.
        setOnClickListener {
            roomsEnabled = !roomsEnabled
            refreshColors()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Brings colours and marker position in line with the current flag each time the view is
        // attached.
        refreshColors()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle produced by onSaveInstanceState; the flag is read from "state_view"
        // and the parent's state from the nested parcelable.
        val bundle = state as Bundle
        roomsEnabled = bundle.getBoolean("state_view")

        // API 33 and newer read the parcelable through the typed lookup
        val savedInstanceState = if (Build.VERSION.SDK_INT >= 33) {
            BundleCompat.getParcelable(bundle, "saved_instance_state_parcelable", Parcelable::class.java)
        } else {
            bundle.getParcelable<Parcelable>("saved_instance_state_parcelable")
        }
        super.onRestoreInstanceState(savedInstanceState)

        refreshColors()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("saved_instance_state_parcelable", super.onSaveInstanceState())

        bundle.putBoolean("state_view", roomsEnabled)

        return bundle
    }

    fun setOrganizationAlias(organizationAlias: String) {
        // An empty alias falls back to the school_app string, so "" shows the default name.
        val alias = organizationAlias.ifEmpty { null } ?: schoolAppName
        (binding.tvSchoolApp as AppCompatTextView).text = alias
        (binding.tvSchoolApp as AppCompatTextView).contentDescription = alias
    }

    fun setRoomsEnabled(enabled: Boolean) {
        // The same value does nothing, so repeated calls do not restart the animation.
        if (enabled != roomsEnabled) {
            roomsEnabled = enabled
            refreshColors()
        }
    }

    fun setSwitchChangedListener(listener: (Boolean) -> Unit) {
        switchChangedListener = listener
    }

    private fun refreshColors() {
        // When on, the school-app label takes onPrimaryColor and the rooms label takes
        // primaryColor; when off the pair swaps.
        val primaryViewColor = (if (roomsEnabled) onPrimaryColor else primaryColor).toArgb()
        val secondaryViewColor = (if (roomsEnabled) primaryColor else onPrimaryColor).toArgb()

        val secondaryColorValue = ColorStateList.valueOf(primaryViewColor)
        (binding.tvSchoolApp as AppCompatTextView).apply {
            setTextColor(secondaryColorValue)
            TextViewCompat.setCompoundDrawableTintList(this, secondaryColorValue)
        }

        val primaryColorValue = ColorStateList.valueOf(secondaryViewColor)
        (binding.tvRooms as AppCompatTextView).apply {
            setTextColor(primaryColorValue)
            TextViewCompat.setCompoundDrawableTintList(this, primaryColorValue)
        }

        val containerLayoutParameters = binding.vBg.layoutParams as ConstraintLayout.LayoutParams
        val animateToValue = if (roomsEnabled) 1f else 0f
        // The animation runs from the bias the layout params hold now to 1 when on or 0 when off;
        // with a bias of 0.4, switching off animates 0.4 to 0.
        val translationAnimator = ValueAnimator.ofFloat(containerLayoutParameters.horizontalBias, animateToValue)
        translationAnimator.addUpdateListener(ColorAnimationUpdateListener(this, 0))

        if (::animator.isInitialized) {
            // Cancelled first so only the newest animation keeps running.
            animator.cancel()
        }

        animator = AnimatorSet().apply {
            // Both listeners and the 300 ms duration apply to the single bias animator played
            // inside the set.
            duration = 300
            addListener(
                SwitchAnimatorListener(this@BranelorSwitch, 1)
            )
            addListener(
                SwitchAnimatorListener(this@BranelorSwitch, 0)
            )
            playTogether(translationAnimator)
        }.also {
            it.start()
        }
    }

    companion object {
        fun resolveColor(@ColorInt color: Int): Int = color.toArgb()


        @ColorInt
        fun Int.toArgb(): Int {
            return android.graphics.Color.argb(
                (this shr 24) and 0xFF,
                (this shr 16) and 0xFF,
                (this shr 8) and 0xFF,
                this and 0xFF
            )
        }
    }
}
