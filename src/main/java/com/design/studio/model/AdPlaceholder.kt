/*
 * Plain immutable holder of six strings set once through its constructor.
 */
package com.design.studio.model

class AdPlaceholder(val icon: String, val title: String, val description: String, val url: String, val button: String, val buttonColor: String)
