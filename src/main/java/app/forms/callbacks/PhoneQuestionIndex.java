/*
 * Immutable holder of one int question index; equality stays identity-based.
 */
package app.forms.callbacks;

public final class PhoneQuestionIndex {
    public final int index;

    public PhoneQuestionIndex(int i) {
        this.index = i;
    }
}
