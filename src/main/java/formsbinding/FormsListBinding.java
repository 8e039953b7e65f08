// Generated-style view binding that the release build merged for several layouts (the variant says which), written by hand: rooms_complete_forms_fragment (0), rooms_pending_forms_fragment (1); the callers inflate them.
package formsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class FormsListBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final SwipeRefreshLayout root;
    public final RecyclerView rvForms;
    public final SwipeRefreshLayout swipeRefreshComposable;
    public final SearchView svForms;
    public final AppCompatTextView tvFormsEmptySearch;

    public FormsListBinding(SwipeRefreshLayout root, RecyclerView rvForms, SwipeRefreshLayout swipeRefreshComposable, SearchView svForms, AppCompatTextView tvFormsEmptySearch, int variant) {
        this.variant = variant;
        this.root = root;
        this.rvForms = rvForms;
        this.swipeRefreshComposable = swipeRefreshComposable;
        this.svForms = svForms;
        this.tvFormsEmptySearch = tvFormsEmptySearch;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
