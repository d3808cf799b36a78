/*
 * Holds the singleton component and one retained lifecycle for its whole life.
 * activityComponentBuilder hands this object to every ActivityComponentImpl as the retained
 * component. viewModelComponentBuilder returns a builder that needs a SavedStateHandle and a
 * ViewModelLifecycle before it builds a ViewModelComponent. In both builders the setters store a
 * non-null value and return the builder, and build() checks that each value was set.
 */
package app.base.ui;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import di.AppModule;

/**
 * The activity-retained component: one per activity, kept across configuration changes by
 * hilt-android's ActivityRetainedComponentManager. It builds the activity's component and the
 * ViewModel components that HiltViewModelFactory asks for.
 */
public final class ComponentBuilder implements ActivityRetainedComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    /**
     * Shared with every activity and ViewModel component built here, so they all read the same
     * app-wide providers, such as appExecutors and database.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Created once per retained component; getActivityRetainedLifecycle returns this same object
     * every time, so every caller sees one lifecycle.
     */
    private final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public ComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Throws IllegalStateException if activity() was never called; activity() itself
                // rejects null with a NullPointerException.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                // Passing ComponentBuilder.this lets the activity component, and the fragment
                // components it builds, reach this retained component's viewModelComponentBuilder.
                return new ActivityComponentImpl(singletonComponent, ComponentBuilder.this, activity);
            }
        };
    }

    /** Each build() makes a new ViewModelComponent, so every ViewModel gets its own providers. */
    public ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Both values must have been set or build() throws IllegalStateException; for
                // example, a builder given only a SavedStateHandle fails on the second check.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                // Each ViewModelComponent gets its own new AppModule and shares this retained
                // component and the singleton component.
                return new ViewModelComponent(singletonComponent, ComponentBuilder.this, new AppModule());
            }
        };
    }
}
