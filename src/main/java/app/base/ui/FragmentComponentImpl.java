/*
 * Holds every enclosing component: the singleton, the activity-retained ComponentBuilder, the
 * activity component that built it, and the fragment. It builds no ViewModel factory of its own
 * but returns the activity component's, so a fragment and its activity share the same ViewModel
 * keys and builder. Its inject methods leave the targets untouched, except GradientFragment, which
 * is given the app-wide AppExecutors.
 */
package app.base.ui;

import androidx.fragment.app.Fragment;

import app.editor.fonts.FontsFragment;
import app.editor.handlers.ComponentInjector;
import app.editor.handlers.NudgeControlsFragment;
import app.editor.handlers.SkewControlsFragment;
import app.editor.handlers.StickerSizeFragment;
import app.fragment.GradientFragment;
import app.injection.logo.LogoCollectionFragmentInjector;
import app.ui.base2.FragmentInjectionCallback;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment. The Hilt base fragments cast it to their injector contract and
 * call inject once; hilt-android reads the ViewModel factory from it.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentInjectionCallback, LogoCollectionFragmentInjector, ComponentInjector,
        app.editor.handlers.FragmentInjector, app.editor.fonts.FragmentInjector,
        app.fragment.FragmentInjector, app.editor.handlers.ActivityInjector,
        app.editor.handlers.ActivityComponent, app.editor.handlers.FragmentComponent {

    public final SingletonComponent singletonComponent;

    public final ComponentBuilder retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponent singletonComponent, ComponentBuilder retainedComponent,
            ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call goes through ActivityComponentImpl.viewModelKeys, which builds a fresh
        // ViewModelComponent to read its keys.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** The fragments injected through the no-argument contracts have no injected members. */
    @Override
    public void inject() {
    }

    /**
     * Empty for this and the next three fragment types: each has its own contract method, but none
     * receives a member from this component.
     */
    @Override
    public void inject(SkewControlsFragment fragment) {
    }

    @Override
    public void inject(NudgeControlsFragment fragment) {
    }

    @Override
    public void inject(FontsFragment fontsFragment) {
    }

    @Override
    public void inject(StickerSizeFragment fragment) {
    }

    /** GradientFragment's one injected member: the app's AppExecutors. */
    @Override
    public void inject(GradientFragment frg) {
        // appExecutors is a DoubleCheck provider, so this is the same AppExecutors instance that
        // EditorActivity receives.
        frg.setAppExecutors(singletonComponent.appExecutors.get());
    }

    // ShapeChangerFragment and OpacityFragment take no injected fields.
    @Override
    public void inject(app.editor.handlers.ActivityInjectTarget target) {
    }

    /**
     * Like the ActivityInjectTarget method, this sets nothing on the target.
     */
    @Override
    public void inject(app.editor.handlers.FragmentInjectTarget target) {
    }
}
