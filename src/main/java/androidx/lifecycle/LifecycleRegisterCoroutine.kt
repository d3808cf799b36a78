package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Observes the lifecycle once it is at least INITIALIZED, otherwise cancels the scope's context.
internal fun LifecycleRegisterCoroutine(lifecycleScope: LifecycleCoroutineScopeImpl, scope: CoroutineScope)
{
    // compareTo against INITIALIZED excludes only DESTROYED, which takes the else branch.
    if (lifecycleScope.lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0)
    {
        lifecycleScope.lifecycle.a(lifecycleScope)
    }
    else
    {
        hc.a_2.p(scope.coroutineContext, null)
    }
}
