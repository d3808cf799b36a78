@file:JvmName("Config")

package app.config

import views.ViewFinder

/** The Unsplash access key the application set at start. */
val accessKey: String
    get() = ViewFinder.unsplashAccessKey
