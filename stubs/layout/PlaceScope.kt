// Stands in for Compose UI's Placeable.PlacementScope as the merged lambda class app.callbacks.MultiCaseLambda
// reaches it (case 7); Compose's own placement runs inside the library. Called members only.
package layout

open class PlaceScope {
    companion object {
        /** Marks the placeable as placed in this scope's frame of reference (none is kept here). */
        @JvmStatic
        fun handleFrameOfReference(scope: PlaceScope, placeable: Any?) {
        }
    }
}
