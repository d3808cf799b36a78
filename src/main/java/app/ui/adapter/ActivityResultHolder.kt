/*
 * Registers contract with caller on construction; each result goes to onResult as its receiver,
 * and is dropped while onResult is null.
 */
package app.ui.adapter

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultHolder<Input, Result>(caller: ActivityResultCaller,
                                           contract: ActivityResultContract<Input, Result>) {

    var onResult: (Result.() -> Unit)? = null
    val launcher: ActivityResultLauncher<Input> = caller.registerForActivityResult(contract) {
        onResult?.invoke(it)
    }
}
