/*
 * Declares no methods, so it acts purely as a type tag.
 */
package app.forms.callbacks;

public interface QuestionListener {
}
