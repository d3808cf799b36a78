/*
 * ViewModel factory that builds a model by finding an initializer registered for its exact class
 * and calling it with the creation extras; the create overload without extras always throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

internal class InitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold keeps scanning, so the last initializer whose class equals modelClass decides
        // the result; if none matches, it throws IllegalArgumentException.
        return initializers.fold(null as T?) { acc: T?, it: ViewModelInitializer<*> ->
            @Suppress("UNCHECKED_CAST")
            if (it.viewModelClass == modelClass) it.initializer(extras) as? T else acc
        }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
