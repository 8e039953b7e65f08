/*
 * Declares a member-less interface, so implementing it adds a type and no methods.
 */
package app.classwork.assignments;

public interface EmptyContract {

}
