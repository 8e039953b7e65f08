/*
 * Two-argument suspending lambda that reacts to each School value it receives. A null school
 * leaves the toolbar and the view model untouched. A non-null school sets the subtitle to the
 * school name and installs a subtitle click listener. It then posts Unit to schoolUpdated and
 * calls loadHome, in that order. Every emission of a non-null school repeats all of these steps,
 * including the reload, even if the school has not changed.
 */
package app.media.home;

import com.branelor.chippewahillsmi.databinding.HomeFragmentBinding;



import androidx.lifecycle.ViewModelKt;

import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.media.home.ui.HomeFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import school.School;

/**
 * Suspending lambda that collects the school value and updates the toolbar
 * subtitle. When the school is non-null, sets the subtitle text, registers
 * a click listener and starts loading the home content.
 */
public final class ToolbarSubtitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final HomeFragmentBinding binding;
    public final HomeFragment fragment;

    public ToolbarSubtitleCollector(HomeFragmentBinding binding, HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToolbarSubtitleCollector collector = new ToolbarSubtitleCollector(binding, fragment, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarSubtitleCollector) create((School) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        School school = (School) this.state;

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (school != null) {
            HomeFragmentBinding binding = this.binding;
            SectionMaterialToolbar toolbar = (SectionMaterialToolbar) binding.toolbar;
            toolbar.setSubtitle(school.getName());

            HomeFragment fragment = this.fragment;
            // Index 3 reaches the default branch of PermissionNotNowAction, so a subtitle click
            // reports a TOP_HEADER section click.
            PermissionNotNowAction lambda = new PermissionNotNowAction(fragment, 3);
            toolbar.setOnSubtitleClickListener(lambda);

            HomeViewModel viewModel = fragment.getMediaViewModel();
            // schoolUpdated is set before loadHome runs, so its observers are notified before the
            // reload begins.
            viewModel.schoolUpdated.setValue(unit);
            viewModel.loadHome();
        }
        return unit;
    }
}
