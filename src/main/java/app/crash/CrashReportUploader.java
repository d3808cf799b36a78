/*
 * When called with true and d0_2.a() holds, it gathers the files the q7.d filter accepts from the
 * instrument folder. It keeps those whose q7.a_2 wrapper has both b and c set, sorts them with
 * q7.b_2, and uploads at most 1000 under "error_reports". The full sorted list goes to the q7.c_2
 * callback.
 */
package app.crash;

import c7.d0_2;
import c7.m_2;
import c7.u_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import n7.l_2;

import org.json.JSONArray;

public final class CrashReportUploader implements l_2.a_2 {

    @Override
    public final void a(boolean enabled) {
        if (enabled) {
            HashSet<u_2> behaviors = m_2.a;
            if (d0_2.a()) {
                File dir = CrashFiles.getInstrumentDir();
                File[] files;
                if (dir == null) {
                    // A missing folder gives an empty array, so the list stays empty and
                    // uploadReports sends nothing.
                    files = new File[0];
                } else {
                    files = dir.listFiles(new q7.d());
                }

                ArrayList list = new ArrayList();
                File[] candidates = files;
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    File file = candidates[index];
                    q7.a_2 report = new q7.a_2(file);
                    if (report.b != null && report.c != null) {
                        list.add(report);
                    }
                }

                Collections.sort(list, new q7.b_2());
                JSONArray reports = new JSONArray();

                // At most 1000 reports are sent at once.
                for (int i = 0; i < list.size() && i < 1000; ++i) {
                    reports.put(list.get(i));
                }

                // The callback receives every kept report, not only those sent. For example, with
                // 1200 valid files, 1000 are sent and all 1200 are passed on.
                CrashFiles.uploadReports("error_reports", reports, new q7.c_2(list));
            }
        }
    }
}
