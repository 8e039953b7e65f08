/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.form.question;

public interface Marker {
}
