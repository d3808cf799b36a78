/*
 * Finishes the given HomeActivity when invoked, whatever Boolean is passed.
 */
package com.design.studio.ui.home

class HomeExitListener(private val activity: HomeActivity) : (Boolean) -> Unit
{
    override fun invoke(v : Boolean)
    {
        activity.finish()
    }
}
