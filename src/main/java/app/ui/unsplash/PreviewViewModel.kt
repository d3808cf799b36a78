package app.ui.unsplash

/**
 * Adds nothing to DisposableViewModel; it holds only the inherited state fields.
 */
class PreviewViewModel protected constructor() :
    DisposableViewModel(null!!) {
}
