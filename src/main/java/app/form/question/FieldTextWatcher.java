/*
 * Keeps a form answer in step with an edit field. After every text change it reads the field's
 * text. If the text is empty, it removes the question's answer from the view model; otherwise it
 * saves a new AnswerUI holding the text under the question's id. The kind value picks a switch
 * branch in each callback, but every branch of afterTextChanged runs the same steps and the other
 * two callbacks return at once, so behavior does not depend on kind. The view model is reached
 * through the owning adapter on each call.
 */
package app.form.question;

import android.text.Editable;
import android.text.TextWatcher;

import app.survey.ui2.AnswerAttributesUI;
import app.survey.ui2.AnswerUI;
import app.survey.ui2.QuestionUI;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Selects the switch branch in every callback; 0, 1, 2 and any other value all lead to
     * identical code.
     */
    public final int kind;
    public final QuestionUI item;
    public final QuestionFormAdapter owner;

    /**
     * Arguments arrive as adapter, question, kind. The adapter's viewModel is read on each edit,
     * not here.
     */
    public FieldTextWatcher(QuestionFormAdapter questionFormAdapter, QuestionUI questionUI, int i) {
        this.kind = i;
        this.owner = questionFormAdapter;
        this.item = questionUI;
    }

    private final void onEditStepA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditStepH(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // String.valueOf on a null Editable yields the four-character text "null", which
                // would be saved rather than removed.
                String string = String.valueOf(editable);
                int length = string.length();
                QuestionUI questionUI = this.item;
                QuestionFormAdapter questionFormAdapter = this.owner;
                String str = questionUI.getId();
                FormViewModel formViewModel = questionFormAdapter.viewModel;
                // Clearing the field deletes the stored answer instead of saving an empty string.
                // Typing "a" gives length 1 and goes to the save branch.
                if (length == 0) {
                    formViewModel.removeAnswer(str);
                    return;
                } else {
                    // The answer carries the question id and the full current text; the third
                    // value and all four attribute values are empty strings.
                    formViewModel.saveAnswer(new AnswerUI(str, string, "", new AnswerAttributesUI("", "", "", "")));
                    return;
                }
            case 1:
                String string2 = String.valueOf(editable);
                int length2 = string2.length();
                QuestionUI questionUI2 = this.item;
                QuestionFormAdapter questionFormAdapter2 = this.owner;
                String str2 = questionUI2.getId();
                FormViewModel formViewModel2 = questionFormAdapter2.viewModel;
                if (length2 == 0) {
                    formViewModel2.removeAnswer(str2);
                    return;
                } else {
                    formViewModel2.saveAnswer(new AnswerUI(str2, string2, "", new AnswerAttributesUI("", "", "", "")));
                    return;
                }
            case 2:
                String string3 = String.valueOf(editable);
                int length3 = string3.length();
                QuestionUI questionUI3 = this.item;
                QuestionFormAdapter questionFormAdapter3 = this.owner;
                String str3 = questionUI3.getId();
                FormViewModel formViewModel3 = questionFormAdapter3.viewModel;
                if (length3 == 0) {
                    formViewModel3.removeAnswer(str3);
                    return;
                } else {
                    formViewModel3.saveAnswer(new AnswerUI(str3, string3, "", new AnswerAttributesUI("", "", "", "")));
                    return;
                }
            default:
                String string4 = String.valueOf(editable);
                int length4 = string4.length();
                QuestionUI questionUI4 = this.item;
                QuestionFormAdapter questionFormAdapter4 = this.owner;
                String str4 = questionUI4.getId();
                FormViewModel formViewModel4 = questionFormAdapter4.viewModel;
                if (length4 == 0) {
                    formViewModel4.removeAnswer(str4);
                    return;
                } else {
                    formViewModel4.saveAnswer(new AnswerUI(str4, string4, "", new AnswerAttributesUI("", "", "", "")));
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Nothing happens before a change for any kind; only afterTextChanged acts.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Ignored for every kind, so the per-keystroke ranges are not used; the full text is read
        // later in afterTextChanged.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
