/*
 * Marker interface with no members, implemented by page events such as OnPageSelected.
 */
package app.media.pages;

public interface PagesEvent {}
