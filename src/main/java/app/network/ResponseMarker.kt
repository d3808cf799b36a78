/*
 * Declares no members, so implementing it only tags a type.
 */
package app.network

interface ResponseMarker
