/*
 * A notification card built by inflating notification_element into this layout and keeping
 * references to its title, message, icon, button and card. setOnBarTouchListener attaches a
 * swipe-dismiss touch listener to the card. The SwipeListener callbacks do nothing.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.chippewahillsmi.R
import com.google.android.material.card.MaterialCardView
import swipe.SwipeListener
import app.ui.helpers.BarTouchListener
import app.ui.helpers.SwipeDismissTouchListener

class NotificationCardView : ConstraintLayout, SwipeListener {

    var notificationTitle: TextView
    var notificationMessage: TextView
    var notificationIcon: ImageView
    var notificationButton:Button
    var notificationCardView:MaterialCardView

    val swipeStartFraction = 0.1f
    val swipeEndFraction = 0.6f
    val swipeEnabled = true
    val swipeDistance = 800f

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // Inflating with this as the root adds the layout's views as children here. Each
        // requireViewById throws if its id is missing from the layout.
        val view: View = inflate(context, R.layout.notification_element,this)
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
        notificationTitle = view.requireViewById<TextView>(R.id.notification_next)
        notificationMessage = view.requireViewById<TextView>(R.id.notification_message)
        notificationIcon = view.requireViewById<ImageView>(R.id.notification_icon)
        notificationButton = view.requireViewById<Button>(R.id.notification_button)
        notificationCardView = view.requireViewById<MaterialCardView>(R.id.notification_card_view)

    }

    @Keep
    companion object

    internal fun setOnBarTouchListener(appController: BarTouchListener? = null) {
        // The SwipeDismissTouchListener is built around this view, which is also the
        // SwipeListener.
        notificationCardView.setOnTouchListener(SwipeDismissTouchListener(this))
    }

    override fun onStateChanged(state: Int, position: Int) {

    }

    override fun onEvent(token: Int) {

    }
}
