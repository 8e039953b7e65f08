// Stands in for Compose foundation's internal MappedKeys object (the keys the text field's key mapping
// matches, as packed Key codes) under the short name the merged class app.bridge.ContentWrapper uses;
// each value is androidx.compose.ui.input.key.Key's own.
package K

import androidx.compose.ui.input.key.Key

object e0_2 {
    @JvmField val a: Long = Key.A.keyCode
    @JvmField val b: Long = Key.C.keyCode
    @JvmField val c: Long = Key.H.keyCode
    @JvmField val d: Long = Key.V.keyCode
    @JvmField val e: Long = Key.Y.keyCode
    @JvmField val f: Long = Key.X.keyCode
    @JvmField val g: Long = Key.Z.keyCode
    @JvmField val h: Long = Key.Backslash.keyCode
    @JvmField val i: Long = Key.DirectionLeft.keyCode
    @JvmField val j: Long = Key.DirectionRight.keyCode
    @JvmField val k: Long = Key.DirectionUp.keyCode
    @JvmField val l: Long = Key.DirectionDown.keyCode
    @JvmField val m: Long = Key.PageUp.keyCode
    @JvmField val n: Long = Key.PageDown.keyCode
    @JvmField val o: Long = Key.MoveHome.keyCode
    @JvmField val p: Long = Key.MoveEnd.keyCode
    @JvmField val q: Long = Key.Insert.keyCode
    @JvmField val r: Long = Key.Enter.keyCode
    @JvmField val s: Long = Key.Backspace.keyCode
    @JvmField val t: Long = Key.Delete.keyCode
    @JvmField val u: Long = Key.Paste.keyCode
    @JvmField val v: Long = Key.Cut.keyCode
    @JvmField val w: Long = Key.Copy.keyCode
    @JvmField val x: Long = Key.Tab.keyCode
}
