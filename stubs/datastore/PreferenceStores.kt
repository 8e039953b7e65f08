// Stands in for the parts of androidx.datastore that the release build merged or renamed, as
// app.auth.countryselector.AppUtils.createDataStore (PreferenceDataStoreFactory.create) calls them:
// the migrations' init task (DataMigrationInitializer.getInitializer) and the single-process data store of the
// preferences file (DataStoreImpl over OkioStorage with the preferences serializer). Hand on to androidx.datastore.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import java.io.File
import kotlin.coroutines.Continuation

/** The init task that runs the [migrations] on the data store's first read. */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
fun MigrationInitializer(migrations: List<*>, completion: Continuation<*>?): suspend (InitializerApi<Preferences>) -> Unit =
    DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Preferences>>)

/** The preferences data store of the file [produceFile] gives (checked for its extension by the caller's lambda). */
@Suppress("FunctionName")
fun SingleProcessStore(
    produceFile: () -> Any?,
    initTasks: List<suspend (InitializerApi<Preferences>) -> Unit>,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    scope: CoroutineScope,
): DataStore<Preferences> = DataStoreImpl(
    OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) { (produceFile() as File).absoluteFile.toOkioPath() },
    initTasks,
    corruptionHandler ?: NoOpCorruptionHandler(),
    scope,
)
