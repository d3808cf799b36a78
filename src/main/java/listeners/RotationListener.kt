package listeners

/**
 * What the text tools hand to the rotation (skew) panel: the panel's listener.
 */
interface RotationListener : SkewListener
