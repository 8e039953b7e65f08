/*
 * Empty interface with no members, so implementers take on no contract.
 */
package app.staff;

public interface StaffActions {
}
