// Stand-in for kotlinx.coroutines.flow.SharingStarted's companion under its minified name (hm.n0_2):
// a is SharingStarted.Eagerly (the companion's first field).
package hm

import kotlinx.coroutines.flow.SharingStarted

object n0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}
