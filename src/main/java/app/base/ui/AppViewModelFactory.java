package app.base.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The app graph's view-model factory for an activity of the app and the fragments it hosts, as
 * DefaultViewModelFactories gives it to the Hilt bases: the graph builds the view models it has
 * providers for (ViewModelComponent), the delegate builds the others.
 */
public final class AppViewModelFactory {

    private AppViewModelFactory() {
    }

    public static ViewModelProvider.Factory of(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        ActivityComponentImpl component =
                (ActivityComponentImpl) new ActivityComponentManager(activity).generatedComponent();
        return new HiltViewModelFactory(component.viewModelKeys(), delegate,
                component.retainedComponent.viewModelComponentBuilder());
    }
}
