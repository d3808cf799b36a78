package pixabay

import android.content.SharedPreferences
import app.network.ResponseMarker
import db.PixabayDao

/**
 * The Pixabay source of the image search. The app wires its service (pixabay.com), store and
 * preferences, but no screen reads Pixabay images yet, so it offers no query.
 */
class PixabayRepository(
    private val api: ResponseMarker,
    private val dao: PixabayDao,
    private val preferences: SharedPreferences
)
