/*
 * Zero-argument action on a StaffFragment chosen by actionType. 0 returns a new StaffAdapter over
 * the fragment's view model. 1 passes a SelectedItemIdFinder with no chosen item, along with the
 * view model's scope. Any other value switches the notifications view model to the top-header news
 * section.
 */
package app.staff;

import androidx.lifecycle.ViewModelKt;

import app.ui.NewsSection;
import app.ui.NotificationsViewModel;
import com.branelor.media.staff.ui.StaffFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StaffFragmentAction implements Function0 {
  public final int actionType;
  public final StaffFragment parentFragment;

  public StaffFragmentAction(StaffFragment fragment, int type){
    actionType = type;
    parentFragment = fragment;
  }

  @Override
  public final Object invoke(){
    switch(actionType) {
      case 0: {
        StaffViewModel vm = parentFragment.getViewModel();
        return new StaffAdapter(vm);
      }
      case 1: {
        StaffViewModel vm = parentFragment.getViewModel();
        // With a null choice the finder cannot match, so when it runs it writes null to the
        // selected school.
        em.z_2.u(
          ViewModelKt.getViewModelScope(vm), null, null,
          new SelectedItemIdFinder(vm, null, null), 3);
        return Unit.INSTANCE;
      }
      default: {
        NewsSection section = NewsSection.TOP_HEADER;
        ((NotificationsViewModel) this.parentFragment.notificationsViewModel.getValue())
          .setSource(section);
        return Unit.INSTANCE;
      }
    }
  }
}
