/*
 * Checked-change listener whose kind picks one of two behaviours. Kind 0 keeps a multi-select form
 * field's list of chosen item names in step with its checkboxes and fades in that list,
 * comma-joined, or the field description when nothing is chosen. Any other kind acts only on
 * unchecking: it collects the favourite schools from the view model's schools flow and, if there
 * are any, resets the holder's primary checkbox to the target school's favourite flag.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import forms.models.FormField;
import forms.models.FormItem;
import kotlinx.coroutines.flow.StateFlow;
import school.School;
import app.utils.StringUtils;
import app.organization.events.SchoolsMenuViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SelectionChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the form case and anything else the schools case; it also decides how source and
     * target are cast.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public SelectionChangeListener(int type, Object sourceObj, Object targetObj) {
        kind = type;
        source = sourceObj;
        target = targetObj;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton button,
            boolean checked
    ) {
        switch (kind) {
            case 0: {
                String selected = ((FormItem) target).getName();
                CheckboxSelectionCallback holder = (CheckboxSelectionCallback) source;

                // The list is changed in place, so the selection kept in the holder's field is
                // updated directly.
                ArrayList<String> selectionList = (ArrayList<String>) holder.field;

                if (checked) selectionList.add(selected);
                else selectionList.remove(selected);

                Animation animation = AnimationUtils.loadAnimation(
                        ((FormViewBuilder) holder.formBuilder).getContext(),
                        android.R.anim.fade_in
                );

                // For example, checking A then B shows "A, B"; unchecking A shows "B"; unchecking
                // B empties the list, so the description returns.
                if (selectionList.size() > 0) {
                    ((TextView) holder.view)
                            .setText(android.text.TextUtils.join(", ", selectionList));
                } else {
                    ((TextView) holder.view)
                            .setText(((FormField) holder.formField).getDescription());
                }

                ((TextView) holder.view).startAnimation(animation);
                break;
            }

            default: {
                // Checking a box in this branch does nothing.
                if (!checked) {
                    SchoolsMenuViewHolder holder = (SchoolsMenuViewHolder) source;
                    Iterable allSchools = (Iterable) ((StateFlow) holder.viewModel.getSchoolsFlow()).getValue();

                    List<School> favoriteSchools = new ArrayList<>();
                    for (Object schoolItem : allSchools) {
                        School school = (School) schoolItem;
                        if (school.isFavourite()) favoriteSchools.add(school);
                    }

                    if (StringUtils.hasItems(favoriteSchools)) {
                        ((MaterialCheckBox) holder.binding.primaryView).setChecked(((School) target).isFavourite());
                    }
                }
                break;
            }
        }
    }
}
