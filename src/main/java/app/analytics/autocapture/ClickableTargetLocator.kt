/*
 * Checks whether a screen point lies on a visible, clickable Android view and, if so, describes
 * that view for autocapture. It reports the class name, the resource entry name or hex id, a
 * primitive tag, button text and the chain of ancestor class names. Null means the view is not a
 * target.
 */
package app.analytics.autocapture

import android.content.res.Resources
import android.view.View
import android.widget.Button

class ClickableTargetLocator : TargetLocator {

    /**
     * Reused and overwritten by getLocationOnScreen on each call, so no array is allocated per
     * lookup.
     */
    private val locationBuffer = IntArray(2)

    override fun locate(view: View, targetPosition: Pair<Float, Float>): TargetInfo? {
        val _targetPositionX = targetPosition.first
        val _targetPositionY = targetPosition.second

        view.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0]
        val top = locationBuffer[1]

        // Edges count as inside: a view at left 100 with width 50 accepts x from 100 to 150.
        if (_targetPositionX < left || _targetPositionX > left + view.width ||
            _targetPositionY < top || _targetPositionY > top + view.height
        ) {
            return null
        }

        if (!view.isClickable || view.visibility != View.VISIBLE) {
            return null
        }

        val className = view.javaClass.canonicalName ?: view.javaClass.simpleName
        // Ids with a zero top byte go straight to the fallback, as does any lookup that throws; a
        // set id then becomes hex, e.g. id 5 gives 0x5, and only NO_ID gives null.
        val id = runCatching {
            // Ids without a package byte are generated at runtime and have no entry name
            if (view.id == View.NO_ID ||
                (view.id and 0xFF000000.toInt()) == 0 &&
                (view.id and 0x00FFFFFF) != 0
            ) {
                throw Resources.NotFoundException()
            } else {
                view.context.resources?.getResourceEntryName(view.id)
                    ?: ""
            }
        }.getOrElse {
            if (view.id == View.NO_ID) {
                null
            } else {
                "0x${view.id.toString(16)}"
            }
        }

        // Walks parents until one is not a View, so the string starts at the view itself, e.g.
        // Button → LinearLayout → FrameLayout.
        val hierarchy = mutableListOf<String>()
        var current: View? = view
        while (current != null) {
            hierarchy.add(current.javaClass.simpleName)
            current = current.parent as? View
        }
        val position = hierarchy.joinToString(" → ")

        val tag = view.tag.takeIf { it is String || it is Number || it is Boolean || it is Char }?.toString()
        val text = (view as? Button)?.text?.toString()

        return TargetInfo(
            view = view,
            viewClass = className,
            viewId = id,
            tag = tag,
            targetText = text,
            libraryName = "android_view",
            position = position,
        )
    }
}
