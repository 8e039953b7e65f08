/*
 * Click listener that runs its stored action on each click; both index branches invoke the same
 * action, so index has no effect on what happens.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener implements View.OnClickListener {
  public final int index;
  public final Function0 action;

  public ToolbarClickListener(Function0 action, int index) {
    this.index = index;
    this.action = action;
  }

  @Override 
  public final void onClick(View v) {
    Function0 func = this.action;
    if (this.index == 0) {
      func.invoke();
    } else {
      func.invoke();
    }
  }
}
