/*
 * Holds the singleton component, the activity-retained ComponentBuilder that created it and the
 * activity, and passes all three down. Its ViewModel factory pairs the keys of a
 * ViewModelComponent's provider map with the retained component's ViewModelComponent builder. Each
 * fragment component it builds keeps a reference back to it, so fragments reach the same factory.
 * Only EditorActivity gets a member injected here, from the app-wide AppExecutors.
 */
package app.base.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.editor.handlers.EditorInjector;
import app.injection.logo.LogoCollectionActivityInjector;
import app.premium.ui.PremiumActivityInjectorContract;
import app.premium.ui.PremiumNonBuyerInjectorContract;
import app.ui.base2.ActivityInjectionCallback;
import app.ui.home.HomeInjector;

import com.design.studio.ui.editor.EditorActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import di.AppModule;

import java.util.Set;

/**
 * The component of one activity. The Hilt base activities cast it to their injector contract and
 * call inject() once; hilt-android reads the ViewModel factory and the fragment component builder
 * from it.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HomeInjector, app.ui.about.ActivityInjector, ActivityInjectionCallback,
        PremiumActivityInjectorContract, PremiumNonBuyerInjectorContract, EditorInjector,
        LogoCollectionActivityInjector {

    public final SingletonComponent singletonComponent;

    /**
     * The retained component that built this one; both ViewModel factory paths take their
     * ViewModelComponent builder from it.
     */
    public final ComponentBuilder retainedComponent;

    public final Activity activity;

    public ActivityComponentImpl(SingletonComponent singletonComponent, ComponentBuilder retainedComponent,
            Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** The names of the ViewModels that the graph builds; the others go to the default factory. */
    @SuppressWarnings("unchecked")
    public Set<String> viewModelKeys() {
        // Builds a throwaway ViewModelComponent with a new AppModule only to read its map keys;
        // each call builds another one, once per getHiltInternalFactoryFactory call and once per
        // AppViewModelFactory.of call.
        return new ViewModelComponent(singletonComponent, retainedComponent, new AppModule())
                .viewModelProviders().keySet();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The keys tell hilt-android which ViewModel classes the graph builds; the builder then
        // makes one ViewModelComponent for each such ViewModel.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                retainedComponent.viewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Throws IllegalStateException when fragment() was never called; the setter
                // already rejects null with a NullPointerException.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // The fragment component shares this activity's singleton and retained components
                // and points back here, which is where its ViewModel factory comes from.
                return new FragmentComponentImpl(singletonComponent, retainedComponent,
                        ActivityComponentImpl.this, fragment);
            }
        };
    }

    /** The activities injected through the no-argument contracts have no injected members. */
    @Override
    public void inject() {
    }

    /** EditorActivity's one injected member: the app's AppExecutors. */
    @Override
    public void inject(EditorActivity activity) {
        activity.setAppExecutors(singletonComponent.appExecutors.get());
    }
}
