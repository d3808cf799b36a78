package model

/**
 * Marker for members that take no constructor or call arguments from serialized data
 * (PresetBackground marks its fixed folder name and folder lookup with it).
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class NoArg
