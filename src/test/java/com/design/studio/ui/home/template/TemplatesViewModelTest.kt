/*
 * Checks that TemplatesViewModel loads a preset's categories from a temporary folder named by the
 * firestore.dir system property, then caches them in TemplateRepository. The @Before step writes
 * three category files, and the @After step clears the property and deletes the folder, so every
 * run starts from the same three entries.
 */
package com.design.studio.ui.home.template

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.template.repository.TemplatesRepository
import base.MultiDexApplication
import cache.TemplateRepository
import com.design.studio.persistence.database.Database
import com.design.studio.ui.home.template.entity.TemplatePreset
import drafts.DraftRepository
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TemplatesViewModelTest {

    private lateinit var dir: File

    @Before
    fun store() {
        dir = Files.createTempDirectory("firestore").toFile()
        System.setProperty("firestore.dir", dir.path)
        // The folder is template- plus the key social-post, which the assertion below also expects
        // as each category's preset.
        val folder = File(dir, "template-social-post").apply { mkdirs() }
        // Priorities are 2, 1 and 0, and Old is unavailable. The expected result, Sale then New
        // Year, is therefore the available entries in descending priority.
        File(folder, "sale.json").writeText("""{"title":"Sale","key":"sale","priority":2,"available":true}""")
        File(folder, "new.json").writeText("""{"title":"New Year","priority":1,"available":true}""")
        File(folder, "old.json").writeText("""{"title":"Old","priority":0,"available":false}""")
    }

    @After
    fun clear() {
        System.clearProperty("firestore.dir")
        dir.deleteRecursively()
    }

    /** A preset's available categories load from template-<key>, sorted by priority, and are cached. */
    @Test
    fun loadCategoriesOfPreset() {
        val app = MultiDexApplication.current
        val prefs = app.getSharedPreferences("templates", Context.MODE_PRIVATE)
        val database = Room.inMemoryDatabaseBuilder(app, Database::class.java).allowMainThreadQueries().build()
        val viewModel = TemplatesViewModel(app, TemplatesRepository(prefs), DraftRepository(prefs, database.draftDao()))
        val preset = TemplatePreset(name = "Social Post", isAvailable = true)
        viewModel.loadCategories(preset, false)
        // Up to 300 rounds of a 10 ms sleep plus a main-looper drain, until both the LiveData
        // value and the cache entry exist. repeat has no break, so once both are set the remaining
        // rounds do nothing.
        repeat(300) { if (viewModel.categories.value == null || TemplateRepository.categoryCache["Social Post"] == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val categories = viewModel.categories.value!!
        assertEquals(listOf("Sale", "New Year"), categories.map { it.title })
        assertEquals("social-post", categories.first().preset)
        // The cache is keyed by the preset's name, "Social Post", not by the folder key.
        assertEquals(categories, TemplateRepository.categoryCache["Social Post"])
        database.close()
    }
}
