/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelInitializer<T : ViewModel> constructor(
    public val viewModelClass: Class<T>,
    public val initializer: Function1<CreationExtras, T>
)
