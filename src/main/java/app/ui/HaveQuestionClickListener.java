/*
 * One click listener class serves several buttons of a HaveQuestionView, chosen by mode: 0 and 1
 * both toggle the question form, and any other value sends the question.
 */
package app.ui;

import android.view.View;

import com.branelor.core.ui.HaveQuestionView;

public final class HaveQuestionClickListener implements View.OnClickListener {
  public final int mode;
  public final HaveQuestionView view;

  public HaveQuestionClickListener(HaveQuestionView view, int mode) {
    this.mode = mode;
    this.view = view;
  }

  @Override 
  public final void onClick(View v) {
    HaveQuestionView owner = this.view;
    switch (this.mode) {
      case 0:
          owner.toggleQuestionForm(); 
          return;
      case 1:
          owner.toggleQuestionForm(); 
          return;
      // Every mode other than 0 and 1, including negative values, sends the question.
      default:
          HaveQuestionView.sendQuestion(owner); 
          return;
    }
  }
}
