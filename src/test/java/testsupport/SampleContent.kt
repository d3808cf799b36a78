package testsupport

import java.io.File
import java.nio.file.Files

/** A fresh copy of stubs/sample as the Firestore and Storage stand-ins' folders, as the start uses. */
object SampleContent {

    private var dir: File? = null

    fun use() {
        val copy = Files.createTempDirectory("sample").toFile()
        File("stubs/sample").copyRecursively(copy)
        System.setProperty("firestore.dir", File(copy, "firestore").path)
        System.setProperty("storage.dir", File(copy, "storage").path)
        dir = copy
    }

    /** The sample content, an online phone and the Remote Config defaults that the splash sets. */
    fun useAsStarted() {
        use()
        ApiStandIn.onlineGraph()
        remoteConfigDefaults { setDefaultsAsync(com.logo.maker.studio.R.xml.remote_config_defaults) }
    }

    fun clear() {
        System.clearProperty("firestore.dir")
        System.clearProperty("storage.dir")
        dir?.deleteRecursively()
    }
}
