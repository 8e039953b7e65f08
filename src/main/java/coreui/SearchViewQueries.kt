package coreui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Hands each change of the search field's text to [onChanged] (the submitted text too) while [lifecycle] lasts; the
 * listener is removed when it is destroyed.
 */
fun SearchView.onQueryTextChanged(lifecycle: Lifecycle, onChanged: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            onChanged(query.orEmpty())
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            onChanged(newText.orEmpty())
            return true
        }
    })
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            setOnQueryTextListener(null)
        }
    })
}
