package ui

import android.view.View

/** A click listener running [onClick] for a click, the clicks that follow within a second ignored (a [SafeClickListener]). */
class ClickListenerAdapter(onClick: () -> Unit) : View.OnClickListener by SafeClickListener({ onClick() })
