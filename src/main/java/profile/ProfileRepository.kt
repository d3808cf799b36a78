package profile

import android.content.SharedPreferences

/** Data of the profile (ProfileViewModel): the app preferences, as the dependency graph provides them. */
class ProfileRepository(val preferences: SharedPreferences)
