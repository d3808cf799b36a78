/*
 * Names the three axes an alignment can use: horizontal, vertical and center.
 */
package app.editor.handlers

enum class AlignmentAxis {
    HORIZONTAL,
    VERTICAL,
    CENTER
}
