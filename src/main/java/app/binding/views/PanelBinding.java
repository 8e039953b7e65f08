/*
 * Binds one of three panel layouts: each constructor sets its own variant number and stores that
 * layout's views under shared field names whose types differ by variant. Fields whose type changes
 * across variants are declared as View, or as Object for holder, which takes an ErrorBinding in
 * variants 0 and 1 but a text view in variant 2. getRoot returns root in every variant.
 */
package app.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.calendar.ui.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindings.ErrorBinding;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    /**
     * Typed View because it holds a MaterialButton in variant 1, a TextInputLayout in variant 0
     * and an AppCompatTextView in variant 2.
     */
    public final View weekView;
    public final View button;
    public final TextView dayView;
    public final View fab;
    public final View subtitleView;
    /**
     * TextView fits all three variants: a TextInputEditText in variants 0 and 1 and an
     * AppCompatTextView in variant 2.
     */
    public final TextView titleView;
    public final AppCompatTextView dateView;
    /**
     * Object, not View, because variants 0 and 1 store an ErrorBinding here and variant 2 stores a
     * text view; readers must check variant before casting.
     */
    public final Object holder;
    public final View headerView;
    public final View footerView;
    public final TextView monthView;

    /**
     * Although it comes first, this constructor sets variant 1; it differs from variant 0 in
     * taking a MaterialButton as weekView and a plain TextView as monthView.
     */
    public PanelBinding(ConstraintLayout root, MaterialButton weekView, ConstraintLayout button, TextView dayView, TextInputLayout fab, View subtitleView, TextInputEditText titleView, AppCompatTextView dateView, ErrorBinding holder, View headerView, TextView footerView, TextView monthView) {
        this.variant = 1;
        this.root = root;
        this.weekView = weekView;
        this.button = button;
        this.dayView = dayView;
        this.fab = fab;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.holder = holder;
        this.headerView = headerView;
        this.footerView = footerView;
        this.monthView = monthView;
    }

    /**
     * Variant 0 carries two TextInputLayouts (fab, weekView) and two TextInputEditTexts
     * (titleView, monthView).
     */
    public PanelBinding(ConstraintLayout root, ConstraintLayout button, TextInputLayout fab, TextInputEditText titleView, View subtitleView, AppCompatTextView dateView, ErrorBinding holder, View headerView, TextInputLayout weekView, TextInputEditText monthView, TextView dayView, TextView footerView) {
        this.variant = 0;
        this.root = root;
        this.button = button;
        this.fab = fab;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.holder = holder;
        this.headerView = headerView;
        this.weekView = weekView;
        this.monthView = monthView;
        this.dayView = dayView;
        this.footerView = footerView;
    }

    /**
     * Variant 2 roots at a CalendarView, which the root field accepts only because CalendarView is
     * a ConstraintLayout subclass; footerView is a ViewPager2 here and most other fields are
     * AppCompatTextViews.
     */
    public PanelBinding(CalendarView root, MaterialButton button, FloatingActionButton fab, AppCompatTextView dateView, AppCompatTextView weekView, AppCompatTextView titleView, AppCompatTextView monthView, AppCompatTextView subtitleView, AppCompatTextView headerView, AppCompatTextView holder, AppCompatTextView dayView, ViewPager2 footerView) {
        this.variant = 2;
        this.root = root;
        this.button = button;
        this.fab = fab;
        this.dateView = dateView;
        this.weekView = weekView;
        this.titleView = titleView;
        this.monthView = monthView;
        this.subtitleView = subtitleView;
        this.headerView = headerView;
        this.holder = holder;
        this.dayView = dayView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        // Every case, including any out-of-range variant through default, returns root, so the
        // variant never changes the root view.
        switch (variant) {
            case 0: {
                return root;
            }

            case 1: {
                return root;
            }

            default:
            case 2: {
                return root;
            }
        }
    }
}
