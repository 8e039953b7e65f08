/*
 * Wraps a success value of any type T as a DataResult; equality compares only that value.
 */
package app.core.base

data class DataResultSuccess<T>(val data: T) : DataResult()
