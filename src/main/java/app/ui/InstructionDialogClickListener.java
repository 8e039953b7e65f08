/*
 * Handles clicks for an InstructionDialog's two buttons: index 0 runs the primary action and any
 * other index runs the secondary one. Both then call f0 with two false arguments, so the action
 * always runs before f0.
 */
package app.ui;

import android.view.View;

import com.branelor.core.ui.InstructionDialog;

public final class InstructionDialogClickListener implements View.OnClickListener {
  public final int clickIndex;
  public final InstructionDialog dialog;

  public InstructionDialogClickListener(InstructionDialog dialog, int clickIndex) {
    this.clickIndex = clickIndex;
    this.dialog = dialog;
  }

  @Override 
  public final void onClick(View v) {
    InstructionDialog owner = this.dialog;
    switch (this.clickIndex) {
      case 0:
          owner.primaryAction.invoke();
          owner.f0(false, false);
          return;
      default:
          owner.secondaryAction.invoke();
          owner.f0(false, false);
          return;
    }
  }
}
