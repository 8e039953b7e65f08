// Stands in for the name storage.CorruptionHandler the sources give androidx.datastore's corruption handler of a
// preferences file (ReplaceFileCorruptionHandler<Preferences>).
package storage

typealias CorruptionHandler = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
