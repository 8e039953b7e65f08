// Stands in for SlidingPaneLayout's package-private fold field under its minified name (V is mFoldingFeature), as
// the layout's fold listener (merged into StaffUiEventCollector case 4) sets it.
package androidx.slidingpanelayout.widget

import androidx.window.layout.FoldingFeature

var SlidingPaneLayout.V: FoldingFeature?
    get() = mFoldingFeature
    set(value) {
        mFoldingFeature = value
    }
