/*
 * Exception subclass with an empty message and no cause or fields.
 */
package com.design.studio.common.network

class ApiFailureException : Exception("")
