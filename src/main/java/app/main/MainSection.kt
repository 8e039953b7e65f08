/*
 * Holds one section's id, name, optional bundle, kind and group.
 */
package app.main

import android.os.Bundle

data class MainSection(
    val id: String,
    val name: String,
    val appBundle: Bundle?,
    val type: SectionKind,
    val sectionType: SectionGroup
) {
    /**
     * Builds an unnamed section with an empty id and name, grouped under ROOMS.
     */
    constructor(appBundle: Bundle?, type: SectionKind) : this(
        "",
        "",
        appBundle,
        type,
        SectionGroup.ROOMS
    )
}
