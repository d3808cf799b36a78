/*
 * Loads preset background collections from a JSON copy cached in these preferences, or refetches
 * the Firestore "PresetBackgrounds" collection when there is no cache, the throttle allows a
 * fetch, or a reset flag is set. Fetched collections that are available are serialized back into
 * the cache before entries parsed from the "preset_backgrounds" remote-config value are appended.
 * The merged list is sorted by descending priority, then by title.
 */
package com.design.studio.ui.content.background.preset.model.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import app.network.RequestThrottle
import auth.await
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.content.background.preset.model.entity.PresetBackgroundCollection
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import premium.PremiumHelper
import premium.PresetBackgroundsType
import prefs.AppPreferences
import extensions.log
import extensions.logError
import java.util.concurrent.TimeUnit

class PresetBackgroundsRepository(val preferences: SharedPreferences)
{
    private val key = "PresetBG"
    private val gson: Gson = GsonHelper.getGson()

    /**
     * The throttle is built with 3 and TimeUnit.DAYS and is given the same preferences, so its
     * fetch decisions rest on what those preferences hold.
     */
    private val limiter = RequestThrottle<String>(3, TimeUnit.DAYS, preferences)

    suspend fun getCategories(): ArrayList<PresetBackgroundCollection>
    {
        val data = ArrayList<PresetBackgroundCollection>()
        // The throttle key is "PresetBG-PresetBackgrounds", while the cached JSON is stored under
        // the plain "PresetBackgrounds" key.
        val preferenceKey = key + "-" + "PresetBackgrounds"
        // This flag is read from the global AppPreferences, not the injected preferences, and it
        // is cleared only after a refetch has been written.
        val reset = AppPreferences.preferences.getBoolean("resetPresetBg", false)

        val json = preferences.getString("PresetBackgrounds", null)

        // Download from firebase
        if(json == null || limiter.shouldFetch(preferenceKey) || reset)
        {
            val ref = FirebaseFirestore.getInstance().collection("PresetBackgrounds").get()
            // Nothing in this method catches an exception from this await, so a failed query
            // leaves the cache and the reset flag as they were.
            val snapshot = ref.await()

            for (document in snapshot.documents)
            {
                val fetchedData: PresetBackgroundCollection? = document.toObject(PresetBackgroundCollection::class.java)

                if (fetchedData != null)
                {
                    "${fetchedData.isAvailable}: ${fetchedData.title}".log(this)

                    // Unavailable collections are dropped before caching, so a later cache read
                    // only returns collections that passed this check.
                    if(fetchedData.isAvailable)
                        data.add(fetchedData)
                }
            }

            val dataSerialized = object : TypeToken<List<PresetBackgroundCollection?>?>() {}.type
            val newGson = gson.toJson(data, dataSerialized)

            // commit = true writes synchronously, so the new cache is stored before the
            // remote-config step runs.
            preferences.edit(commit = true) {
                putString("PresetBackgrounds", newGson)
            }

            if (reset)
            {
                AppPreferences.set("resetPresetBg", false)
            }
        }
        else
        {
            val dataSerialized = object : TypeToken<List<PresetBackgroundCollection?>?>() {}.type
            data.addAll(gson.fromJson<List<PresetBackgroundCollection>>(json, dataSerialized))
        }

        // Remote config data
        try
        {
            // Remote-config entries are never cached and are appended on every call without the
            // isAvailable filter, so they can duplicate titles already fetched.
            val remoteJsonRaw = Firebase.remoteConfig["preset_backgrounds"].asString()
            "preset_backgrounds : $remoteJsonRaw".log(PremiumHelper)

            val dataSerialized = PresetBackgroundsType().type

            val remoteData: List<PresetBackgroundCollection> = PremiumHelper.gson.fromJson(remoteJsonRaw, dataSerialized)

            data.addAll(remoteData)
        }
        catch (e: Exception)
        {
            // If reading or parsing the remote value fails, the result is just the Firestore or
            // cached list.
            PremiumHelper.logError("preset_backgrounds : Failed to get remote config", e)
            e.printStackTrace()
        }

        // Sort
        return ArrayList(data.sortedWith { o1, o2 ->
            when
            {
                // Higher priority comes first: priorities 5, 2 and 5 sort as 5, 5, 2, and the two
                // 5s are ordered by title.
                o1.priority > o2.priority -> -1
                o1.priority < o2.priority -> 1
                else -> o1.title.compareTo(o2.title)
            }
        })
    }
}
