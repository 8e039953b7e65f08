/*
 * Empty interface with no methods; it only marks implementing types.
 */
package app.forms.callbacks;

public interface QuestionMarker {
}
