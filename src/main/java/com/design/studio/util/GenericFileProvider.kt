/*
 * A FileProvider subclass that adds nothing, so it inherits all of its file-sharing behaviour.
 */
package com.design.studio.util

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
