@file:JvmName("Files")

package extensions

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * The folder [name] inside this one, created when missing. A null name gives this folder itself;
 * null when the folder can't be created (or a file of that name is in the way).
 */
fun File.subFolder(name: String?): File? {
    if (name == null) return this
    val folder = File(this, name)
    return if (folder.isDirectory || folder.mkdirs()) folder else null
}

/** The folder [name] inside [parent], created when missing; see [File.subFolder]. */
@JvmName("subFolderOf")
fun subFolder(parent: File, name: String?): File? = parent.subFolder(name)

/** Same as [subFolder]: the folder [name] inside this one, created when missing. */
fun File.mkdirs(name: String): File? = subFolder(name)

/**
 * The file [name] inside this folder. Nothing is created; with [deleteIfExists] a file already
 * there is deleted first, so the caller writes a fresh one.
 */
fun File.childFile(name: String, deleteIfExists: Boolean = false): File {
    val file = File(this, name)
    if (deleteIfExists && file.exists()) file.delete()
    return file
}

/**
 * The file [name] inside this folder, created empty when missing (after deleting an existing one
 * when [deleteIfExists]). Null when it can't be created.
 */
fun File.createChildFile(name: String, deleteIfExists: Boolean = false): File? {
    val file = childFile(name, deleteIfExists)
    return try {
        if (file.exists() || file.createNewFile()) file else null
    } catch (e: IOException) {
        logError(this, "Can't create $file", e)
        null
    }
}

/**
 * The file [fileName] inside this folder; with [createIfNotExists] it is created empty when
 * missing, and the result is null when that fails.
 */
fun File.file(fileName: String, createIfNotExists: Boolean = false): File? =
    if (createIfNotExists) createChildFile(fileName) else childFile(fileName)

/** Creates the file [name] in [folder]; see [File.createChildFile]. */
fun createFile(folder: File, name: String, deleteIfExists: Boolean): File? =
    folder.createChildFile(name, deleteIfExists)

/** Creates the file [name] in [folder]; see [File.createChildFile]. */
fun newFile(folder: File, name: String, deleteIfExists: Boolean): File? =
    folder.createChildFile(name, deleteIfExists)

/** This path as a File. */
fun String.toFile(): File = File(this)

/** This path as a File, or null for a null or blank path. */
fun String?.toFileOrNull(): File? = this?.takeIf { it.isNotBlank() }?.let { File(it) }

/** This path as a folder, created when missing; null when it can't be created. */
fun String.toFolder(): File? {
    val folder = File(this)
    return if (folder.isDirectory || folder.mkdirs()) folder else null
}

/** The folder at [path], created when missing; see [String.toFolder]. */
fun getDirectory(path: String): File? = path.toFolder()

/**
 * The app's own storage folder (files dir), or its sub-folder [name], created when missing.
 * Downloaded content and boards are kept here.
 */
fun Context.appDirectory(name: String? = null): File {
    val root = filesDir
    if (name == null) return root
    val folder = File(root, name)
    if (!folder.isDirectory) folder.mkdirs()
    return folder
}

/** The folder [name] in the app's storage, created when missing. */
fun Context.getFolder(name: String): File = appDirectory(name)

/** The folder [name] in the app's storage, created when missing. */
fun Context.contentFolder(name: String): File = appDirectory(name)

/** The folder [name] in the app's files dir; null when it can't be created. */
fun Context.filesDir(name: String): File? = filesDir.subFolder(name)

/** The folder that holds the saved boards, one sub-folder per board; null when it can't be created. */
fun boardsDirectory(context: Context): File? = context.filesDir.subFolder("boards")
