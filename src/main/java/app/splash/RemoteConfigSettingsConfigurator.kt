/*
 * Configures Remote Config to fetch at most once every 36000 seconds (ten hours), with each fetch
 * timing out after 30 seconds.
 */
package app.splash

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsConfigurator :
    (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(36000)
        builder.setFetchTimeoutInSeconds(30)
    }
}
