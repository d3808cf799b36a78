/*
 * Gives a logo picker fragment Hilt injection. Both onAttach overloads first make sure a
 * component-aware context wrapper exists, then inject once through the component from
 * generatedComponent(). getContext() and the layout inflater hand out that wrapper instead of the
 * plain host context, so anything resolved from them reaches the fragment's component. The wrapper
 * is built once and kept, which is why attaching again to a different activity is refused.
 */
package app.injection.logo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.stickers.collection.StickerCollectionFragment;

import com.design.studio.ui.content.common.entity.DownloadableContent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Hilt base fragment: wraps its context in a component-aware wrapper and injects itself on attach.
 *
 * @param <C> The <i>Entity</i>.
 */
public abstract class LogoCollectionBaseFragment<C extends DownloadableContent> extends StickerCollectionFragment<C> implements GeneratedComponentManager {

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public ContextWrapper contextWrapper;

	public boolean injected = false;

	public boolean hasParentContext;

	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Fails when the fragment was already wrapped for another activity, because the kept
		// wrapper would still point at the old one.
		Preconditions.checkState(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureContextWrapper();
		// The flag is set before inject() because both overloads can run for one attach, and the
		// second one must then skip injection.
		if (!injected) {
			this.injected = true;
			final LogoCollectionFragmentInjector injector = (LogoCollectionFragmentInjector)generatedComponent();
			final OrientationPickerFragment fragment = (OrientationPickerFragment)this;
			injector.inject();
		}
	}

	@Override
	public final void onAttach(final Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			this.injected = true;
			final LogoCollectionFragmentInjector injector = (LogoCollectionFragmentInjector)generatedComponent();
			final OrientationPickerFragment fragment = (OrientationPickerFragment)this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		final var inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater over a wrapper bound to this fragment, so views it inflates get the
		// fragment's component as their context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Returns null only when there is no host context and the context fix is not disabled;
		// otherwise the kept wrapper is returned, even after detach.
		if (super.getContext() == null && !hasParentContext) return null;
		ensureContextWrapper();
		return contextWrapper;
	}

	/**
	 * Creates the context wrapper on first use.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
