@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.pririlor

import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.compose.ui.node.Owner

/**
 * The focus owner of the Compose Owner a node is attached to (FunctionRefHandler kinds 16 and 17, Compose's interop
 * focus group; G0.n_2.g gives the Owner, which callers outside Compose see as its public supertype).
 */
internal val PositionCalculator.focusOwner: FocusOwner
    get() = (this as Owner).focusOwner
