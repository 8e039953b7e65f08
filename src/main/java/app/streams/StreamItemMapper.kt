package app.streams

import android.support.v4.media.session.c_2
import app.classroom.PostedBy
import app.classroom.StreamAnnouncement
import app.classroom.StreamAssignment
import app.classroom.StreamDomain
import app.classroom.StreamType
import app.helpers.AppDataHelper
import app.request.AnnouncementUI
import app.request.AssignmentSubmissionUI
import app.request.AssignmentUI
import app.request.AuthorUI
import app.request.RequestBase
import app.request.StreamListType
import com.branelor.attachments.provider.domain.models.Attachment
import java.util.Date

/**
 * Maps a class's stream for the streams screen: a tab to the stream filter the server takes
 * ([toStreamType]) and a stream item to the list's announcement or assignment card ([toDocumentOptions]).
 */
class StreamItemMapper {

    fun toStreamType(listType: StreamListType): StreamType = when (listType) {
        StreamListType.ANNOUNCEMENTS, StreamListType.ANNOUNCEMENT -> StreamType.STREAM_TYPE_ANNOUNCEMENT
        StreamListType.CLASSWORK, StreamListType.COURSE_WORK -> StreamType.STREAM_TYPE_CLASSWORK
        StreamListType.ALL_POSTS, StreamListType.POST -> StreamType.STREAM_TYPE_ALL
    }

    fun toDocumentOptions(stream: StreamDomain): RequestBase = when (val message = stream.message) {
        is StreamAnnouncement -> AnnouncementUI(
            streamId = stream.id,
            id = message.id,
            author = author(stream.postedBy),
            content = message.body,
            date = c_2.A(c_2.i0(message.getCreatedAt())),
            time = c_2.E(c_2.i0(message.getCreatedAt())),
            attachments = message.getAttachments().filterIsInstance<Attachment>().map { AppDataHelper.toAttachmentUI(it) },
            googleClassroomId = message.googleClassroomId,
            links = message.getLinks().map { it.toString() },
            seenByCurrentUser = stream.seenByCurrentUser,
        )
        is StreamAssignment -> AssignmentUI(
            streamId = stream.id,
            id = message.id,
            author = author(stream.postedBy),
            content = message.instructions,
            date = c_2.A(c_2.i0(message.createdAt)),
            time = c_2.E(c_2.i0(message.createdAt)),
            attachments = message.attachments.filterIsInstance<Attachment>().mapTo(ArrayList()) { AppDataHelper.toAttachmentUI(it) },
            title = message.title,
            maxPoints = message.maxPoints,
            dueOn = message.dueDate,
            // Not turned in and the due date passed.
            isOverdue = !message.submission.turnedIn && c_2.f0(message.dueDate)?.before(Date()) == true,
            submission = AssignmentSubmissionUI(message.submission.grade, message.submission.status),
            googleClassroomId = message.googleClassroomId,
        )
        else -> throw IllegalArgumentException("Not a stream post: $message")
    }

    private fun author(postedBy: PostedBy) =
        AuthorUI(listOf(postedBy.firstName, postedBy.lastName).filter { it.isNotBlank() }.joinToString(" "), postedBy.avatarUrl)
}
