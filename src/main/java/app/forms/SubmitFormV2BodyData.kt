/*
 * Middle layer of the submit body, wrapping only the answer attributes.
 */
package app.forms

data class SubmitFormV2BodyData(
    val submitFormV2BodyDataAttributes: SubmitFormV2BodyDataAttributes,
)
