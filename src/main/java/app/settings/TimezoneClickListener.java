/*
 * Handles clicks on the timezone list screen in one of two ways, chosen by the index given at
 * construction. Index 0 navigates up. Any other index saves the first selected timezone through
 * the fragment's view model.
 */
package app.settings;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.util.BooleanUtils;
import androidx.lifecycle.ViewModelKt;
import app.settings.TimezoneItem;

import com.branelor.media.settings.ui.TimezoneListFragment;

import java.util.List;

public final class TimezoneClickListener implements View.OnClickListener {

    public final int index;
    public final TimezoneListFragment fragment;

    public TimezoneClickListener(TimezoneListFragment timezoneListFragment, int index) {
        this.index = index;
        this.fragment = timezoneListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: a listener built with index 1 and a selection of [A, B] saves A. With index 1
        // and a null or empty selection, the click does nothing.
        switch (this.index) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                TimezoneListFragment timezoneFragment = this.fragment;
                TimezoneListViewModel timezoneViewModel = timezoneFragment.getViewModel();
                List list = (List) timezoneViewModel.getSelectedTimeZoneView().getValue();
                List list2;
                TimezoneItem firstTimeZone;
                // Reads getSelectedTimeZoneView twice. The emptiness check uses the first read,
                // and firstOrNull runs on the second.
                if (BooleanUtils.orFalse(list != null ? Boolean.valueOf(!list.isEmpty()) : null) && (list2 = (List) timezoneViewModel.getSelectedTimeZoneView().getValue()) != null && (firstTimeZone = (TimezoneItem) kotlin.collections.CollectionsKt.firstOrNull(list2)) != null) {
                    String walletId = firstTimeZone.timeZoneId;
                    timezoneViewModel.saveSelectedTimeZone(firstTimeZone); // SaveTimezoneCoroutine: saves the zone, then closes
                }
                return;
        }
    }
}
