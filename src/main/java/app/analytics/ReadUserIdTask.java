/*
 * Runnable wrapper that triggers the one-time UserIdStore load when run.
 */
package app.analytics;

public final class ReadUserIdTask implements Runnable {
    @Override
    public final void run() {
        UserIdStore.loadUserId();
    }
}
