package app.chat2

import app.extensions.orFalse
import app.forms.FormV2
import app.media.MediaDetailsState
import app.media.MediaDetailsViewModel
import app.media.OpenMediaItem
import app.media.models.MediaItemType
import app.media.store.SelectedMediaStore
import app.result.DataResult
import app.serialization.dataOrNull
import app.serialization.isError
import app.wards.GetCurrentWardUseCase
import com.branelor.media.sytalix.details.models.FormV2UI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingCoroutine private constructor(
    private val mode: Int,
    private val owner: Any?,
    private val dependency: Any?,
) {

    constructor(viewModel: NewThreadViewModel, getCurrentWardUseCase: GetCurrentWardUseCase) :
        this(0, viewModel, getCurrentWardUseCase)

    constructor(selectedMediaStore: SelectedMediaStore, viewModel: MediaDetailsViewModel) :
        this(1, selectedMediaStore, viewModel)

    constructor(pageFetcher: v3.z0_2, remoteMediatorAccessor: app.coroutine2.L1_2?) :
        this(2, pageFetcher, remoteMediatorAccessor)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val viewModel = owner as NewThreadViewModel
                val setState = second as (NewThreadState) -> Unit
                val classId: String?
                val wardId: String?
                // Global threads are not bound to a class or a ward
                if (viewModel.currentState().scope?.contains("global").orFalse()) {
                    classId = null
                    wardId = null
                } else {
                    classId = viewModel.classesRepository.currentClass.value.data.classId
                    wardId = (dependency as GetCurrentWardUseCase).fetch().dataOrNull()?.id
                }
                setState(
                    viewModel.currentState().copy(
                        classId = classId,
                        wardId = wardId,
                        recipients = emptyList(),
                    ),
                )
            }
            1 -> {
                val event = first as OpenMediaItem
                val setState = second as (MediaDetailsState) -> Unit
                val viewModel = dependency as MediaDetailsViewModel
                val selected = (owner as SelectedMediaStore).getSelected()
                val item = event.item
                if (selected.id == item.id && selected.type == item.type) {
                    setState(viewModel.currentState().copy(isReady = true))
                    return
                }
                if (item.type != MediaItemType.FORMS_V2_DETAIL) {
                    viewModel.openedItemsRepository.markOpened(item.id)
                    setState(viewModel.currentState().copy(isReady = true))
                    return
                }
                val result = viewModel.getFormV2Details.execute(item.id.toString())
                if (!result.isError()) {
                    val form = (result as DataResult.Success).data as FormV2
                    val ui = FormV2UI(form.id, form.title, form.description, form.url, form.startDate, form.endDate)
                    setState(viewModel.currentState().copy(formV2 = ui, isReady = true))
                } else {
                    setState(viewModel.currentState().copy(isReady = true))
                }
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                val generation = second as v3.l0_2
                val snapshot = generation.a
                val pageFetcher = owner as v3.z0_2
                val remoteMediatorAccessor = dependency as app.coroutine2.L1_2?
                val pageEvents: Flow<*> =
                    if (remoteMediatorAccessor == null) {
                        snapshot.l
                    } else {
                        app.coroutine2.M_2.j(
                            v3.w_2(
                                generation.c,
                                v3.y0_2(remoteMediatorAccessor, snapshot, se.g_2(5), null),
                                null,
                            ),
                        )
                    }
                collector.emit(
                    app.coroutine2.Z0_2(
                        hm.r_2(pageEvents, v3.p0_2(2, null), 2),
                        m4.s_2(pageFetcher, pageFetcher.d),
                        v3.m0_2(generation.a),
                        v3.e_2.D,
                    ),
                )
            }
        }
    }

}
