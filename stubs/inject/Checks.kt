// Stand-in for dagger.internal.Preconditions (checkNotNullFromProvides) under the name the release build gave it
// (inject.Checks, member requireProvided); hands on to Preconditions.
package inject

import dagger.internal.Preconditions

object Checks {
    @JvmStatic
    fun <T : Any> requireProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!
}
