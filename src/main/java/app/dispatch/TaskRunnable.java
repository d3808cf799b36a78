/*
 * Bundles a kind code with a target and an argument so that many unrelated small jobs can be
 * posted as one Runnable type. run() switches on kind and casts target and argument to the types
 * that branch expects. The jobs include strict-mode penalties, sticker placement and thumbnail
 * export in the editor, job completion, token persistence, report upload, listener bookkeeping,
 * header logging, permit release, experiment activation, metric collection and cache eviction. No
 * state is shared between tasks beyond what target and argument point to. The caller must pair
 * each kind with objects of the matching types, or the casts throw ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import sticker.BaseStickerView;

import kotlin.jvm.functions.Function1;

import com.design.studio.model.Board;
import com.design.studio.model.sticker.StickerData;
import com.design.studio.ui.editor.EditorActivity;
import com.design.studio.view.BoardView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.logo.maker.studio.R;

import rpc.Status;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import cache.Cache;

import resources.ResourceHolder;
import resources.Releasable;

import org.json.JSONException;
import org.json.JSONObject;

import appcheck.TokenHolder;
import appcheck.TokenStorage;
import appcheck.StoredToken;

import app.editor.handlers.ThumbnailSaveTask;

import core.LifecycleHelper;
import core.ListenerRegistry;
import core.ListenerManager;
import core.Query;
import core.TargetManager;
import core.TargetRecord;
import core.Listener;

import local.Persistence;

import tasks.ReleaseTask;

import transport.Priority;
import transport.Transport;

import remote.HeaderListener;
import remote.ReservedHeaders;
import remote.Stream;

import concurrency.Throttler;

import logging.Logs;

import runtime.EventRecord;
import runtime.TransportImpl;
import runtime.Dispatcher;

import reports.ReportSender;

import rpc.Headers;
import rpc.Frame;

import logging.LogBuilder;

import experiments.Analytics;
import experiments.ExperimentPayload;
import headless.ExperimentHandler;
import campaigns.Experiment;

import perf.PerfPrefs;

import collectors.TraceCollector;
import collectors.SampleCollector;
import events.Event;
import logs.Logger;
import metrics.Metric;
import metrics.Sample;

import cleanup.Cleanup;

import base.Preconditions;

import common.Util;

import tokens.AppCheckToken;

/**
 * Every field is final, so a task built once performs the same job each time run() is called.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values without their own case fall to the default branch, which
     * expects a Cache target.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameters come in the order target, kind, argument. Swapping target and argument still
     * compiles but makes the casts in run() fail.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String message = (String) target;
                Violation violation = (Violation) argument;
                // The violation is logged and then rethrown, so the thread running this task dies
                // with it; this is how the death penalty takes effect.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                throw violation;
            }
            case 1: {
                ResourceHolder resourceHolder = (ResourceHolder) target;
                Context context = (Context) argument;
                resourceHolder.init(context);
                // Releasables queued before the holder was initialized are released right after
                // init(). Clearing pending afterwards stops a second run with the same holder from
                // releasing them again.
                if (resourceHolder.pending) {
                    for (Releasable releasable : resourceHolder.items) {
                        releasable.release();
                    }
                    resourceHolder.pending = false;
                    break;
                }
                break;
            }
            case 2: {
                EditorActivity editorActivity = (EditorActivity) target;
                StickerData stickerData = (StickerData) argument;
                Board board = EditorActivity.pendingBoard;
                BoardView boardView = editorActivity.getBoardView();
                int initialIndex = BoardView.INITIAL_INDEX;
                // The sticker goes onto the board view owned by the editor activity, with all
                // three flags passed as true.
                boardView.addSticker(stickerData, true, true, true);
                break;
            }
            case 3: {
                EditorActivity editorActivity = (EditorActivity) target;
                Function1 function1 = (Function1) argument;
                Board board = EditorActivity.pendingBoard;
                BoardView boardView = editorActivity.getBoardView();
                // The activity and the caller's Function1 are wrapped in a ThumbnailSaveTask,
                // which the board view's bitmap export receives.
                ThumbnailSaveTask thumbnailSaveTask = new ThumbnailSaveTask(editorActivity, function1);
                boardView.exportBitmap(thumbnailSaveTask, false);
                break;
            }
            case 4: {
                BaseStickerView baseStickerView = (BaseStickerView) target;
                BoardView boardView = (BoardView) argument;
                int initialIndex = BoardView.INITIAL_INDEX;
                Context context = boardView.getContext();
                float dimension = context.getResources().getDimension(R.dimen.sticker_margin_bottom);
                // The sticker is centred on the board, with the bottom margin lifting it. Example:
                // for a 1000x800 board, a 200x100 sticker and a 40 margin, x = 500 - 100 = 400 and
                // y = 400 - (100 - 40) / 2 = 370. The width halves use int division, so a
                // 1001-wide board gives 500.
                float measuredWidth = (boardView.getMeasuredWidth() / 2) - (baseStickerView.getMeasuredWidth() / 2);
                float measuredHeight = (boardView.getMeasuredHeight() / 2) - ((baseStickerView.getMeasuredHeight() - dimension) / 2);
                baseStickerView.setX(measuredWidth);
                baseStickerView.setY(measuredHeight);
                // 0 is View.VISIBLE. The sticker is shown only after its position is set.
                baseStickerView.setVisibility(0);
                break;
            }
            case 5: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int i = JobInfoSchedulerService.s;
                // false tells the scheduler that this job does not need to be rescheduled.
                jobService.jobFinished(jobParameters, false);
                break;
            }
            case 6: {
                TokenHolder tokenHolder = (TokenHolder) target;
                AppCheckToken token = (AppCheckToken) argument;
                TokenStorage tokenStorage = tokenHolder.storage;
                // A StoredToken is saved as a JSON object holding the token, its receive time and
                // its lifetime, tagged as the default type. Any other token is saved as its raw
                // string and tagged as unknown.
                if (token instanceof StoredToken) {
                    SharedPreferences.Editor edit = tokenStorage.prefs.edit();
                    StoredToken tokenToStore = (StoredToken) token;
                    String str = null;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("token", tokenToStore.token);
                        jSONObject.put("receivedAt", tokenToStore.receivedAt);
                        jSONObject.put("expiresIn", tokenToStore.expiresIn);
                        str = jSONObject.toString();
                    } catch (JSONException exception) {
                        Log.e("pc.b", LogBuilder.start("Could not serialize token: ").append(exception.getMessage()).toString());
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so this task does not block on I/O.
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", str).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                } else {
                    tokenStorage.prefs.edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.getToken()).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                }
                break;
            }
            case 7: {
                ReportSender reportSender = (ReportSender) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                Transport<CrashlyticsReport> transport = reportSender.transport;
                Priority highest = Priority.HIGHEST;
                // Only a TransportImpl exposes the record that is re-sent here. Any other
                // transport throws before the latch is counted down, so a thread waiting on it is
                // not released.
                if (!(transport instanceof TransportImpl)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                EventRecord eventRecord = ((TransportImpl) transport).record.withPriority(highest);
                Dispatcher dispatcher = Dispatcher.getInstance();
                // The record is uploaded at HIGHEST priority. The latch is counted down only after
                // upload() returns, and that lets a caller blocked in await() continue.
                dispatcher.uploader.upload(eventRecord, 1);
                countDownLatch.countDown();
                break;
            }
            case 8: {
                Activity activity = (Activity) target;
                Runnable runnable = (Runnable) argument;
                // Reuses the headless observer fragment found under the tag. A null or removing
                // fragment is replaced by a new one, which is committed even after state saving
                // and executed at once, so its state exists before the runnable is added.
                LifecycleHelper.StopObserverFragment stopObserverFragment = (LifecycleHelper.StopObserverFragment) LifecycleHelper.findOrCreate(LifecycleHelper.StopObserverFragment.class, activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), "FirestoreOnStopObserverFragment");
                if (stopObserverFragment == null || stopObserverFragment.isRemoving()) {
                    stopObserverFragment = new LifecycleHelper.StopObserverFragment();
                    activity.getFragmentManager().beginTransaction().add(stopObserverFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                    activity.getFragmentManager().executePendingTransactions();
                }
                LifecycleHelper.ListenerState listenerState = stopObserverFragment.state;
                // The runnable is added while holding the state object's lock, so code locking the
                // same object never sees the list mid-change.
                synchronized (listenerState) {
                    listenerState.listeners.add(runnable);
                }
                break;
            }
            case 9: {
                ListenerManager listenerManager = (ListenerManager) target;
                Listener listener = (Listener) argument;
                ListenerRegistry listenerRegistry = listenerManager.registry;
                Query query = listener.query;
                boolean empty = false;
                ListenerRegistry.QueryListeners queryListeners = (ListenerRegistry.QueryListeners) listenerRegistry.listeners.get(query);
                // A query unknown to the registry leaves empty false, so nothing else happens.
                if (queryListeners != null) {
                    queryListeners.listeners.remove(listener);
                    empty = queryListeners.listeners.isEmpty();
                }
                // Removing a query's last listener tears it down in order: first the registry
                // entry, then the target manager's query mapping, and then, if no other query
                // shares the target id, the persisted target, the remote store's copy and the
                // target itself.
                if (empty) {
                    listenerRegistry.listeners.remove(query);
                    TargetManager targetManager = listenerRegistry.targetManager;
                    targetManager.verifyState("stopListening");
                    TargetRecord targetRecord = (TargetRecord) targetManager.queryTargets.get(query);
                    // This check fails when the query was never registered with the target
                    // manager.
                    Util.checkState(targetRecord != null, "Trying to stop listening to a query not found");
                    targetManager.queryTargets.remove(query);
                    int targetId = targetRecord.targetId;
                    List list = (List) targetManager.targetQueries.get(targetId);
                    list.remove(query);
                    // Example: if two queries map to target 5, the target stays alive until both
                    // are removed, and only the second removal reaches the release steps.
                    if (list.isEmpty()) {
                        Persistence persistence = targetManager.persistence;
                        // The release is queued on the persistence executor instead of running
                        // inline.
                        persistence.executor.schedule(new ReleaseTask(persistence, targetId, 1), "Release target");
                        targetManager.remoteStore.release(targetId);
                        targetManager.removeTarget(targetId, Status.DEFAULT);
                        break;
                    }
                }
                break;
            }
            case 10: {
                Stream.HeaderProcessor headerProcessor = (Stream.HeaderProcessor) target;
                Headers headers = (Headers) argument;
                HashMap hashMap = new HashMap();
                Set set;
                // A header block of size 0 yields an empty set, so no names are checked and
                // nothing is logged.
                if (headers.size == 0) {
                    set = Collections.emptySet();
                } else {
                    HashSet names = new HashSet(headers.size);
                    for (int i = 0; i < headers.size; i++) {
                        // new String(bytes, 0) is the hibyte constructor. Each byte becomes one
                        // char with a high byte of 0, so ASCII names read as-is.
                        names.add(new String(headers.name(i), 0));
                    }
                    set = Collections.unmodifiableSet(names);
                }
                for (String str2 : (Set<String>) set) {
                    // Lower-casing uses a fixed English locale, so matching against the reserved
                    // names does not change with the device locale.
                    if (ReservedHeaders.names.contains(str2.toLowerCase(Locale.ENGLISH))) {
                        Headers.Marshaller marshaller = Headers.ASCII_MARSHALLER;
                        BitSet validChars = Headers.Key.VALID_CHARS;
                        // Each reserved header's value is read back through an ASCII key with the
                        // same name and collected for the log line.
                        hashMap.put(str2, (String) headers.get(new Headers.AsciiKey<>(str2, marshaller)));
                    }
                }
                if (!hashMap.isEmpty()) {
                    // The tag is the owner's class name, and the hex identity hash tells the log
                    // lines of different streams apart. Nothing is logged when no reserved header
                    // arrived.
                    Logs.log(1, headerProcessor.owner.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(headerProcessor.owner)), hashMap);
                    break;
                }
                break;
            }
            case 12: {
                ((HeaderListener) target).onHeaders((Frame) argument);
                break;
            }
            case 13: {
                Throttler throttler = (Throttler) target;
                Runnable runnable2 = (Runnable) argument;
                try {
                    // The task runs on the current thread. If it throws, the exception still
                    // reaches the caller after the permit is returned.
                    runnable2.run();
                } finally {
                    // The permit is returned after the task ends, whether or not it threw.
                    throttler.permits.release();
                }
                break;
            }
            case 14: {
                ExperimentHandler experimentHandler = (ExperimentHandler) target;
                Experiment experiment = (Experiment) argument;
                try {
                    Util.logDebug("Updating active experiment: " + experiment.toString());
                    Analytics analytics = experimentHandler.analytics;
                    ExperimentPayload payload = new ExperimentPayload(experiment.getExperimentId(), experiment.getExperimentName(), experiment.getVariantId(), new Date(experiment.getStartTimeMillis()), experiment.getTriggerEvent(), experiment.getTimeToLive());
                    // If any step throws AbtException, the error is logged and setExperiments is
                    // skipped, even though reset() may already have run.
                    analytics.reset();
                    ExperimentPayload.validate(payload.toMap());
                    ArrayList list = new ArrayList();
                    HashMap map = payload.toMap();
                    // The payload is validated with its triggerEvent entry, and then it is rebuilt
                    // without that entry before being set.
                    map.remove("triggerEvent");
                    list.add(ExperimentPayload.fromMap(map));
                    analytics.setExperiments(list);
                } catch (AbtException exception) {
                    Log.e("FIAM.Headless", LogBuilder.start("Unable to set experiment as active with ABT, missing analytics?\n").append(exception.getMessage()).toString());
                }
                break;
            }
            case 15: {
                PerfPrefs perfPrefs = (PerfPrefs) target;
                Context context2 = (Context) argument;
                // The preferences are opened at most once. A non-null prefs field or a null
                // context leaves the field unchanged, so later runs do nothing. Mode 0 is
                // MODE_PRIVATE.
                if (perfPrefs.prefs == null && context2 != null) {
                    perfPrefs.prefs = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    break;
                }
                break;
            }
            case 16: {
                TraceCollector traceCollector = (TraceCollector) target;
                Event event = (Event) argument;
                Logger logger = TraceCollector.logger;
                Metric metric = traceCollector.toMetric(event);
                // An event that toMetric turns into null is dropped instead of being added.
                if (metric != null) {
                    traceCollector.metrics.add(metric);
                    break;
                }
                break;
            }
            case 17: {
                SampleCollector sampleCollector = (SampleCollector) target;
                Event event2 = (Event) argument;
                Logger logger = SampleCollector.logger;
                Sample sample = sampleCollector.toSample(event2);
                // Events that toSample cannot convert are dropped in the same way.
                if (sample != null) {
                    sampleCollector.samples.add(sample);
                    break;
                }
                break;
            }
            default: {
                // Every kind without its own case ends up here and evicts the argument key.
                Cache cache = (Cache) target;
                Object obj = argument;
                // A null key throws here, before the lock is taken.
                Preconditions.checkNotNull(obj);
                // The removals from both maps and the cleanup registry form one step for any other
                // code that takes the same lock.
                synchronized (cache.holder.lock) {
                    cache.secondary.remove(obj);
                    cache.primary.remove(obj);
                    Cleanup.registry.unregister(obj);
                }
                break;
            }
        }
    }
}
