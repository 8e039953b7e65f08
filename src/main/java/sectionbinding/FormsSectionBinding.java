// Generated-style view binding that the release build merged with others (the variant says which layout), written by hand: rooms_forms_fragment (variant 7); the caller inflates it.
package sectionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.tabs.TabLayout;

public final class FormsSectionBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final ConstraintLayout clEmptyForms;
    public final ConstraintLayout clFormsList;
    public final TabLayout tlRoomsForms;
    // a SectionMaterialToolbar (com.branelor.core.ui.customviews, not in the build yet): typed by its base class for now
    public final MaterialToolbar toolbar;
    public final ViewPager2 vpRoomsPager;
    public final WaitListProgress wlEmptyForms;
    public final ConstraintLayout clRoomsFormsRoot;

    public FormsSectionBinding(ConstraintLayout root, ConstraintLayout clEmptyForms, ConstraintLayout clFormsList, TabLayout tlRoomsForms, MaterialToolbar toolbar, ViewPager2 vpRoomsPager, WaitListProgress wlEmptyForms, int variant) {
        this.variant = variant;
        this.root = root;
        this.clEmptyForms = clEmptyForms;
        this.clFormsList = clFormsList;
        this.tlRoomsForms = tlRoomsForms;
        this.toolbar = toolbar;
        this.vpRoomsPager = vpRoomsPager;
        this.wlEmptyForms = wlEmptyForms;
        this.clRoomsFormsRoot = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
