/*
 * Immutable holder of one question index, without equality or hashing overrides.
 */
package app.forms.callbacks;

public final class EmailQuestionIndex {
    public final int index;

    public EmailQuestionIndex(int i) {
        this.index = i;
    }
}
