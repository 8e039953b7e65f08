/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.listeners;

public interface Token {
}
