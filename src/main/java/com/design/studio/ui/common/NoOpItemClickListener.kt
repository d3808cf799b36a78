/*
 * A position callback that does nothing, shared through NO_OP as the default item click handler.
 */
package com.design.studio.ui.common

class NoOpItemClickListener : Function1<@ParameterName(name = "position") Int, Unit> {

    override fun invoke(position: Int) {

    }

    companion object {
        val NO_OP: Function1<@ParameterName(name = "position") Int, Unit> = NoOpItemClickListener()
    }
}
