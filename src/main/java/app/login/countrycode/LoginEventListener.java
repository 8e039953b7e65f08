/*
 * Declares an empty listener interface with no methods, so implementers gain only the type.
 */
package app.login.countrycode;

public interface LoginEventListener {
}
