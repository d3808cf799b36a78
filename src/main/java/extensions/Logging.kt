@file:JvmName("Logging")

package extensions

import android.util.Log

/**
 * Log tag for the object a message is about: a String is used as is, a Class by its simple name,
 * anything else by the simple name of its class (the last part of the class name for anonymous
 * classes). Null gives the app's own tag.
 */
fun logTag(tag: Any?): String = when (tag) {
    null -> "DesignStudio"
    is String -> tag
    is Class<*> -> tag.simpleName.ifEmpty { tag.name.substringAfterLast('.') }
    else -> tag.javaClass.simpleName.ifEmpty { tag.javaClass.name.substringAfterLast('.') }
}

/** Debug log of [message] under the tag of [tag]. */
fun log(message: String, tag: Any? = null) {
    Log.d(logTag(tag), message)
}

/** Debug log of this text under the tag of [tag], e.g. `"local: $file".log(this)`. */
@JvmName("logText")
fun String.log(tag: Any?) = log(this, tag)

/** Same as [log]: debug level. */
fun logDebug(message: String, tag: Any?) = log(message, tag)

/** Same as [log]: debug level. */
fun logD(message: String, tag: Any?) = log(message, tag)

@JvmName("logDText")
fun String.logD(tag: Any?) = log(this, tag)

/** Debug log; same as [log]. */
@JvmName("debugText")
fun String.debug(tag: Any?) = log(this, tag)

/** Info level log. */
fun logInfo(message: String, tag: Any?) {
    Log.i(logTag(tag), message)
}

/** Debug log of an analytics-style event name, e.g. `logEvent("record:3", this)`. */
fun logEvent(event: String, tag: Any?) {
    Log.d(logTag(tag), "event: $event")
}

/** Error log of this text under the tag of [tag]. */
@JvmName("logEText")
fun String.logE(tag: Any?) {
    Log.e(logTag(tag), this)
}

/**
 * Error log. [tag] is the object the message is about; when it is a Throwable, the message is
 * logged with that throwable's stack trace instead.
 */
fun loge(message: String, tag: Any?) {
    if (tag is Throwable) Log.e(logTag(null), message, tag) else Log.e(logTag(tag), message)
}

/** Error log of [message] (and [throwable], when given) under the tag of this object. */
@JvmName("logErrorOn")
fun Any.logError(message: String, throwable: Throwable? = null) {
    Log.e(logTag(this), message, throwable)
}

/** Error log of [message] and [throwable] under the tag of [tag]. */
fun logError(tag: Any?, message: String, throwable: Throwable?) {
    Log.e(logTag(tag), message, throwable)
}
