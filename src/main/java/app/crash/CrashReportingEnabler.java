/*
 * When enabled, installs one p7.a_2 as the process-wide default uncaught exception handler,
 * wrapping the handler that was set before. Locking on p7.a_2.class makes the check of p7.a_2.c
 * and the install atomic, so a repeat call only logs a warning.
 */
package app.crash;

import android.util.Log;

import c7.d0_2;
import c7.m_2;
import c7.u_2;

import java.util.HashSet;

import n7.l_2;

public final class CrashReportingEnabler implements l_2.a_2 {
    @Override
    public final void a(boolean enabled) {
        if (enabled) {
            String tag = p7.a_2.b;
            synchronized (p7.a_2.class) {
                HashSet<u_2> behaviors = m_2.a;
                if (d0_2.a()) {
                    // Runs only when d0_2.a() holds, and before the already-installed check.
                    p7.a_2.a();
                }
                if (p7.a_2.c != null) {
                    Log.w(p7.a_2.b, "Already enabled!");
                } else {
                    // Install the handler in front of the current default handler.
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(p7.a_2.c = new p7.a_2(previousHandler));
                }
            }
        }
    }
}
