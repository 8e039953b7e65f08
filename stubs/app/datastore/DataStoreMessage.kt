// Points the release build's name for DataStore's actor message at androidx.datastore.core.Message (a
// library-internal class), whatever its data type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.datastore

typealias DataStoreMessage = androidx.datastore.core.Message<*>
