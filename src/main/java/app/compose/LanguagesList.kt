/*
 * Data holder for a Language list, compared and hashed by its items.
 */
package app.compose

data class LanguagesList(val items: List<app.chat.model.Language>)
