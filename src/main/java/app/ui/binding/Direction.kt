/*
 * The four directions that ScrollDirectionListener derives from scroll deltas.
 */
package app.ui.binding

enum class Direction {
    UP, DOWN, RIGHT, LEFT
}
