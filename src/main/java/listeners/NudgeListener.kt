package listeners

/**
 * What the text tools hand to the nudge panel: the nudge panel's listener.
 */
interface NudgeListener : ColorPickerListener
