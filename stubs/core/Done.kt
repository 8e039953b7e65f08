// Stands in for kotlin.Unit under the name the release build left it (caller: app.selection2.ItemClickHandler,
// which answers Done.INSTANCE, the JVM view of Unit).
package core

object Done {
    @JvmField
    val INSTANCE: Unit = Unit
}
