/*
 * Serves pages to the Paging library from one of two backends chosen by mode: forms fetched from
 * the school remote source and mapped into form UI items, or class stream entries turned into
 * assignment UI items. The two public constructors fix the mode and store their dependencies in
 * the untyped primary, secondary and extra fields, which load casts back per branch. Page tokens
 * are strings, an empty token in a response ends paging in that direction, and a failed response
 * becomes a load error.
 */
package app.coroutines.resume

import android.support.v4.media.session.c_2
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.notificationcenter.AttachmentMapper
import app.classes.ClassesViewModel
import app.schedule.ClassInfo
import app.elements.FormsList
import app.schools.remote.SchoolRemoteSource
import app.serialization.ResultUtils
import app.ui.AuthMapper
import app.classroom.StreamList
import app.coroutines.Success
import assignment.AssignmentSubmission
import assignment.AssignmentUI2
import app.classroom.SubmissionStatus
import model.AttachmentType
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.forms.ui.models.AttributesUI
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.forms.ui.models.OwnerUI
import app.classroom.StreamAssignment
import app.attachments.AttachmentLink
import streams.StreamsDataSource
import java.util.Calendar
import java.util.Date

// mode 0 loads forms, mode 1 loads classwork
class ItemsLoader private constructor(
    val mode: Int,
    val primary: Any,
    val secondary: Any,
    val id: String?,
    val extra: Any?,

):
    PagingSource<String, Any>() {
    /**
     * Forms mode: primary is the remote source, secondary the mapper, and extra the filter string
     * sent with each fetch.
     */
    constructor(
        getFormsUseCase: SchoolRemoteSource,
        mapper: AuthMapper,
        id: String?,
        filter: String?,

    ) : this(
        0,
        getFormsUseCase,
        mapper,
        id,
        filter,

    )

    /**
     * Classwork mode: primary is the attachment mapper, secondary the streams source, and extra
     * the view model whose section id is read on every load.
     */
    constructor(
        mapper: AttachmentMapper,
        getClassworkUseCase: StreamsDataSource,
        id: String?,
        classesRepository: ClassesViewModel,

    ) : this(
        1,
        mapper,
        getClassworkUseCase,
        id,
        classesRepository,

    )

    /**
     * With no refresh key, load receives a null key on refresh, so a refresh restarts from the
     * first page.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? = null



    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        // Any mode other than 0 takes the classwork branch.
        return when (mode) {

            0 -> {
                // A null key, as on the first load or a refresh, is sent as an empty page token.
                val nextKey: String = params.key ?: ""
                // A null id and a null filter are both sent as empty strings.
                val response = (primary as SchoolRemoteSource).fetchOrganizations(
                    id.orEmpty(), nextKey, (extra as String?).orEmpty(),
                )
                // A failed response yields an error with no message or cause, so callers cannot
                // tell failure reasons apart.
                if (!ResultUtils.isSuccess(response)) {
                    LoadResult.Error(Exception())
                } else {
                    // On success the result must be a FormsList; any other type throws a cast
                    // exception out of load instead of returning an error.
                    val formsList = (response as Success).result as FormsList
                    // Null forms give an empty page, and an empty token becomes null, so a
                    // nextPageToken of empty text means no further pages are appended.
                    LoadResult.Page(
                        data = formsList.forms?.map { form ->
                            FormItemUI(
                                form.id, form.responseStatus,
                                AttributesUI(
                                    form.attributes.name, form.attributes.closeDate,
                                    form.attributes.createdAt, form.attributes.description,
                                    form.attributes.mimeGroup, form.attributes.mimeType,
                                    OwnerUI(
                                        form.attributes.owner.avatarUrl, form.attributes.owner.email,
                                        form.attributes.owner.fullName,
                                        form.attributes.owner.userId
                                    ),
                                    form.attributes.publishDate, form.attributes.status,
                                    form.attributes.url, form.attributes.position, form.attributes.title, form.attributes.typeOfElement, form.attributes.elementType
                                ), form.seenAt
                            )
                        } ?: emptyList(),
                        prevKey = formsList.previousPageToken.takeIf { it.isNotEmpty() },
                        nextKey = formsList.nextPageToken.takeIf { it.isNotEmpty() },
                    )
                }
            }
            //classwork
            else -> {
                val nextKey: String = params.key ?: ""
                // Requests loadSize items for the token, reading the section id from the view
                // model state at the moment this page loads, so pages loaded after a section
                // change use the new section.
                val response = (secondary as StreamsDataSource).loadStreams(
                    params.loadSize, "$id", nextKey,
                    ((extra as ClassesViewModel).uiState.value.classInfo as ClassInfo).sectionId
                )
                if (ResultUtils.isSuccess(response)) {
                    // Only entries whose message is a StreamAssignment are kept and the rest are
                    // dropped, so a page can hold fewer than loadSize items, or none, while still
                    // having a next token.
                    val streamList = (response as Success).result as StreamList
                    // Each attachment goes through the attachment mapper; a LINK attachment whose
                    // file name lacks the drive link text takes its file name from c_2.L applied
                    // to its url, and all others keep their name. Reviewed outranks turned in:
                    // reviewed gives REVIEWED, only turned in gives NEEDS_REVIEW, neither gives
                    // NOT_SUBMITTED.
                    LoadResult.Page(
                        data = streamList.streamList.mapNotNull { streamItem ->
                            when (streamItem.message) {
                                is StreamAssignment ->
                                    AssignmentUI2(
                                        (streamItem.message as StreamAssignment).id,
                                        (streamItem.message as StreamAssignment).title,
                                        (streamItem.message as StreamAssignment).instructions,
                                        (streamItem.message as StreamAssignment).attachments.map { attachment: Any ->
                                            (primary as AttachmentMapper).mapAttachment(
                                                attachment as Attachment
                                            )
                                        }.mapTo(ArrayList()) { ui: AttachmentUI ->
                                            ui.copy(
                                                fileName =
                                                if (ui.attachmentType != AttachmentType.LINK
                                                    || ui.fileName.contains("https://drive.google.com")
                                                ) ui.fileName else c_2.L(ui.url)
                                            )
                                        },
                                        (streamItem.message as StreamAssignment).maxPoints,
                                        c_2.i0((streamItem.message as StreamAssignment).dueDate),
                                        (!(streamItem.message as StreamAssignment).submission.turnedIn
                                                && c_2.i0((streamItem.message as StreamAssignment).dueDate).before(
                                            Calendar.getInstance().apply {
                                                // Overdue holds only when the work is not turned in
                                                // and its due date falls before now; an assignment
                                                // due yesterday and not turned in is overdue, a
                                                // turned-in one never is.
                                                time =
                                                    Date(System.currentTimeMillis())
                                            }
                                        )
                                                ),
                                        AssignmentSubmission(
                                            (streamItem.message as StreamAssignment).submission.grade,
                                            if ((streamItem.message as StreamAssignment).submission.reviewed) SubmissionStatus.REVIEWED else if ((streamItem.message as StreamAssignment).submission.turnedIn) SubmissionStatus.NEEDS_REVIEW else SubmissionStatus.NOT_SUBMITTED,
                                            c_2.i0((streamItem.message as StreamAssignment).submission.turnedInAt)
                                        ),
                                        (streamItem.message as StreamAssignment).googleClassroomId,
                                        (streamItem.message as StreamAssignment).alternateLink,
                                        (streamItem.message as StreamAssignment).links as List<AttachmentLink>,
                                        (streamItem.message as StreamAssignment).isTranslated
                                    )

                                else -> null
                            }
                        },
                        prevKey = if (streamList.previousToken.isNotEmpty()) streamList.previousToken else null,
                        nextKey = if (streamList.nextPageToken.isNotEmpty()) streamList.nextPageToken else null,
                    )
                } else {
                    LoadResult.Error(Exception())
                }
            }
        }
    }
}
