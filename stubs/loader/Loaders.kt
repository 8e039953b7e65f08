// Stand in for Glide's model loader registration that R8 merged into app.memory.ApplicationComponent
// (its `build(registry)` is ModelLoaderFactory.build): ModelLoader (Loader), ModelLoaderFactory
// (LoaderFactory), MultiModelLoaderFactory (LoaderRegistry), and the package-private DirectResourceLoader
// (ResourceIdLoader) and ResourceUriLoader (UriResourceLoader). They hold what they are built from;
// Glide itself (served) registers its own loaders.
package loader

import android.content.Context

interface Loader

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): Loader
}

/** Loads resource ids: through [opener] (a resource opener or the loader for the data class). */
class ResourceIdLoader(@JvmField val context: Context, @JvmField val opener: Any?) : Loader

/** Loads android.resource URIs; [kind] 0 input streams, 1 file descriptors, 2 drawables. */
class UriResourceLoader(@JvmField val context: Context, @JvmField val kind: Int) : Loader
