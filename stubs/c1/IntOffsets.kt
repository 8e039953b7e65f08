// Stands in for Compose's IntOffset boxing (IntOffset.box-impl: an IntOffset from its packed value) under the
// minified name app.flow2.TimestampLambda calls.
package c1

import androidx.compose.ui.unit.IntOffset

fun h_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
