// Stand-in for a flow of pages (androidx.paging's PagingData) inside the paging library, under the short name a
// release build gave it: h is its collect, which app.media.menu.StreamContinuation resumes; as a Flow it is
// collected through h.
package im;

import androidx.paging.PagingData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class L_2 implements Flow<PagingData<Object>> {
    public abstract Object h(FlowCollector collector, Continuation continuation);

    @Override
    public Object collect(FlowCollector<? super PagingData<Object>> collector, Continuation<? super Unit> continuation) {
        return h(collector, continuation);
    }
}
