/*
 * Groups one form id with its FormData entries and a map from string keys to Included values.
 */
package app.elements

data class FormElement(
    val formID: String,
    val data: List<FormData>,
    val included: Map<String, Included>
)
