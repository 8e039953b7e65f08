package app.keyvalue

import app.preferences.PreferencesStore

/**
 * Holds the key-value data source.
 */
class KeyValueHolder(
  val keyValueDataSource: PreferencesStore
)
