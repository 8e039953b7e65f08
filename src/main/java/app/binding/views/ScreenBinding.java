/*
 * Binds one of nine layouts: each constructor sets variant from 0 to 8 and stores its views under
 * shared generic field names, so what a field holds depends on the variant. Field types are the
 * widest type the variants share, and holder is Object because variant 0 stores an ErrorBinding
 * there. getRoot always returns root. The named getters cast fields to the types of one layout,
 * and the static inflate builds variant 7 from the schools menu sheet. Calling a getter on a
 * binding of another variant can throw ClassCastException.
 */
package app.binding.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.core.ui.customviews.WaitProgress;
import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import bindings.ErrorBinding;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    /**
     * ViewGroup covers every root the constructors take: ConstraintLayout, MaterialCardView or
     * CoordinatorLayout.
     */
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /**
     * TextView covers every variant: an AppCompatTextView in variants 0, 1 and 3 to 6, an
     * ExtendedFloatingActionButton in 2, a TextInputEditText in 7 and a MaterialButton in 8.
     */
    public final TextView titleView;
    /**
     * Object because variant 0 stores an ErrorBinding here while the others store views: a
     * TimeAgo, an ImageView, text views, a WaitProgress, a RecyclerView or an image crop view.
     */
    public final Object holder;
    public final View extraView;
    public final View footerView;
    /**
     * Holds a text view in variants 0 to 7 and a MaterialToolbar in variant 8; none of the shown
     * constructors put a list here.
     */
    public final View listView;

    /**
     * Variant 0 combines a dropdown text field with a RecyclerView list and keeps an ErrorBinding
     * in holder.
     */
    public ScreenBinding(ConstraintLayout root, LinearLayout firstView, AutoCompleteTextView secondView, TextInputLayout thirdView, RecyclerView fourthView, AppCompatTextView titleView, ErrorBinding holder, View extraView, TextView footerView, TextView listView) {
        this.variant = 0;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.titleView = titleView;
        this.holder = holder;
        this.extraView = extraView;
        this.footerView = footerView;
        this.listView = listView;
    }

    /**
     * Variant 1 roots at a card with three Chips, an image in fourthView and a TimeAgo in holder.
     */
    public ScreenBinding(MaterialCardView root, Chip firstView, Chip secondView, Chip thirdView, AppCompatImageView fourthView, TextView footerView, AppCompatTextView titleView, TextView listView, View extraView, TimeAgo holder) {
        this.variant = 1;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.listView = listView;
        this.extraView = extraView;
        this.holder = holder;
    }

    /**
     * Variant 2 roots at a CoordinatorLayout with an app bar, a CalendarView in thirdView, a list
     * inside a SwipeRefreshLayout and an extended floating action button in titleView.
     */
    public ScreenBinding(CoordinatorLayout root, AppBarLayout firstView, CoordinatorLayout secondView, CalendarView thirdView, ExtendedFloatingActionButton titleView, ImageView holder, RecyclerView fourthView, SwipeRefreshLayout extraView, SectionMaterialToolbar footerView, MaterialTextView listView) {
        this.variant = 2;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleView = titleView;
        this.holder = holder;
        this.fourthView = fourthView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.listView = listView;
    }

    // The note sheet's: its send button (NoteReplyClickListener mode 0) is firstView, its cancel button secondView
    public ScreenBinding(CoordinatorLayout root, MaterialButton secondView, MaterialButton firstView, TextInputEditText fourthView, View extraView, TextInputLayout thirdView, TextView footerView, TextView listView, AppCompatTextView titleView, TextView holder) {
        // The parameter order swaps the buttons: the first MaterialButton argument goes to
        // secondView and the second to firstView.
        this.variant = 3;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.extraView = extraView;
        this.thirdView = thirdView;
        this.footerView = footerView;
        this.listView = listView;
        this.titleView = titleView;
        this.holder = holder;
    }

    /**
     * Variant 4 pairs a Slider in firstView with seven AppCompatTextViews.
     */
    public ScreenBinding(ConstraintLayout root, Slider firstView, AppCompatTextView titleView, AppCompatTextView secondView, AppCompatTextView thirdView, AppCompatTextView fourthView, AppCompatTextView holder, AppCompatTextView footerView, AppCompatTextView listView, View extraView) {
        this.variant = 4;
        this.root = root;
        this.firstView = firstView;
        this.titleView = titleView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.holder = holder;
        this.footerView = footerView;
        this.listView = listView;
        this.extraView = extraView;
    }

    /**
     * Variant 5 has a checked text view, a RadioGroup and the RecyclerView in fourthView that
     * getOptionsList returns.
     */
    public ScreenBinding(ConstraintLayout root, AppCompatCheckedTextView firstView, RadioGroup secondView, RecyclerView fourthView, AppCompatTextView titleView, AppCompatTextView thirdView, AppCompatTextView holder, AppCompatTextView footerView, AppCompatTextView listView, View extraView) {
        this.variant = 5;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.titleView = titleView;
        this.thirdView = thirdView;
        this.holder = holder;
        this.footerView = footerView;
        this.listView = listView;
        this.extraView = extraView;
    }

    /**
     * Variant 6 has a NestedScrollView in thirdView and a RecyclerView in fourthView, the two
     * views the scroll and question getters return.
     */
    public ScreenBinding(ConstraintLayout root, MaterialButton firstView, CardView secondView, NestedScrollView thirdView, WaitProgress holder, RecyclerView fourthView, MaterialToolbar extraView, ExpandableTextView listView, AppCompatTextView titleView, TextView footerView) {
        this.variant = 6;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.holder = holder;
        this.fourthView = fourthView;
        this.extraView = extraView;
        this.listView = listView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    /**
     * Variant 7, the constructor inflate uses: three MaterialButtons, a search field in titleView,
     * two RecyclerViews in fourthView and holder, and a FloatingActionButton in extraView.
     */
    public ScreenBinding(ConstraintLayout root, MaterialButton firstView, MaterialButton secondView, MaterialButton thirdView, TextInputEditText titleView, RecyclerView fourthView, RecyclerView holder, FloatingActionButton extraView, TextView footerView, TextView listView) {
        this.variant = 7;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleView = titleView;
        this.fourthView = fourthView;
        this.holder = holder;
        this.extraView = extraView;
        this.footerView = footerView;
        this.listView = listView;
    }

    /**
     * Variant 8 holds an image crop view in holder, a toolbar in listView and three
     * MaterialButtons, with titleView taking the third.
     */
    public ScreenBinding(CoordinatorLayout root, MaterialButton firstView, MaterialButton secondView, MaterialButton titleView, CropImageView holder, RecyclerView fourthView, TextInputEditText extraView, TextInputLayout thirdView, MaterialToolbar listView, TextView footerView) {
        this.variant = 8;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleView = titleView;
        this.holder = holder;
        this.fourthView = fourthView;
        this.extraView = extraView;
        this.thirdView = thirdView;
        this.listView = listView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        // Any out-of-range variant reaches default, which shares case 0; all nine cases return
        // root, so the variant never changes the root view.
        switch (variant) {
            default:
            case 0: {
                return root;
            }

            case 1: {
                return root;
            }

            case 2: {
                return root;
            }

            case 3: {
                return root;
            }

            case 4: {
                return root;
            }

            case 5: {
                return root;
            }

            case 6: {
                return root;
            }

            case 7: {
                return root;
            }

            case 8: {
                return root;
            }
        }
    }

    // The form details' scroll view and question list (variant 6), as AppController case 5 scrolls them.
    public final View getScrollView() { return thirdView; }
    /**
     * Like getScrollView, this and getOptionsList below return fourthView uncast, so on another
     * variant they return whatever was stored there: a RecyclerView in variants 0, 2 and 5 to 8,
     * but an image in variant 1 and a text field in variant 3.
     */
    public final View getQuestionsList() { return fourthView; }

    // The single choice question's dropdown options (QuestionFormAdapter, ActionClickListener case 28).
    public final View getOptionsList() { return fourthView; }

    // The schools menu's sheet (SchoolsMenuBottomSheetDialog): layout schools_menu_bottom_sheet, variant 7.
    public static ScreenBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent can still supply layout parameters, then
        // added only when asked, which needs a non-null parent; the top view must be a
        // ConstraintLayout.
        View v = inflater.inflate(com.branelor.chippewahillsmi.R.layout.schools_menu_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(v);
        // findViewById is generic, so the casts on subscribe_elements and tv_no_results are what
        // rule out the variant 0, 4, 5 and 6 constructors and select variant 7. The ids map by
        // position to firstView, secondView, thirdView, titleView, fourthView, holder, extraView,
        // footerView and listView. Unlike required in the list screen binding, these lookups are
        // not checked, so a missing id stores null.
        return new ScreenBinding((ConstraintLayout) v, v.findViewById(com.branelor.chippewahillsmi.R.id.btn_cancel),
                v.findViewById(com.branelor.chippewahillsmi.R.id.btn_done), v.findViewById(com.branelor.chippewahillsmi.R.id.btn_secondary),
                v.findViewById(com.branelor.chippewahillsmi.R.id.et_search), v.findViewById(com.branelor.chippewahillsmi.R.id.school_elements),
                (RecyclerView) v.findViewById(com.branelor.chippewahillsmi.R.id.subscribe_elements), v.findViewById(com.branelor.chippewahillsmi.R.id.subscribe_schools_button),
                v.findViewById(com.branelor.chippewahillsmi.R.id.tv_all_schools), (TextView) v.findViewById(com.branelor.chippewahillsmi.R.id.tv_no_results));
    }
    // Its views by their ids (AnimatorUpdateHandler reads the subscribe button as actionButton).
    public MaterialButton getBtnCancel() { return (MaterialButton) firstView; }
    /**
     * btn_done sits in secondView because it is the second MaterialButton argument of the variant
     * 7 constructor.
     */
    public MaterialButton getBtnDone() { return (MaterialButton) secondView; }
    /**
     * Cast only where thirdView holds a MaterialButton; on variant 6, for example, thirdView is a
     * NestedScrollView and this throws ClassCastException.
     */
    public MaterialButton getBtnSecondary() { return (MaterialButton) thirdView; }
    /**
     * Only variant 7 passes a TextInputEditText as titleView, so this cast holds only for bindings
     * built by inflate or that constructor.
     */
    public TextInputEditText getEtSearch() { return (TextInputEditText) titleView; }
    public RecyclerView getSchoolElements() { return (RecyclerView) fourthView; }
    /**
     * On variant 0, holder is an ErrorBinding, so this cast throws ClassCastException; on variant
     * 7 it is the subscribe_elements list.
     */
    public RecyclerView getSubscribeElements() { return (RecyclerView) holder; }
    /**
     * extraView is a FloatingActionButton only in variant 7; in variant 2 it is a
     * SwipeRefreshLayout and the cast fails.
     */
    public FloatingActionButton getSubscribeSchoolsButton() { return (FloatingActionButton) extraView; }
    public FloatingActionButton getActionButton() { return (FloatingActionButton) extraView; }
    /**
     * These text views came from unchecked findViewById calls in inflate, so either can be null if
     * the layout lacks that id.
     */
    public TextView getTvAllSchools() { return (TextView) footerView; }
    public TextView getTvNoResults() { return (TextView) listView; }
}
