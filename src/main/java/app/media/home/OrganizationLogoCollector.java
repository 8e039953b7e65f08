package app.media.home;

import android.widget.ImageView;


import app.ui.ViewClickListener;

import app.utils.StringUtils;

import com.branelor.media.home.ui.HomeFragment;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspending lambda that collects the organizations list and updates the
 * organization logo image view. When the list is empty the view is
 * disabled, otherwise it becomes interactive.
 */
public final class OrganizationLogoCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final ImageView view;
    public final HomeFragment fragment;

    public OrganizationLogoCollector(ImageView view, HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OrganizationLogoCollector collector =
                new OrganizationLogoCollector(view, fragment, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrganizationLogoCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List organizations = (List) this.state;

        boolean hasOrganizations = !StringUtils.isNullOrEmpty(organizations);
        this.view.setClickable(hasOrganizations);
        this.view.setEnabled(!StringUtils.isNullOrEmpty(organizations));
        String logoDescriptionHint;
        if (StringUtils.isNullOrEmpty(organizations)) {
            logoDescriptionHint = this.fragment.u(com.branelor.chippewahillsmi.R.string.organization_logo);
        } else {
            logoDescriptionHint = this.fragment.u(com.branelor.chippewahillsmi.R.string.open_organization_picker);
        }
        String resolvedDescription = logoDescriptionHint;
        this.view.setContentDescription(resolvedDescription);
        ViewClickListener clickAdapter = new ViewClickListener(new PermissionResultHandler(this.fragment, 2));
        this.view.setOnClickListener(clickAdapter);
        return kotlin.Unit.INSTANCE;
    }
}
