// Stands in for Firebase Crashlytics' FileStore (firebase-crashlytics is not served; see zi/Crashlytics.kt):
// the directory the SDK keeps its files (cached settings among them) in.
package persistence

import java.io.File

class FileStore(@JvmField val rootDir: File)
