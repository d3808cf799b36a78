package app.ui.imagepicker

/**
 * Implemented by hosts of the image search fragments that take part in the image settings; the
 * fragment keeps its host as [BaseDownloadFragment.settings] only when the host implements this.
 */
interface ImageSettings
