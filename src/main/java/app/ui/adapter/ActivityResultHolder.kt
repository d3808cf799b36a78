package app.ui.adapter

class ActivityResultHolder<Input, Result>(caller: androidx.activity.result.c_2,
                                           contract: c.a_2<Input, Result>) {

    /**
     * This is read on each callback, so it can be set after construction; null ignores results.
     */
    var onResult: (Result.() -> Unit)? = null
    val launcher: androidx.activity.result.d<Input> = caller.t({
        onResult?.invoke(it)
    }, contract)
}
