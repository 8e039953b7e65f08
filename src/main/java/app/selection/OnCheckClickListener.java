package app.selection;

import android.view.View;

import form.ui.AnswerOption;

public final class OnCheckClickListener implements View.OnClickListener {
   public final int variant;
   public final MultipleSelectionAdapter holder;
   public final AnswerOption item;

   public OnCheckClickListener(MultipleSelectionAdapter multipleSelectionAdapter, AnswerOption answerOption, int variant) {
      this.variant = variant;
      this.holder = multipleSelectionAdapter;
      this.item = answerOption;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
         case 0:
            this.holder.itemClick.invoke(this.item);
            break;
         default:
            this.holder.itemClick.invoke(this.item);
      }

   }
}
