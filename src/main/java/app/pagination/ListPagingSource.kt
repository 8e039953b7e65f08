/*
 * Serves four unrelated lists through one Paging 3 source. The constructor that runs fixes
 * sourceType, and load branches on it. Each constructor stores its dependencies in the shared
 * Any-typed fields, and load casts them back to the types that same constructor put there, so each
 * field means something different in each mode. The stream mode pages by string tokens returned
 * with each result, while the other three use Int page numbers starting at 1. A failed fetch
 * becomes LoadResult.Error, and a success is mapped into UI models and wrapped in a Page with its
 * neighbour keys.
 */
package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.athletics.AthleticsList
import app.remote.mapper.AthleticsMapper
import athletics.ui.AthleticsScoreLineUI
import athletics.ui.AthleticsScoreScheduleUI
import app.streams.StreamItemMapper
import app.classroom.StreamList
import app.classroom.StreamType
import app.locale.GetCurrentLocaleUseCase
import app.coroutines.Success
import app.event.EventUI
import app.events2.EventsList
import app.helpers.RemoteDataMapper as SearchStaffMembersRemoteDataMapper
import app.helpers.UiHelpers
import app.remote.mapper.RemoteDataMapper
import app.request.StreamListType
import app.serialization.ResultUtils
import app.staff.StaffDirectory as StaffMembersList
import app.ui.DialogHelper
import app.utils.StringUtils
import chat.sync.AthleticsScoresLoader
import com.branelor.media.staff.ui.model.StaffMemberUI
import events.school.SchoolEventsLoader
import streams.StreamsDataSource

class ListPagingSource : PagingSource<Any, Any> {

    // Selects the list this source pages: 0 streams, 1 events, 2 athletics, 3 staff.
    private val sourceType: Int
    /**
     * Main dependency: the streams loader in mode 0, the events loader in mode 1, the athletics
     * loader in mode 2 and the DialogHelper in mode 3.
     */
    private val useCase: Any
    /**
     * Second dependency: the classwork loader (0), UiHelpers (1), the locale use case (2) or the
     * staff search (3). A cast to a type from another mode throws ClassCastException.
     */
    private val secondaryUseCase: Any
    /**
     * Holds the StreamItemMapper (0), the locale use case (1), the AthleticsMapper (2) or the
     * RemoteDataMapper whose fetchScoresForTeam lists staff (3).
     */
    private val mapper: Any
    /**
     * Per-mode argument: the StreamListType (0), the principal id (1), the time-lapse string (2)
     * or the user role id (3). It is nullable because modes 1 to 3 accept null here.
     */
    private val extra: Any?
    private val filterKey: String?

    constructor(
        getStreamsUseCase: StreamsDataSource,
        getClassworkUseCase: StreamsDataSource,
        mapper: StreamItemMapper,
        listType: StreamListType,
        classId: String
    ) {
        // Mode 0 keeps both stream loaders, and load chooses between them from the StreamType that
        // the mapper derives from listType. classId becomes filterKey and is sent with every
        // request.
        sourceType = 0
        this.useCase = getStreamsUseCase
        this.secondaryUseCase = getClassworkUseCase
        this.mapper = mapper
        this.extra = listType
        filterKey = classId
    }

    constructor(
        getEventsUseCase: SchoolEventsLoader,
        mapper: UiHelpers,
        getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
        tenantId: String?,
        principalId: Long?
    ) {
        // Mode 1 stores the locale use case in mapper rather than secondaryUseCase, so load reads
        // the locale from mapper in this mode. tenantId becomes filterKey.
        sourceType = 1
        this.useCase = getEventsUseCase
        this.secondaryUseCase = mapper
        this.mapper = getCurrentLocaleUseCase
        this.extra = principalId
        filterKey = tenantId
    }

    constructor(
        getAthleticsListUseCase: AthleticsScoresLoader,
        getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
        mapper: AthleticsMapper,
        filterIds: String,
        timeLapse: String?
    ) {
        // Mode 2 keeps the locale use case in secondaryUseCase. filterIds is required, while
        // timeLapse may be null and is then sent as an empty string.
        sourceType = 2
        this.useCase = getAthleticsListUseCase
        this.secondaryUseCase = getCurrentLocaleUseCase
        this.mapper = mapper
        this.extra = timeLapse
        filterKey = filterIds
    }

    constructor(
        staffUIDataMapper: DialogHelper,
        searchStaffMembersUseCase: SearchStaffMembersRemoteDataMapper,
        getStaffMembersUseCase: RemoteDataMapper,
        userRoleId: Long?,
        query: String?
    ) {
        // Mode 3 sends a null or empty query to the unfiltered listing through mapper, and any
        // other query to the search through secondaryUseCase.
        sourceType = 3
        secondaryUseCase = searchStaffMembersUseCase
        mapper = getStaffMembersUseCase
        extra = userRoleId
        filterKey = query
        this.useCase = staffUIDataMapper
    }

    /**
     * Gives the key to reload around the user's position after invalidation, and only for the
     * events and athletics modes. Modes 0 and 3 return null, so a refresh calls load with a null
     * key, which load treats as the empty first token or as page 1.
     */
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
        return when (sourceType) {
            1, 2 -> state.anchorPosition?.let {
                // Recovers the closest page's own number from its neighbours. A prevKey of 2 gives
                // 3, and on page 1 prevKey is null, so a nextKey of 2 minus 1 gives 1.
                state.closestPageToPosition(it)?.let { page ->
                    (page.prevKey as Int?)?.plus(1) ?: (page.nextKey as Int?)?.minus(1)
                }
            }
            else -> null
        }
    }

    /**
     * Fetches one page of params.loadSize items for the current mode and maps them to UI models.
     * It reads params.key as a String token in mode 0 and as an Int page number in every other
     * mode.
     */
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        return when (sourceType) {
            0 -> {
                // A null key means the initial load, which is sent as an empty token.
                val pageToken = params.key as String? ?: ""
                // The list type decides which loader and which filter are used below.
                val streamType = (mapper as StreamItemMapper).toStreamType(extra as StreamListType)

                val result = when (streamType) {
                    // Classwork goes to the secondary loader with the fixed filter
                    // FILTER_PUBLISHED. Every other stream type uses the main loader with its enum
                    // name as the filter.
                    StreamType.STREAM_TYPE_CLASSWORK ->
                        (secondaryUseCase as StreamsDataSource).loadStreams(
                            params.loadSize,
                            "FILTER_PUBLISHED",
                            pageToken,
                            filterKey as String
                        )
                    else ->
                        (useCase as StreamsDataSource).loadStreams(
                            params.loadSize,
                            streamType.name,
                            pageToken,
                            filterKey as String
                        )
                }

                // Any unsuccessful result becomes an Error holding a bare Exception, so the cause
                // does not reach the UI.
                if (!ResultUtils.isSuccess(result)) {
                    LoadResult.Error(Exception())
                } else {
                    val streamResult = (result as Success).result as StreamList

                    // A null stream list yields an empty page rather than an error.
                    val results = streamResult.streamList?.map { streamDomain ->
                        (mapper as StreamItemMapper).toDocumentOptions(streamDomain)
                    } ?: emptyList()

                    // Empty tokens become null, which tells Paging there is nothing more to load
                    // in that direction.
                    LoadResult.Page(
                        data = results,
                        prevKey = streamResult.previousToken.ifEmpty { null },
                        nextKey = streamResult.nextPageToken.ifEmpty { null }
                    )
                }
            }
            1 -> {
                // A null key means the first page, since pages are 1-based.
                val currentPlacement = params.key as Int? ?: 1
                // principalId may be null, and a null tenantId is sent as an empty string.
                val result =
                (useCase as SchoolEventsLoader).loadEvents(extra as Long?, filterKey.orEmpty(), currentPlacement, params.loadSize )

                if (!ResultUtils.isSuccess(result)) {
                    LoadResult.Error(Exception())
                } else {
                    val listResult = (result as Success).result as EventsList
                    // The locale is read once per page and used for every date format below.
                    val localeCode = (mapper as GetCurrentLocaleUseCase).invoke().code

                    // Dates are formatted as "MMM d", and the time range as two "h:mm a" values
                    // joined by a dash. A missing start or end date gives an empty date string.
                    val results = listResult.events.map {
                        EventUI(
                            id = it.id,
                            title = it.title,
                            venue = it.venue,
                            description = it.description,
                            allDay = it.allDay,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            startDate = it.startDateTime?.let { startDateTime ->
                                StringUtils.formatDate(
                                    startDateTime,
                                    "MMM d",
                                    localeCode
                                )
                            }.orEmpty(),
                            endDate = it.endDateTime?.let { endDateTime ->
                                StringUtils.formatDate(
                                    endDateTime,
                                    "MMM d",
                                    localeCode
                                )
                            }.orEmpty(),
                            timeInterval = "${
                                it.startDateTime?.let { start ->
                                    StringUtils.formatDate(
                                        start,
                                        "h:mm a",
                                        localeCode
                                    )
                                }
                            } - ${
                                it.endDateTime?.let { end ->
                                    StringUtils.formatDate(
                                        end,
                                        "h:mm a",
                                        localeCode
                                    )
                                }
                            }",
                            startDateTime = it.startDateTime,
                            endDateTime = it.endDateTime
                        )
                    }

                    // Neighbour keys are the page number plus or minus 1. prevKey is null on page
                    // 1, and nextKey is null once the page reaches totalPages, so a totalPages of
                    // 0 or 1 ends paging after the first page. itemsAfter stays undefined, so no
                    // trailing placeholders are counted.
                    LoadResult.Page(
                        data = results,
                        prevKey = if (currentPlacement <= 1) {
                            null
                        } else {
                            currentPlacement - 1
                        },
                        nextKey = if (currentPlacement >= listResult.totalPages) {
                            null
                        } else {
                            currentPlacement + 1
                        },
                        itemsBefore = StringUtils.orZero(
                            if (currentPlacement <= 1) {
                                // On page 1 the previous page number is null. If orZero passes a
                                // number through, page 3 at loadSize 20 reports 2 × 20 = 40
                                // placeholder rows ahead of this page.
                                null
                            } else {
                                currentPlacement - 1
                            }
                        ) * params.loadSize,
                        itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                    )
                }
            }
            // Athletics mode sends filterIds, the time lapse (empty when null), the page number
            // and the page size to the scores loader.
            2 -> {
                // Uses the same 1-based page numbering as the events mode.
                val currentPlacement = params.key as Int? ?: 1
                val result =
                    (useCase as AthleticsScoresLoader).loadScores(filterKey as String, (extra as String?).orEmpty(), currentPlacement, params.loadSize)

                if (!ResultUtils.isSuccess(result)) {
                    LoadResult.Error(Exception())
                } else {
                    val listResult = (result as Success).result as AthleticsList
                    // Unlike the events mode, the locale comes from secondaryUseCase, which is
                    // where the athletics constructor stored it.
                    val localeCode = (secondaryUseCase as GetCurrentLocaleUseCase).invoke().code

                    // Null fields become empty strings or an id of 0, team logos are always empty,
                    // and one dateTime feeds both the "MMM d" date and the "h:mm a" time.
                    val results = listResult.scoresSchedules.map {
                        AthleticsScoreScheduleUI(
                            id = it.id ?: 0L,
                            homeTeam = it.homeTeam.orEmpty(),
                            awayTeam = it.awayTeam.orEmpty(),
                            title = it.title.orEmpty(),
                            address = it.address.orEmpty(),
                            homeTeamLogo = "", homeScore = it.homeScore.orEmpty(),
                            awayTeamLogo = "", awayScore = it.awayScore.orEmpty(),
                            date = it.dateTime?.let { datetime ->
                                StringUtils.formatDate(
                                    datetime,
                                    "MMM d",
                                    localeCode
                                )
                            }.orEmpty(),
                            time = it.dateTime?.let { datetime ->
                                StringUtils.formatDate(
                                    datetime,
                                    "h:mm a",
                                    localeCode
                                )
                            }.orEmpty(),
                            latitude = it.latitude.orEmpty(),
                            longitude = it.longitude.orEmpty(),
                            isVersus = it.isVersus,
                            multiLine = it.multiLine,
                            scoreLines = it.scoreLines.map {
                                // Here it refers to each score line and shadows the schedule item
                                // of the outer lambda.
                                AthleticsScoreLineUI(
                                    it.id,
                                    it.text,
                                    it.isPrimary
                                )
                            },
                            dateTime = it.dateTime
                        )
                    }

                    // Keys and itemsBefore follow the same rules as the events page, bounded by
                    // totalPages.
                    LoadResult.Page(
                        data = results,
                        prevKey = if (currentPlacement <= 1) {
                            null
                        } else {
                            currentPlacement - 1
                        },
                        nextKey = if (currentPlacement >= listResult.totalPages) {
                            null
                        } else {
                            currentPlacement + 1
                        },
                        itemsBefore = StringUtils.orZero(
                            if (currentPlacement <= 1) {
                                null
                            } else {
                                currentPlacement - 1
                            }
                        ) * params.loadSize,
                        itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                    )
                }
            }
            else -> {
                // Staff mode, reached for any sourceType other than 0 to 2, uses 1-based page
                // numbers like modes 1 and 2.
                val currentPlacement = params.key as Int? ?: 1
                // A null or empty query lists staff through fetchScoresForTeam with the page
                // number. A non-empty query goes to searchStaffMembers, which receives the query,
                // the role id and the size but no page number.
                val result = if (filterKey.isNullOrEmpty()) {
                    (mapper as RemoteDataMapper).fetchScoresForTeam(
                        extra as Long?,
                        currentPlacement,
                        params.loadSize
                    )
                } else {
                    (secondaryUseCase as SearchStaffMembersRemoteDataMapper).searchStaffMembers(
                        filterKey,
                        extra as Long?,
                        params.loadSize
                    )
                }

                // This branch tests ResultUtils.isFailure rather than negating isSuccess. Any
                // result that is not reported as a failure is cast to Success on the next line.
                if (ResultUtils.isFailure(result)) {
                    LoadResult.Error(Exception())
                } else {
                    // The payload is the staff directory type, imported here under the name
                    // StaffMembersList.
                    val listResult = (result as Success).result as StaffMembersList

                    // Each staff entry is copied field by field, in constructor order, into
                    // StaffMemberUI.
                    val results = listResult.staffMembers.map {
                        StaffMemberUI(
                            it.id,
                            it.avatar,
                            it.first,
                            it.last,
                            it.fullName,
                            it.email,
                            it.phoneNumber,
                            it.link,
                            it.title,
                            it.department,
                            it.filterColor
                        )
                    }
                    // nextKey stops at the directory's lastPage rather than a totalPages count.
                    // itemsBefore uses the same page-times-size estimate as the other numbered
                    // modes.
                    LoadResult.Page(
                        data = results,
                        prevKey = if (currentPlacement <= 1) {
                            null
                        } else {
                            currentPlacement - 1
                        },
                        nextKey = if (currentPlacement >= listResult.lastPage) {
                            null
                        } else {
                            currentPlacement + 1
                        },
                        itemsBefore = StringUtils.orZero(
                            if (currentPlacement <= 1) {
                                null
                            } else {
                                currentPlacement - 1
                            }
                        ) * params.loadSize,
                        itemsAfter = LoadResult.Page.COUNT_UNDEFINED
                    )
                }
            }
        }
    }
}
