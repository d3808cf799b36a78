package com.design.studio

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.design.studio.app.DesignStudioApp

/**
 * DesignStudioApp started as a phone starts the app's process: the merged manifest's content
 * providers (Firebase, androidx.startup) are created before Application.onCreate. Robolectric
 * creates no providers by itself.
 */
class PhoneProcessApp : DesignStudioApp() {

    override fun onCreate() {
        // A phone names the app's main process after its package; WorkManager schedules work only there.
        applicationInfo.processName = packageName
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { info ->
                runCatching { (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info) }
                    .onFailure { println("provider ${info.name} did not start: $it") }
            }
        super.onCreate()
    }
}
