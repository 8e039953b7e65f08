// Stands in for androidx.core's ViewGroup iterator (ViewGroupKt.iterator) under the name the release build left it
// (app.lambdas.SwitchIterable, kind 1): the children of [parent] in order, removable.
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class ViewGroupIterator(parent: ViewGroup) : MutableIterator<View> by parent.iterator()
