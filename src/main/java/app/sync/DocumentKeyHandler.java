/*
 * One class serves several unrelated interfaces, and what holder, store and keys mean depends on
 * which role the instance was built for. As a reference tracker over a MemoryStore, it collects
 * document keys in a set between begin() and commit(). commit() then deletes from the document
 * store those keys that no target, index or pin still references. As a provider it picks an
 * install client according to an application metadata entry; as an outcome callback it forwards
 * results over a binder; as a transcoder it routes drawables by their type.
 */
package app.sync;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.RemoteException;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import options.Options;

import binder.RemoteCallback;
import binder.RemoteListener;
import binder.RemoteLog;

import install.ContextProvider;
import install.InstallClient;

import inject.CachedProvider;
import inject.Provider;
import inject.Providers;

import local.KeyIndex;
import local.KeyReference;
import local.MemoryStore;
import local.DocumentStore;
import local.ReferenceTracker;
import local.TargetCache;
import local.TargetInfo;

import animated.AnimatedDrawable;
import bitmaps.BitmapResource;
import callbacks.OutcomeCallback;
import common.Util;
import engine.Resource;
import listeners.OutcomeListener;
import outcomes.Outcome;
import pins.PinnedKeys;
import pools.BitmapPool;
import transcoders.Transcoder;

public final class DocumentKeyHandler implements Transcoder, OutcomeCallback, OutcomeListener, Provider, ReferenceTracker {
    /**
     * Only onOutcome reads this field, and 3 there selects the RemoteCallback path. The
     * MemoryStore constructor sets 7.
     */
    public final int kind;
    public Object holder;
    public final Object store;
    public Object keys;

    /**
     * keys starts as null, so begin() must run before any add, remove, toggle or commit; otherwise
     * those throw NullPointerException.
     */
    public DocumentKeyHandler(MemoryStore memoryStore) {
        this.kind = 7;
        this.store = memoryStore;
    }

    public DocumentKeyHandler(int kind, Object holder, Object store, Object keys) {
        this.kind = kind;
        this.holder = holder;
        this.store = store;
        this.keys = keys;
    }

    /**
     * Takes the same fields as the previous constructor, only in reversed order.
     */
    public DocumentKeyHandler(Object keys, Object holder, Object store, int kind) {
        this.kind = kind;
        this.keys = keys;
        this.holder = holder;
        this.store = store;
    }

    @Override
    public final void toggleKey(DocumentKey documentKey) {
        // A key that is still referenced is dropped from the candidate set, and an unreferenced
        // key is added to it.
        if (hasDocument(documentKey)) {
            ((Set) this.keys).remove(documentKey);
        } else {
            ((Set) this.keys).add(documentKey);
        }
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) ((Provider) this.holder)).get();
        CachedProvider defaultProvider = Providers.cached((Provider) this.store);
        CachedProvider testingProvider = Providers.cached((Provider) this.keys);
        String string = null;
        try {
            // 128 is PackageManager.GET_META_DATA. Without this flag, metaData comes back null.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                string = bundle.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // no application info: the default provider is used
        }
        // The install client comes from the testing provider when the metadata holds
        // local_testing_dir, and from the default provider otherwise, including when the package
        // lookup fails.
        InstallClient installClient = (InstallClient) (string == null ? defaultProvider.get() : testingProvider.get());
        Util.checkNotNull(installClient);
        return installClient;
    }

    @Override
    public final void commit() {
        DocumentStore documentStore = ((MemoryStore) this.store).documents;
        ArrayList arrayList = new ArrayList();
        // Each candidate is checked again at commit, because references may have changed since it
        // was added. Example: with keys {a, b}, if a is now indexed, only b is removed.
        for (DocumentKey documentKey : (Set<DocumentKey>) this.keys) {
            if (!hasDocument(documentKey)) {
                arrayList.add(documentKey);
            }
        }
        documentStore.removeAll(arrayList);
        // Setting keys to null means a new begin() is needed before the next transaction.
        this.keys = null;
    }

    @Override
    public final void begin() {
        this.keys = new HashSet();
    }

    @Override
    public final void addKey(DocumentKey documentKey) {
        ((Set) this.keys).add(documentKey);
    }

    @Override
    public final void onOutcome(Outcome outcome) {
        // Kind 3 reports to a RemoteCallback and every other kind to a RemoteListener. A
        // RemoteException is logged and not rethrown.
        switch (this.kind) {
            case 3:
                try {
                    ((RemoteCallback) this.holder).onResult(outcome.toRemote());
                } catch (RemoteException exception) {
                    RemoteLog.warn("", exception);
                }
                return;
            default:
                try {
                    ((RemoteListener) this.holder).onResult(outcome.toRemote());
                } catch (RemoteException exception) {
                    RemoteLog.warn("", exception);
                }
                return;
        }
    }

    @Override
    public final long getSequenceNumber() {
        // Every call returns -1.
        return -1L;
    }

    @Override
    public final void removeKey(DocumentKey documentKey) {
        ((Set) this.keys).remove(documentKey);
    }

    @Override
    public final void removeTarget(TargetInfo targetInfo) {
        TargetCache targetCache = ((MemoryStore) this.store).targetCache;
        // Every key of the removed target becomes a deletion candidate, and commit() later keeps
        // the ones still referenced elsewhere.
        Iterator<DocumentKey> iterator = targetCache.keysForTarget(targetInfo.targetId).iterator();
        while (iterator.hasNext()) {
            DocumentKey documentKey = iterator.next();
            Set set = (Set) this.keys;
            set.add(documentKey);
        }
        // The keys are collected first; only then are the target's entry and its references
        // removed from the cache.
        targetCache.targets.remove(targetInfo.target);
        targetCache.references.removeForTarget(targetInfo.targetId);
    }

    @Override
    public final void setPins(PinnedKeys pinnedKeys) {
        // This is the same field that the transcoder role reads as a BitmapPool. hasDocument reads
        // it as the pinned keys and treats null as meaning no pins.
        this.holder = pinnedKeys;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resource result = null;
        Drawable drawable = (Drawable) resource.get();
        // A BitmapDrawable is wrapped as a pooled bitmap resource and passed to the transcoder in
        // store. An AnimatedDrawable goes unchanged to the transcoder in keys, and any other
        // drawable yields null.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            result = ((Transcoder) this.store).transcode(BitmapResource.obtain(bitmap, (BitmapPool) this.holder), options);
        } else {
            if (drawable instanceof AnimatedDrawable) {
                result = ((Transcoder) this.keys).transcode(resource, options);
            }
        }
        return result;
    }

    @Override
    public final void trackKey(DocumentKey documentKey) {
        ((Set) this.keys).add(documentKey);
    }

    public final boolean hasDocument(DocumentKey documentKey) {
        // A key counts as referenced if the target cache references it, if any index holds it, or
        // if it is pinned. The checks run in that order and stop at the first match.
        if (((MemoryStore) this.store).targetCache.references.contains(documentKey)) {
            return true;
        }
        Iterator iterator = ((MemoryStore) this.store).indexes.values().iterator();
        boolean found;
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            KeyIndex keyIndex = (KeyIndex) iterator.next();
            KeyReference probe = new KeyReference(0, documentKey);
            Iterator entries = keyIndex.entries.iteratorFrom(probe);
            // the first entry at or after the probe tells whether the key is indexed
            if (entries.hasNext() && ((KeyReference) entries.next()).key.equals(documentKey)) {
                found = true;
                break;
            }
        }
        if (found) {
            return true;
        }
        PinnedKeys pinnedKeys = (PinnedKeys) this.holder;
        return pinnedKeys != null && pinnedKeys.contains(documentKey);
    }
}
