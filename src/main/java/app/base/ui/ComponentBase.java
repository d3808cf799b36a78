package app.base.ui;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of the ViewModel component: HiltViewModelFactory reads the map of ViewModel providers,
 * keyed by class name, through ViewModelFactoriesEntryPoint.
 */
public abstract class ComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /** One provider per ViewModel the graph can build, keyed by the ViewModel's class name. */
    public abstract ImmutableMap viewModelProviders();

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return (Map<String, Provider<ViewModel>>) viewModelProviders();
    }
}
