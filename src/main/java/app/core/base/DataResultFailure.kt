/*
 * Wraps a failure value of any type F as a DataResult; equality compares only that value.
 */
package app.core.base

data class DataResultFailure<F>(val failure: F) : DataResult()
