/*
 * Suspend lambda run for each School it receives. It shows the school's name as the toolbar
 * subtitle, makes a subtitle click set the notifications source to the top header, and starts a
 * TrackNewsSectionViewed job in the news view model's scope. The binding and the fragment are
 * captured at construction and copied into every instance that create makes.
 */
package news2;

import com.branelor.media.news.ui.NewsFragment;

import app.sytalix.binding.FragmentFormsV2Binding;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import school.School;

public final class NewsSubtitleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentFormsV2Binding $this_with;
    public Object L$0;
    public final NewsFragment this$0;

    /**
     * The binding comes first and the fragment last, and create passes them back in that same
     * order.
     */
    public NewsSubtitleLambda(FragmentFormsV2Binding fragmentFormsV2Binding, Continuation continuation, NewsFragment newsFragment) {
        super(2, continuation);
        this.$this_with = fragmentFormsV2Binding;
        this.this$0 = newsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewsSubtitleLambda newsSubtitleLambda = new NewsSubtitleLambda(this.$this_with, continuation, this.this$0);
        newsSubtitleLambda.L$0 = obj;
        return newsSubtitleLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A value that is not a School throws ClassCastException here, before the toolbar is
        // touched.
        return ((NewsSubtitleLambda) create((School) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result, so none of the toolbar updates happen for a failed
        // resumption.
        kotlin.ResultKt.throwOnFailure(obj);
        School school = (School) this.L$0;
        // The toolbar is cast to SectionMaterialToolbar for the subtitle click listener, which
        // gets a new NewsActionCallback with id 1 on every emission and replaces the previous one.
        this.$this_with.toolbar.setSubtitle(school.getName());
        ((com.branelor.core.ui.customviews.SectionMaterialToolbar) this.$this_with.toolbar).setOnSubtitleClickListener(new NewsActionCallback(this.this$0, 1));
        NewsViewModel viewModel = this.this$0.getViewModel();
        // This runs once per School received, so each emission builds a new
        // TrackNewsSectionViewed, tied to the view model's own scope and not to the fragment.
        em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new TrackNewsSectionViewed(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
