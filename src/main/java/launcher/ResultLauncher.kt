package launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers [contract] on [caller] once; each result goes to the callback set last, so one
 * launcher serves calls that want different handling.
 */
class ResultLauncher<Input, Output>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Output>
) {

    /** Read when a result arrives; the default ignores it. */
    var callback: (Output) -> Unit = {}

    val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { callback(it) }
}
