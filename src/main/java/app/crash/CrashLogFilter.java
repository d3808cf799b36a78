/*
 * Accepts names such as "crash_log_42.json", but not "crash_log_.json", which has no digits.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "crash_log_"));
    }
}
