// Generated-style view binding that the release build merged for several layouts (the variant says which),
// written by hand: fragment_forms_v2 (1), notifications_fragment (2), news_fragment (3).
package app.sytalix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFormsV2Binding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final CoordinatorLayout root;
    public final View ivGoogleAttribution;
    public final TextView textViewSubtitle;
    public final RecyclerView recyclerView;
    public final RecyclerView rvNews;
    public final RecyclerView rvNotifications;
    public final RecyclerView rvFormsList;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout srlNewsFragment;
    public final SwipeRefreshLayout srlPaginationFragment;
    // a SectionMaterialToolbar (com.branelor.core.ui.customviews, not in the build yet): typed by its base class for now
    public final MaterialToolbar toolbar;
    public final MaterialToolbar sectionToolbar;
    public final TextView tvNewsFragmentNoPosts;
    public final TextView formsNoPosts;
    // notifications_fragment: the empty-list text and the banner over the list (LoadStateCollector); null elsewhere
    public View emptyView;
    public View errorBanner;

    public FragmentFormsV2Binding(CoordinatorLayout root, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar, TextView textView, int variant) {
        this.variant = variant;
        this.root = root;
        this.ivGoogleAttribution = view;
        this.textViewSubtitle = view instanceof TextView ? (TextView) view : null;
        this.recyclerView = recyclerView;
        this.rvNews = recyclerView;
        this.rvNotifications = recyclerView;
        this.rvFormsList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.srlNewsFragment = swipeRefreshLayout;
        this.srlPaginationFragment = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.sectionToolbar = toolbar;
        this.tvNewsFragmentNoPosts = textView;
        this.formsNoPosts = textView;
    }

    // fragment_forms_v2
    public static FragmentFormsV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_forms_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int i = R.id.subtitle_text;
        TextView subtitle = ViewBindings.findChildViewById(inflate, i);
        if (subtitle != null) {
            i = R.id.rv_forms_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                i = R.id.srl_pagination_fragment;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(inflate, i);
                if (swipeRefreshLayout != null) {
                    i = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(inflate, i);
                    if (toolbar != null) {
                        i = R.id.tv_forms_empty_search;
                        MaterialTextView noPosts = ViewBindings.findChildViewById(inflate, i);
                        if (noPosts != null) {
                            return new FragmentFormsV2Binding((CoordinatorLayout) inflate, subtitle, recyclerView, swipeRefreshLayout, toolbar, noPosts, 1);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // notifications_fragment
    public static FragmentFormsV2Binding bind(View view) {
        int i = R.id.rv_notifications;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.srl_pagination_fragment;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, i);
            if (swipeRefreshLayout != null) {
                i = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    FragmentFormsV2Binding binding = new FragmentFormsV2Binding((CoordinatorLayout) view, null, recyclerView, swipeRefreshLayout, toolbar, null, 2);
                    binding.emptyView = view.findViewById(R.id.empty_view);
                    binding.errorBanner = view.findViewById(R.id.error_banner);
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
