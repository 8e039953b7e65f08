/*
 * Acts as a PermissionDialog's button callback as a Function0: index 0 runs the primary action and
 * any other index runs the secondary one. Either way f0 is then called with two false arguments
 * and Unit is returned.
 */
package app.ui;

import com.branelor.core.ui.PermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogAction implements Function0 {
  public final int index;
  public final PermissionDialog dialog;

  public PermissionDialogAction(PermissionDialog dialog, int index) {
    this.index = index;
    this.dialog = dialog;
  }

  @Override 
  public final Object invoke() {
    switch (this.index) {
        case 0:
            PermissionDialog owner = this.dialog;
            owner.primaryAction.invoke();
            owner.f0(false, false);
            return Unit.INSTANCE;
        default:
            PermissionDialog owner2 = this.dialog;
            owner2.secondaryAction.invoke();
            owner2.f0(false, false);
            return Unit.INSTANCE;
    }
  }
}
