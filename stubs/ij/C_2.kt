// Stands in for a library class under its minified name (ij.C_2) whose collector (merged into
// StaffUiEventCollector case 13) keeps the latest value it receives (ij.n_2, whose type the sources don't show) in c.
package ij

import java.util.concurrent.atomic.AtomicReference

typealias n_2 = Any

class C_2 {
    @JvmField
    val c: AtomicReference<n_2?> = AtomicReference(null)
}
