package app.auth.countryselector

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** The application of a context, as Hilt resolves it (AuthModule.provideApplication). */
object ApplicationResolver {

    @JvmStatic
    fun resolveApplication(context: Context): Application = Contexts.getApplication(context)

    fun applicationOf(context: Context): Application = resolveApplication(context) // as ProviderFactory 70 calls it
}
