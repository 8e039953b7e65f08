// Stand in for the Google data transport runtime's uploader and work initializer factories
// (transport-runtime, not on the app's classpath): they hand back the parts they are built from;
// nothing is uploaded.
package upload

import inject.ValueProvider

class UploaderFactory(vararg parts: ValueProvider) : ValueProvider {
    private val parts = parts.toList()

    override fun get(): Any? = parts.map { it.get() }
}

class WorkInitializerFactory(vararg parts: ValueProvider) : ValueProvider {
    private val parts = parts.toList()

    override fun get(): Any? = parts.map { it.get() }
}
