package announcements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.classroom.StreamAnnouncement
import app.classroom.StreamDetails
import app.classroom.StreamType
import app.core.base.DataResultSuccess
import app.repository.StreamsRepository
import app.ui.NavigationViewModel
import com.branelor.rooms.streams.ui.announcements.AnnouncementUiModelState
import com.branelor.rooms.streams.ui.announcements.TouchEvent
import com.branelor.rooms.streams.ui.announcements.TranslationStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The announcement sheet: one announcement of a class's stream, loaded from the streams service.
 * [uiModelObservable] gives its text, [announcementStatus] whether the text is ready.
 */
class AnnouncementViewModel @Inject constructor(private val streamsRepository: StreamsRepository) : NavigationViewModel() {

    /**
     * As the DI graph builds it (ProviderFactory case 2): the streams repository first, then the dispatchers, the
     * attachments mapper, the work manager, the post translation, locale, analytics and classes bindings the
     * release build's announcement screen took; this sheet reads the announcement from the streams repository.
     */
    constructor(
        streamsRepository: StreamsRepository,
        @Suppress("UNUSED_PARAMETER") dispatchers: app.coroutines.DispatcherProvider,
        @Suppress("UNUSED_PARAMETER") attachmentsMapper: app.notificationcenter.AttachmentMapper,
        @Suppress("UNUSED_PARAMETER") ioDispatchers: app.coroutines.DispatcherProvider,
        @Suppress("UNUSED_PARAMETER") workManager: androidx.work.WorkManager,
        @Suppress("UNUSED_PARAMETER") translatePostUseCase: app.session2.AnnouncementsDataSourceFactory,
        @Suppress("UNUSED_PARAMETER") getCurrentLocale: app.locale.GetCurrentLocaleUseCase,
        @Suppress("UNUSED_PARAMETER") getDefaultLocale: app.localization.DefaultLocaleUseCase,
        @Suppress("UNUSED_PARAMETER") analytics: app.analytics.Analytics,
        @Suppress("UNUSED_PARAMETER") classesRepository: app.classes.ClassesViewModel,
    ) : this(streamsRepository)

    private var streamType: String = StreamType.STREAM_ANNOUNCEMENT.name

    private val fileEvents = MutableLiveData<TouchEvent>()
    val fileItemDetailEvent: LiveData<TouchEvent> = fileEvents

    private val uiModel = MutableLiveData<AnnouncementUiModelState?>()
    val uiModelObservable: LiveData<AnnouncementUiModelState?> = uiModel

    private val status = MutableLiveData(TranslationStatus.PENDING)
    val announcementStatus: LiveData<TranslationStatus> = status

    /** The kind of stream the sheet was opened from (its "ui source"), the stream type the details are asked for; none keeps announcements. */
    fun updateStreamSession(source: String) {
        if (source.isNotBlank()) streamType = source
    }

    /** Loads the announcement [announcementId] ([groupId]: the student it was opened for, the server answers for the signed-in user's). */
    fun loadAnnouncement(announcementId: String, @Suppress("UNUSED_PARAMETER") groupId: String?) {
        uiModel.value = AnnouncementUiModelState.Loading
        status.value = TranslationStatus.PENDING
        viewModelScope.launch {
            val result = streamsRepository.remoteDataSource.fetchStreamDetails(streamType, announcementId)
            val announcement = ((result as? DataResultSuccess<*>)?.data as? StreamDetails)?.stream?.message as? StreamAnnouncement
            if (announcement == null) {
                uiModel.value = AnnouncementUiModelState.Error
                status.value = TranslationStatus.FAILED
            } else {
                uiModel.value = AnnouncementUiModelState.AnnouncementLoaded(announcement.body)
                status.value = TranslationStatus.READY
            }
        }
    }

    /** An attachment of the announcement was touched: the screen opens its details. */
    fun onAttachmentClick(attachmentId: String) {
        fileEvents.value = TouchEvent.AttachmentClick(attachmentId)
    }
}
