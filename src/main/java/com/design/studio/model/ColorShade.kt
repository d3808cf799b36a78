/*
 * Holds a color name paired with its shade text as an immutable value.
 */
package com.design.studio.model

data class ColorShade(
  val name: String,
  val shade: String,
)
