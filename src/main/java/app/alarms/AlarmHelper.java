/*
 * Schedules and cancels exact AlarmManager wake-ups for a work spec id, each keyed by an integer
 * system id stored in the WorkDatabase. scheduleAlarm looks up the id already mapped to the work
 * spec and reuses it (cancel, then set), or takes the next value from a persisted counter and
 * saves a new mapping before calling setAlarm. cancelAlarm and setAlarm build their PendingIntent
 * from the same request code and intent, so a cancel finds the alarm that an earlier set created.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import app.future.k_2;

import k2.f_2;

public final class AlarmHelper {
    public static final String TAG = k_2.e("Alarms");

    public static void cancelAlarm(int systemId, Context context, String workSpecId) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when no
        // matching one (same request code and equal intent) exists, so the check below skips the
        // cancel when no alarm was set.
        PendingIntent pendingIntent = PendingIntent.getService(
                context, systemId, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_NO_CREATE);
        if ((pendingIntent != null) && (alarmManager != null)) {
            k_2.c().a(TAG, String.format("Cancelling existing alarm with "
                    + "(workSpecId, systemId) (%s, %s)", workSpecId, systemId));

            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context, c2.k_2 workManager, String workSpecId,
                              long triggerAt) {

        final WorkDatabase workDatabase = workManager.w;
        final SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        // A stored mapping means an id was already assigned; reusing it keeps one alarm per work
        // spec, and cancelling first clears the earlier trigger before the new one is set.
        final SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            int alarmId = systemIdInfo.systemId;
            cancelAlarm(alarmId, context, workSpecId);
            setAlarm(context, workSpecId, alarmId, triggerAt);
        } else {
            // There was no mapping. Create a new one and assign the alarmId
            final int nextAlarmId;
            // The class lock and the database transaction together make reading the counter and
            // writing its successor one step, so two callers in this process can't take the same
            // id.
            synchronized (f_2.class) {
                workDatabase.beginTransaction();
                try
                {Long nextAlarmIdLong = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                // With no stored counter the first id is 0. Example: stored 5 gives this work id 5
                // and writes 6; stored Integer.MAX_VALUE wraps the next value to 0 instead of
                // overflowing to a negative.
                nextAlarmId = nextAlarmIdLong != null ? nextAlarmIdLong.intValue() : 0;
                int nextId;
                if (nextAlarmId == Integer.MAX_VALUE) {
                    nextId = 0;
                } else {
                    nextId = nextAlarmId + 1;
                }
                workDatabase.preferenceDao()
                        .insertPreference(new Preference("next_alarm_manager_id", nextId));
                workDatabase.setTransactionSuccessful();}
                finally
                {
                    workDatabase.endTransaction();
                }
            }

            // The mapping is saved so later calls for this work spec reuse nextAlarmId and
            // cancelAlarm can find the alarm.
            SystemIdInfo newSystemIdInfo = new SystemIdInfo(workSpecId, nextAlarmId);
            systemIdInfoDao.insertSystemIdInfo(newSystemIdInfo);
            setAlarm(context, workSpecId, nextAlarmId, triggerAt);
        }
    }
    public static void setAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per (alarmId, intent) and refreshes its
        // extras; FLAG_IMMUTABLE is added from API 23 on, as Android 12 and later require an
        // explicit mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent triggerIntent =
                PendingIntent.getService(context, alarmId,
                        androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), flags);

        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device; a null AlarmManager means nothing is scheduled and no error is raised.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, triggerIntent);
        }
    }
}
