package app.login

import app.model3.Ward
import app.schedule.ClassInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * One of the sign-in's parallel loads (LoginAccessResolver, for a guardian): the classes of [ward], kept under the
 * ward's user id in ClassesViewModel.classesByWard; null (and nothing kept) when they can't be loaded.
 */
class LoadWardClassesTask(
    private val dependencies: AccessDependencies,
    private val ward: Ward,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<ClassInfo>? {

    override suspend fun invoke(scope: CoroutineScope): List<ClassInfo>? {
        val classes = dependencies.classesRepository.fetchClasses(ward.userId) ?: return null
        dependencies.classesRepository.classesByWard.update { it + (ward.userId to classes) }
        return classes
    }
}
