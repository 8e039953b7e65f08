package app.di;

import com.branelor.app.main.activity.MainActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

// Hilt's ActivityCImpl: the activity component; its view-model factory's keys are the view models that
// FormsModuleFactory binds. ThreadAction, VideoActionsInjector, ImageEditorInjector (the other activities'
// injectors) are not in the tree.
public final class AppModule implements ActivityComponent, MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent context;
    public final javax.inject.Provider<Object> provider;
    public final AppModule self;
    public final ServiceModule serviceModule;

    public AppModule(AppComponent appComponent0, ServiceModule serviceModule0) {
        // Builders receive self as their parent, so every fragment component built here points
        // back to this same activity component.
        this.self = this;
        this.context = appComponent0;
        this.serviceModule = serviceModule0;
        // DoubleCheck keeps the first instance, so this component always hands out one
        // ActivityScopedState (ComponentProvider id 0).
        this.provider = dagger.internal.DoubleCheck.provider(new ComponentProvider(0));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder that shares this component and the app-wide component.
        return new FragmentCBuilder(context, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every view model in VIEW_MODELS is keyed with TRUE. A view model missing from that map
        // has no key, so this factory cannot create it. Each call builds a fresh map.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> viewModel : FormsModuleFactory.VIEW_MODELS.keySet()) {
            keys.put(viewModel, Boolean.TRUE);
        }
        // The build's 59 view-model keys (obfuscated class names, in ProviderFactory's order of cases):
        //   Nb.c
        //   Wc.i
        //   qb.o
        //   I8.r
        //   D5.b
        //   D5.W
        //   Nb.B
        //   Xa.v
        //   W6.D
        //   lc.k
        //   Z6.u
        //   U8.v
        //   qb.u
        //   e9.C
        //   x8.j
        //   x8.v
        //   x8.l0
        //   D9.j
        //   p9.v
        //   D9.Y
        //   Q9.q
        //   A9.B
        //   Z9.y
        //   c8.y
        //   P5.s
        //   ja.u
        //   P5.h0
        //   x5.i0
        //   oa.M
        //   K6.B
        //   qb.B
        //   N6.x
        //   P6.w
        //   K6.s0
        //   K6.O1
        //   wa.B
        //   Gb.s
        //   Ha.m
        //   qb.g0
        //   gb.H
        //   K6.S2
        //   W7.F
        //   T7.y
        //   W6.e0
        //   W6.E0
        //   qb.t0
        //   Xa.K
        //   qb.c1
        //   w7.x
        //   Ab.J
        //   Tc.E
        //   Rb.l
        //   gd.u
        //   gd.W
        //   P5.D0
        //   T6.t
        //   qb.o1
        //   P5.e1
        //   M7.o
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(this.context, this.serviceModule));
    }
}
