// Stands in for SlidingPaneLayout's FoldingFeatureObserver (internal in androidx.slidingpanelayout) under its
// minified name (L3.c_2): d is its listener, the layout's own fold listener (L3.b_2), whose C is the
// SlidingPaneLayout. Its collector (merged into StaffUiEventCollector case 4) runs the listener's body.
package L3

class c_2(@JvmField var d: b_2?)

class b_2(@JvmField val C: Any)
