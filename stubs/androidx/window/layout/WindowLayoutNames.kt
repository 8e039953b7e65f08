// Stands in for window's WindowLayoutInfo (z_2, its display features read as `a`) and FoldingFeature (f_2) under
// the minified names app.flow.FlowCollectorBridge uses (its case 4: the first folding feature of each layout).
package androidx.window.layout

typealias z_2 = WindowLayoutInfo
typealias f_2 = FoldingFeature

val WindowLayoutInfo.a: List<DisplayFeature> get() = displayFeatures
