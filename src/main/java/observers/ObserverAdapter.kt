package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [handler] (the screens' indexed observer callbacks; [kind] 12: a view observer). */
class ObserverAdapter(private val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}
