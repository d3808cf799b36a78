/*
 * Checks the storage paths, preference key and download state that StockLogo, StockSticker and
 * StockFrame derive from their constructor arguments. It runs under Robolectric so isDownloaded
 * gets an application context.
 */
package com.design.studio.ui.content.common.entity

import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.design.studio.ui.editor.common.model.entity.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DownloadableContentTest {

    /** Storage paths; vector logos and stickers skip the original/ segment. */
    @Test
    fun storagePathsPerContentType() {
        // The second argument names the folder. The Badges logo passes null there and falls back
        // to its first argument, Badges.
        assertEquals("logos/shapes/vectors/2.svg", StockLogo("Shapes", "shapes", "2").firebaseOriginalPath)
        assertEquals("logos/Badges/images/original/3.png",
            StockLogo("Badges", null, "3", ContentType.IMAGE.id).firebaseOriginalPath)
        assertEquals("stickers/pets/vectors/5.svg", StockSticker("Pets", "pets", "5").firebaseOriginalPath)
        // Frames add their ratio as a folder. The original goes under original/ as .png, and the
        // thumb goes under thumb/ as .webp.
        val frame = StockFrame("Gold", "gold", "1", ratio = "1:1")
        assertEquals("frames/gold/images/1:1/original/1.png", frame.firebaseOriginalPath)
        assertEquals("frames/gold/images/1:1/thumb/1.webp", frame.firebaseThumbPath)
    }

    /** The 24 h unlock is stored per collection-name-ext; nothing counts as downloaded before a download. */
    @Test
    fun unlockKeyAndDownloadState() {
        val sticker = StockSticker("Pets", "pets", "5")
        // The name, the id and the extension, joined by dashes: Pets, 5, svg.
        assertEquals("Pets-5-svg", sticker.preferenceKey)
        assertFalse(sticker.isDownloaded(RuntimeEnvironment.getApplication()))
    }
}
