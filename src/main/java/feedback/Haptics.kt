package feedback

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short vibrations that confirm a touch. Needs the VIBRATE permission; without it (or without a
 * vibrator) nothing happens.
 */
object Haptics {
    const val TICK_MS = 20L

    @JvmStatic
    fun vibrate(context: Context) = vibrate(context, longArrayOf(0, TICK_MS))

    @JvmStatic
    fun vibrate(context: Context, pattern: LongArray) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, -1)
            }
        } catch (e: SecurityException) {
            // The app holds no VIBRATE permission
        }
    }
}
