/*
 * Binds several list and form layouts into one type holding a root, an Object slot, four child
 * views and a variant for getRoot. Two factories inflate layouts: inflateStudentNotes checks each
 * child in turn and names the first missing id, while inflate looks up a form row's four children
 * and checks them together. Slot contents depend on the constructor, so fields such as
 * recyclerView and emptyStateText do not always hold what their names say.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class StudentNotesFragmentBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final Object listHolder;
    public final View iconView;
    public final View recyclerView;
    public final View emptyStateText;
    public final View progressView;

    public StudentNotesFragmentBinding(ViewGroup viewGroup, Object obj, View view, View view2, TextView textView, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.listHolder = obj;
        this.iconView = view;
        this.recyclerView = view2;
        this.emptyStateText = textView;
        this.progressView = view3;
    }

    public StudentNotesFragmentBinding(SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, MaterialTextView materialTextView, WaitListProgress waitListProgress) {
        // Arguments are stored out of order: the RecyclerView goes to listHolder, the second
        // SwipeRefreshLayout to emptyStateText and the MaterialTextView to the recyclerView field.
        this.variant = 7;
        this.root = swipeRefreshLayout;
        this.iconView = appCompatImageView;
        this.listHolder = recyclerView;
        this.emptyStateText = swipeRefreshLayout2;
        this.recyclerView = materialTextView;
        this.progressView = waitListProgress;
    }

    public StudentNotesFragmentBinding(SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, AppCompatTextView appCompatTextView, WaitListProgress waitListProgress) {
        // The SwipeRefreshLayout is kept in listHolder and the ConstraintLayout in root, which is
        // why getRoot's case 6 reads listHolder.
        this.variant = 6;
        this.listHolder = swipeRefreshLayout;
        this.root = constraintLayout;
        this.iconView = recyclerView;
        this.recyclerView = swipeRefreshLayout2;
        this.emptyStateText = appCompatTextView;
        this.progressView = waitListProgress;
    }

    public StudentNotesFragmentBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, TextInputEditText textInputEditText, RecyclerView recyclerView, TextInputLayout textInputLayout, TextView textView, TextView textView2) {
        // Variant 9 falls to getRoot's default case, which casts to NestedScrollView.
        this.variant = 9;
        this.root = nestedScrollView;
        this.listHolder = materialButton;
        this.iconView = textInputEditText;
        this.recyclerView = recyclerView;
        this.emptyStateText = textInputLayout;
        this.progressView = textView;
    }

    public static StudentNotesFragmentBinding inflateStudentNotes(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.student_notes_fragment, viewGroup, false);
        // i tracks the id being looked up, so the final exception names the first child whose
        // lookup returned null.
        int i = R.id.ivTranslatedByGoogle;
        AppCompatImageView appCompatImageView = (AppCompatImageView) c_2.t(R.id.ivTranslatedByGoogle, inflate);
        if (appCompatImageView != null) {
            i = R.id.rvStudentPbisNotes;
            RecyclerView recyclerView = (RecyclerView) c_2.t(R.id.rvStudentPbisNotes, inflate);
            if (recyclerView != null) {
                // The root is passed as both the first and fourth argument. In the result, root
                // and emptyStateText are therefore the same SwipeRefreshLayout, listHolder is the
                // RecyclerView and the recyclerView field is the no-notes text.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                i = R.id.tvNoNotesAdded;
                MaterialTextView materialTextView = (MaterialTextView) c_2.t(R.id.tvNoNotesAdded, inflate);
                if (materialTextView != null) {
                    i = R.id.wlpLoadingNotes;
                    WaitListProgress waitListProgress = (WaitListProgress) c_2.t(R.id.wlpLoadingNotes, inflate);
                    if (waitListProgress != null) {
                        return new StudentNotesFragmentBinding(swipeRefreshLayout, appCompatImageView, recyclerView, swipeRefreshLayout, materialTextView, waitListProgress);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The forms list row (forms_list_item): name, unseen marker, pending icon, close date, the clickable holder. */
    public static StudentNotesFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        View inflate = layoutInflater.inflate(R.layout.forms_list_item, viewGroup, false);
        // The layout is always inflated detached and then added by hand when attach is true, so
        // attach true requires a non-null viewGroup.
        if (attach) {
            viewGroup.addView(inflate);
        }
        ConstraintLayout holder = (ConstraintLayout) inflate;
        View icon = c_2.t(R.id.iv_form_pending, inflate);
        View closeDate = c_2.t(R.id.tv_form_close_date, inflate);
        // Only this lookup is cast, because the constructor's fifth parameter is a TextView; the
        // others are passed as plain Views.
        TextView unseen = (TextView) c_2.t(R.id.tv_form_unseen, inflate);
        View name = c_2.t(R.id.tv_form_name, inflate);
        if (icon != null && closeDate != null && unseen != null && name != null) {
            // Resulting slots: the holder fills both root and listHolder, the pending icon goes to
            // iconView, the close date to the recyclerView field, the unseen marker to
            // emptyStateText and the name to progressView. Variant 0 casts root to
            // ConstraintLayout.
            return new StudentNotesFragmentBinding(holder, holder, icon, closeDate, unseen, name, 0);
        }
        // Because the four results are checked together, this message cannot say which id was
        // missing, unlike inflateStudentNotes.
        throw new NullPointerException("Missing required view in forms_list_item");
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            case 6:
                // Variant 6 is the only one that reads its root from listHolder.
                return (SwipeRefreshLayout) this.listHolder;
            case 7:
                return (SwipeRefreshLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            default:
                return (NestedScrollView) this.root;
        }
    }
}
