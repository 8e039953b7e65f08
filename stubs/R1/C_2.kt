// Stands in for DataStore's FileStorage as the release build reads it (androidx.datastore.core.FileStorage:
// produceFile is private there): the producer of the store's file (a), and the guard against two stores on
// one file, handed on to the library's own set of active files and its lock (i, j).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R1

import androidx.datastore.core.FileStorage
import java.io.File

class C_2(@JvmField val a: () -> File) {
    companion object {
        @JvmStatic
        val i: MutableSet<String>
            get() = FileStorage.activeFiles

        @JvmStatic
        val j: Any
            get() = FileStorage.activeFilesLock
    }
}
