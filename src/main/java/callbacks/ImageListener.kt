package callbacks

/**
 * Implemented by hosts of the image search that take the picked image; the search fragment uses
 * its host as listener only when the host implements this.
 */
interface ImageListener
