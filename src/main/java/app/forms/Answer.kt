package app.forms

/** An answer to one element of a form (v2), as sent with SubmitFormV2Body; one subclass per element type. */
sealed class Answer
