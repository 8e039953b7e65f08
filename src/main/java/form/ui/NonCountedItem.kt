package form.ui

/**
 * Marks a form list item that is shown among the questions but is not a question itself
 * (section headers, descriptions...), so it is left out of the "question X of N" count.
 */
interface NonCountedItem
