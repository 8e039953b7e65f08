/*
 * A flow stage whose behaviour depends on kind. For kind 0 it fetches a page of classes through
 * the view model's repository, keeps only the published entries, and maps each one to a ClassInfo.
 * It then caches the list in the view model's classesByKey map and its flows. For kind 1 it passes
 * key and extra to a holder's repository and returns plain placeholder objects. fetchPrefix works
 * from the same cache that onItem fills.
 */
package app.classes

import app.common.BooleanUtils
import app.flow3.FlowStage
import app.forms.ClassesRepositoryHolder
import app.helpers.MediaMappers
import app.rooms.RoomDomain
import app.schedule.ClassInfo
import app.text.StringUtils
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.branelor.rooms.classes.provider.repository.models.ClassesDTO
import com.google.gson.internal.l
import java.io.Serializable

// kind 0 loads the published classes of a term, kind 1 submits a form.
internal class ClassListMapper(
    val source: Any,
    val key: String,
    val extra: Serializable?,
    val kind: Int
) : FlowStage<Any?, Any?>() {
    override suspend fun loadItems(): Any? =
        if (kind == 0) {
            (source as ClassesViewModel).repository
                .fetchClassesPage(
                    key = key,
                    sizeOfPage = "100",
                    subTermStatus = "SUB_TERM_STATUS_ACTIVE",
                    orderBy = "desc",
                    sortBy = "asc"
                )
        } else {
            // Kind 1 expects source to be a ClassesRepositoryHolder and extra to be an l or null;
            // any other type throws ClassCastException.
            val holder = this.source as ClassesRepositoryHolder
            holder.repository.load(this.key, this.extra as l?)
        }

    override fun convertInput(context: Any?): Any? =
        if (kind == 0) {
            val response = context as ClassesDTO?
            val mappers = (source as ClassesViewModel).mappers
            // A null response gives an empty list, and entries whose published flag is not true
            // are dropped.
            response?.classes
                ?.filter { BooleanUtils.isTrue(it.published) }
                ?.map { dto ->
                    val numericId = dto?.id?.let { StringUtils.extractSegment(it, ":") } ?: ""
                    val parsedId = try {
                        // A missing or empty id segment gives 0 and does not reach the catch.
                        numericId.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                    } catch (e: NumberFormatException) {
                        // Ids that are not numeric get a random four-digit value
                        (Math.random() * 9000 + 1000).toLong()
                    }
                    // arnId fills two fields in a row, and null fields become empty strings or an
                    // empty teacher list.
                    ClassInfo(
                        dto?.className ?: "",
                        dto?.colorCode ?: "",
                        dto?.arnId ?: "",
                        dto?.arnId ?: "",
                        parsedId,
                        dto?.termClassComposeId ?: "",
                        MediaMappers.toTeacherInfo(dto?.owner),
                        dto?.teachers?.map { MediaMappers.toTeacherInfo(it) } ?: emptyList(),
                        roomId = dto?.roomId ?: "",
                        buildingId = dto?.buildingId ?: ""
                    )
                } ?: emptyList()
        } else {
            val submitFormResponse = context as SubmitFormResponse
            Any()
        }

    override fun convertOutput(context: Any?): Any? =
        if (kind == 0) {
            // A null list becomes an empty list.
            val teachers = context as List<ClassInfo>?
            teachers ?: emptyList()
        } else {
            Any()
        }

    /**
     * Kind 1 is never lazy, and kind 0 keeps the base class behaviour.
     */
    override fun isLazy(): Boolean = if (kind == 1) false else super.isLazy()

    override fun fetchPrefix(): Any? =
        if (kind == 0) {
            val viewModel = source as ClassesViewModel
            val seat = extra as String?
            seat?.let {
                // When extra names a key, the list cached under it is wrapped in a SeatDTO,
                // falling back to the current classes if nothing is cached. Without extra, the
                // flow itself is returned.
                RoomDomain.DomainObject.SeatDTO(4, viewModel.classesByKey[it] ?: viewModel.classesFlow.value)
            } ?: viewModel.classesFlow
        } else {
            super.fetchPrefix()
        }

    override fun onItem(context: Any?) {
        if (kind != 0) {
            return
        }

        val model = context as List<ClassInfo>
        val viewModel = source as ClassesViewModel
        val prefix = extra as String?

        if (prefix != null) {
            // With extra set, only the keyed cache changes and classesFlow is left as is.
            // Otherwise the list is stored under key and also becomes the current classes.
            viewModel.classesByKey[prefix] = model
        } else {
            viewModel.classesByKey[key] = model
            viewModel.classesFlow.value = model
        }
        // The map is published again after either branch.
        viewModel.classesByKeyFlow.value = viewModel.classesByKey
    }
}
