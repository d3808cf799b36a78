/*
 * Resource result for a successful response that has no body.
 */
package app.network

class EmptyResource<T> : Resource<T>()
