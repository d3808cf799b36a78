package launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.ui.base.BaseBindingFragment

/**
 * Registers [contract] on [caller]; each result goes to the callback set last, so one
 * launcher serves calls that want different handling. A [BaseBindingFragment] caller has it
 * registered again on each detach, so the same instance attached again can launch it.
 */
class ResultLauncher<Input, Output>(
    private val caller: ActivityResultCaller,
    private val contract: ActivityResultContract<Input, Output>
) {

    /** Read when a result arrives; the default ignores it. */
    var callback: (Output) -> Unit = {}

    lateinit var launcher: ActivityResultLauncher<Input>
        private set

    init {
        register()
        (caller as? BaseBindingFragment<*>)?.resultLaunchers?.add(this)
    }

    /** Called before a fragment attaches (as on its detach), this registers on its next attach. */
    fun register() {
        launcher = caller.registerForActivityResult(contract) { callback(it) }
    }
}
