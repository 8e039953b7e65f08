// Stands in for paging's internal steps that app.flow.FlowCollectorBridge's cases 20 and 21 are (the release build
// merged the library's collectors into that class), under the names it uses:
// - case 20, PageFetcherSnapshot.collectAsGenerationalViewportHints' collector: PageFetcher (PageFetcherSnapshot,
//   generic, cast to without type arguments); onHint is the snapshot's private doLoad, reached through the
//   library's own accessor.
// - case 21, PagingDataPresenter.collectFrom's collector: PageCollector (PagingDataPresenter), its context (the
//   private mainContext), ForwardEventLambda (the library's own step that presents one event, built and run as is).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package paging

import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

typealias PageFetcher = PageFetcherSnapshot<Any, Any>
typealias PageCollector = PagingDataPresenter<Any>

private fun <T> unwrapped(call: () -> T): T = try {
    call()
} catch (e: InvocationTargetException) {
    throw e.targetException
}

private val doLoad: Method by lazy {
    PageFetcherSnapshot::class.java.getDeclaredMethod(
        "access\$doLoad", PageFetcherSnapshot::class.java, LoadType::class.java,
        GenerationalViewportHint::class.java, Continuation::class.java,
    ).apply { isAccessible = true }
}

/** PageFetcherSnapshot.doLoad(loadType, generationalHint): loads the pages the hint asks for in that direction. */
suspend fun PageFetcherSnapshot<Any, Any>.onHint(loadType: LoadType, hint: GenerationalViewportHint): Unit =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        unwrapped { doLoad.invoke(null, this, loadType, hint, continuation) }
    }

private val mainContextField by lazy {
    PagingDataPresenter::class.java.getDeclaredField("mainContext").apply { isAccessible = true }
}

/** The presenter's mainContext, where each collected event is presented. */
val PagingDataPresenter<Any>.context: CoroutineContext
    get() = mainContextField.get(this) as CoroutineContext

private val presentStep by lazy {
    Class.forName("androidx.paging.PagingDataPresenter\$collectFrom\$2\$1\$2").getDeclaredConstructor(
        androidx.paging.PageEvent::class.java, PagingDataPresenter::class.java, PagingData::class.java,
        Continuation::class.java,
    ).apply { isAccessible = true }
}

/** collectFrom's step run in the presenter's mainContext for one event of [pagingData] (the library's own lambda). */
class ForwardEventLambda(
    private val event: androidx.paging.PageEvent<Any>,
    private val presenter: PagingDataPresenter<Any>,
    private val pagingData: PagingData<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val step = unwrapped { presentStep.newInstance(event, presenter, pagingData, null) } as suspend (CoroutineScope) -> Unit
        step(scope)
    }
}
