/*
 * Loads one crash-report file from the instrument folder into public fields by its file name.
 * toString serializes it back to JSON with the device OS version and model added. If
 * CrashFiles.readReport returns null, every field except fileName stays null.
 */
package app.crash;

import android.os.Build;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReport {
    public String fileName;
    public String appVersion;
    public String reason;
    public String callstack;
    public Long timestamp;
    public String type;

    public CrashReport(File f) {
        this.fileName = f.getName();
        JSONObject data = CrashFiles.readReport(this.fileName);

        if (data != null) {
            this.appVersion = data.optString("app_version", null);
            this.reason = data.optString("reason", null);
            this.callstack = data.optString("callstack", null);
            // A missing key gives 0, so timestamp is never null after a successful read.
            this.timestamp = data.optLong("timestamp", 0L);
            this.type = data.optString("type", null);
        }
    }

    @Override
    public final String toString() {
        // Keys whose field is null are left out. A JSONException gives null, not a partial object.
        JSONObject report = null;
        try {
            report = new JSONObject();
            report.put("device_os_version", Build.VERSION.RELEASE);
            report.put("device_model", Build.MODEL);
            if (this.appVersion != null) {
                report.put("app_version", this.appVersion);
            }
            if (this.timestamp != null) {
                report.put("timestamp", this.timestamp);
            }
            if (this.reason != null) {
                report.put("reason", this.reason);
            }
            if (this.callstack != null) {
                report.put("callstack", this.callstack);
            }
            if (this.type != null) {
                report.put("type", this.type);
            }
        } catch (JSONException e) {
            report = null;
        }

        // Device version and model come from the running device, not from the stored file.
        return report != null ? report.toString() : null;
    }
}
