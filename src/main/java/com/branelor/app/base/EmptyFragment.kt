/*
 * Shows the empty_fragment layout as a placeholder screen, wrapping its root in an ErrorBinding
 * before returning it.
 */
package com.branelor.app.base

import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.branelor.chippewahillsmi.R
import bindings.ErrorBinding

class EmptyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.empty_fragment, container, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        ErrorBinding(layout, 5)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
