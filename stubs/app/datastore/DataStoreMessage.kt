// Points the release build's names for DataStore's internal actor message and store states at the library's
// classes (androidx.datastore.core: Message, State, Data, UnInitialized, ReadException, Final), whatever
// their data type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.datastore

typealias DataStoreMessage = androidx.datastore.core.Message<*>

typealias DataStoreState = androidx.datastore.core.State<*>

typealias DataValue = androidx.datastore.core.Data<*>

typealias EmptyState = androidx.datastore.core.UnInitialized

typealias ReadFailure = androidx.datastore.core.ReadException<*>

typealias WriteFailure = androidx.datastore.core.Final<*>
