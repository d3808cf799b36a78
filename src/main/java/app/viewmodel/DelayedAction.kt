package app.viewmodel

/**
 * The action AppViewModel.postDelayedAction posts: shows or hides the view model's loading state.
 */
class DelayedAction(private val viewModel: BaseViewModel, private val loading: Boolean) : Runnable {

    override fun run() {
        viewModel.setLoading(loading)
    }
}
