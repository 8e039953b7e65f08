package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

// Hilt's FragmentCBuilder: builds the fragment component (CompositeComponent) under an activity component (AppModule).
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final AppModule appModule;
    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent, AppModule appModule) {
        this.appComponent = appComponent;
        this.appModule = appModule;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException();
        }
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        if (fragment == null) {
            throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new CompositeComponent(appComponent, appModule);
    }
}
