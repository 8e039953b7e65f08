/*
 * Routes every frame of a ValueAnimator to one of ten branches chosen by kind. Each branch casts
 * target to the type it expects and pushes the current animated value or fraction into it as a
 * color, alpha, scrim, progress, scale or time-bar position. kind and target are fixed together at
 * construction. A target of the wrong type fails with ClassCastException on the first frame, and
 * any kind not matched by 0 to 8 falls to the time-bar branch.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.ClippableRoundedCornerLayout
import colors.ColorHelper
import drawables.ProgressHolder
import effects.ScrimController
import indicators.ToastHolder
import motion.Interpolation
import palette.ColorPalette
import transitions.AlphaHolder

class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Int values for this kind, since animatedValue is read
                // as a packed color. Nothing is painted while the fragment's binding is null.
                val fragment = target as FormsFragment
                val overlay = fragment.binding?.quaternaryButton
                (overlay as FrameLayout?)
                    ?.let { backgroundFrame ->
                        backgroundFrame.setBackgroundColor(animation.animatedValue as Int)
                    }
            }
            1 -> {
                val cornerLayout = target as ClippableRoundedCornerLayout
                val alpha = animation.animatedValue as Float
                cornerLayout.a(cornerLayout.left, cornerLayout.top, cornerLayout.right, cornerLayout.bottom, alpha)
            }
            2 -> {
                val drawerLayout = target as DrawerLayout
                // Reads animatedFraction rather than animatedValue, so the scrim follows the
                // animator's timing progress whatever values the animator was given.
                val progress = animation.animatedFraction
                // -1728053248 is 0x99000000, a semi-transparent black
                val color = ColorHelper.withAlpha(
                    -1728053248,
                    Interpolation.lerp(ColorPalette.SCRIM_ALPHA, progress, 0))
                drawerLayout.setScrimColor(color)
            }
            3 -> {
                val holder = target as ProgressHolder
                val value = animation.animatedValue as Float
                holder.setProgress(value)
            }
            4 -> {
                val controller = target as ScrimController
                val value = animation.animatedValue as Float
                controller.update(value)
            }
            5 -> {
                val holder = target as AlphaHolder
                val alpha = animation.animatedValue as Float
                holder.fadeView.setAlpha(alpha)
            }
            6 -> {
                val dialog = target as SchoolsMenuBottomSheetDialog
                val button = dialog.bottomSheetBinding.actionButton as FloatingActionButton
                // The same animated value goes to both axes, so the button scales evenly.
                button.scaleX = animation.animatedValue as Float
                button.scaleY = animation.animatedValue as Float
            }
            7 -> {
                val view = target as View
                com.onesignal.inAppMessages.internal.display.impl.f_2.a(view, animation)
            }
            8 -> {
                val holder = target as ToastHolder
                val fraction = animation.animatedValue as Float
                // Maps the fraction onto the 0 to 255 drawable alpha range, truncating: 0.5 gives
                // 127.5, stored as 127.
                val alpha = (255.0f * fraction).toInt()
                holder.drawable.alpha = alpha
                // The unrounded fraction is stored alongside the truncated alpha.
                holder.fraction = fraction
            }
            else -> {
                val timeBar = target as DefaultTimeBar
                timeBar.j0 = animation.animatedValue as Float
                timeBar.invalidate(timeBar.B)
            }
        }
    }
}
