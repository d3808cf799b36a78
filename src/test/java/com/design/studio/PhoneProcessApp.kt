package com.design.studio

import android.content.ContentProvider
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import com.design.studio.app.DesignStudioApp
import com.google.android.gms.fonts.FontsProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * DesignStudioApp started as a phone starts the app's process: the merged manifest's content
 * providers (Firebase, androidx.startup) are created before Application.onCreate. Robolectric
 * creates no providers by itself. Google Play services is installed beside it with its
 * downloadable-font provider (the stand-in in stubs/), as on a phone.
 */
class PhoneProcessApp : DesignStudioApp() {

    override fun onCreate() {
        // A phone names the app's main process after its package; WorkManager schedules work only there.
        applicationInfo.processName = packageName
        // app.network.ApiHosts reads its URLs once per sandbox: they point at this machine's API
        // stand-in port from the first test on, so no test reaches a real host, whatever the order.
        if (System.getProperty("api.server.port") == null) testsupport.ApiStandIn.start().stop()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { info ->
                runCatching { (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info) }
                    .onFailure { println("provider ${info.name} did not start: $it") }
            }
        // Play services' package, signed with the certificates that the app's font request lists
        // (res/values/font_certs.xml: the development list, empty), so FontsContract accepts it.
        val fonts = ProviderInfo().apply {
            authority = "com.google.android.gms.fonts"
            packageName = "com.google.android.gms"
            name = FontsProvider::class.java.name
            exported = true
        }
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = fonts.packageName
            providers = arrayOf(fonts)
            signatures = arrayOf()
        })
        Robolectric.buildContentProvider(FontsProvider::class.java).create(fonts)
        super.onCreate()
    }
}
