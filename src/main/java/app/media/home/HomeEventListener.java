/*
 * Empty interface; implementing it adds no methods or obligations.
 */
package app.media.home;

public interface HomeEventListener {}
