package app.base.ui;

import android.app.Application;

import app.executors.AppExecutors;

import com.design.studio.persistence.database.Database;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide part of the graph. The application creates it once; each activity gets an
 * activity-retained ComponentBuilder from it, which builds the activity, fragment and ViewModel
 * components.
 */
public final class SingletonComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final ApplicationContextModule applicationContextModule;

    /** One AppExecutors for the whole app. */
    public final Provider<AppExecutors> appExecutors;

    /** One Room database (LogoStudio.db) for the whole app; ViewModelComponent's case 4 builds it. */
    public final Provider<Database> database;

    public SingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.appExecutors = DoubleCheck.provider(AppExecutors::new);
        this.database = DoubleCheck.provider(new ViewModelComponent.SwitchingProvider<>(this, null, 4));
    }

    public static SingletonComponent create(Application application) {
        return new SingletonComponent(new ApplicationContextModule(application));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ComponentBuilder(this);
    }

    /** No @DisableFragmentGetContextFix binding: the Hilt fragments keep hilt-android's default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
