/*
 * View binding for a coordinator-layout root holding a RecyclerView and a MaterialToolbar, with a
 * variant supplied by the caller.
 */
package app.ui.screens;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {

    public final int variant;
    public final CoordinatorLayout layout;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(CoordinatorLayout layout,
                                RecyclerView recycler,
                                MaterialToolbar toolbar,
                                int variant) {
        this.variant = variant;
        this.layout = layout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and any other value all return the coordinator-layout root, so the variant
        // never changes which view is returned.
        switch (variant) {
            case 0:
                return layout;
            case 1:
                return layout;
            default:
                return layout;
        }
    }
}
