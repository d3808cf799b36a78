package com.design.studio.network

import java.io.IOException

/**
 * Thrown by ConnectivityInterceptor before any network I/O when the device has no connection.
 * It is an IOException so that OkHttp and Retrofit hand it to the caller as a failed call; screens
 * check for it to show R.string.error_connectivity instead of a generic error.
 */
class ConnectivityException : IOException("No network connection available")
