/*
 * Outer submit body: the answer data and a viewedAt string.
 */
package app.forms

data class SubmitFormV2Body(
    val submitFormV2BodyData: SubmitFormV2BodyData,
    val viewedAt: String,
)
