package app.login

import app.classes.ClassesViewModel
import app.model3.RoomsUser
import app.model3.Ward
import app.schedule.ClassInfo
import app.schedule.Teacher
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * The sign-in's "init rooms" step (LoginViewModel2 calls it once the user is signed in): the rooms access checks
 * and the session's set-up of [LoginAccessResolver]; a DataResultSuccess, or a DataResultFailure with the
 * SessionState that stops the session.
 */
suspend operator fun AccessDependencies.invoke() = coroutineScope { LoginAccessResolver(this@invoke).resolve(this) }

/** The key a ward's classes are kept under in ClassesViewModel.classesByWard: the ward's user id. */
val Ward.id: String get() = userId

/** Whether the rooms user may use the classes: its rooms account is active. */
val RoomsUser.hasRoomsAccess: Boolean get() = active

/**
 * [userId]'s classes ("me" for the signed-in student, else a ward's user id) from the rooms service, the active
 * sub-term's, the published ones only; null when the call fails.
 */
suspend fun ClassesViewModel.fetchClasses(userId: String): List<ClassInfo>? {
    val response = try {
        classesApi.getClasses(userId, "100", "SUB_TERM_STATUS_ACTIVE")
    } catch (e: Exception) {
        return null
    }
    val body = response.body()
    if (!response.isSuccessful || body == null) return null
    return body.classes.orEmpty().filterNotNull().filter { it.published == true }.map { dto ->
        val arnId = dto.arnId.orEmpty()
        ClassInfo(
            className = dto.className.orEmpty(),
            colorCode = dto.colorCode.orEmpty(),
            sectionId = arnId,
            arnId = arnId,
            // the number after the id's last ':' (ids that are not numeric get a random four-digit value)
            numberId = dto.id?.substringAfterLast(':')?.toLongOrNull() ?: (Math.random() * 9000 + 1000).toLong(),
            termClassComposeId = dto.termClassComposeId.orEmpty(),
            classOwner = teacherOf(dto.owner),
            teachers = dto.teachers.orEmpty().map { teacherOf(it) },
            roomId = dto.roomId.orEmpty(),
            buildingId = dto.buildingId.orEmpty(),
        )
    }
}

private fun teacherOf(dto: TeacherDTO?) = Teacher(
    id = dto?.id.orEmpty(),
    userId = dto?.userId ?: dto?.id.orEmpty(),
    avatarUrl = dto?.avatarUrl.orEmpty(),
    classCount = dto?.classCount?.toIntOrNull() ?: 0,
    email = dto?.email.orEmpty(),
    entityType = dto?.entityType.orEmpty(),
    firstName = dto?.firstName.orEmpty(),
    lastName = dto?.lastName.orEmpty(),
)

/** Loads [userId]'s classes ([fetchClasses]), keeps them under [userId] and makes them the current classes; null when the call fails. */
suspend fun ClassesViewModel.loadClasses(userId: String): List<ClassInfo>? {
    val classes = fetchClasses(userId) ?: return null
    classesByWard.update { it + (userId to classes) }
    return getClassesForWard(userId)
}

/** The classes kept for [userId] (the current ward) become the current classes. */
fun ClassesViewModel.setUserId(userId: String) {
    getClassesForWard(userId)
}

/**
 * Drops the class selection kept from before this sign-in: the current class is picked again from the classes
 * just loaded (the first of them, with its settings).
 */
suspend fun ClassesViewModel.clearCache() {
    classes.value.firstOrNull()?.let { selectClass(it.sectionId) }
}
