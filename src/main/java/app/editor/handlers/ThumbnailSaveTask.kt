/*
 * Writes the rendered board bitmap as thumb.png in the board's folder. It then stores the board
 * with the thumbnail path and a fresh updatedAt, and passes the board to callback. A failed or
 * impossible write still saves the board, with thumbPath null.
 */
package app.editor.handlers

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.design.studio.model.Board
import com.design.studio.ui.editor.EditorActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import extensions.boardsDirectory
import extensions.newFile
import extensions.subFolder

class ThumbnailSaveTask(
    private val activity: EditorActivity,
    private val callback: (Board) -> Unit
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val boardFolder = activity.folderName

        fun onThumbnailSaved(file: File?) {
            activity.dismissDialogs()

            val pendingBoard = activity.boardView.board
            pendingBoard.thumbPath = file?.absolutePath
            val threadViewModel = activity.editorViewModel
            with(pendingBoard) {
                updatedAt = System.currentTimeMillis()
            }

            // The save finishes before the callback, so the caller gets the board once it is stored.
            runBlocking(Dispatchers.IO) { threadViewModel.saveBoard(pendingBoard, null) }
            callback(pendingBoard)
        }


        val filesDir = boardsDirectory(activity)
        if (filesDir != null) {
            var savedFile: File? = null
            try {

                val boardsFolder = subFolder(filesDir, boardFolder)
                // If subFolder returns null, thumbnailFile is null and the FileOutputStream
                // constructor throws. The catch below handles it, so savedFile stays null.
                val thumbnailFile = boardsFolder?.let { newFile(it, "thumb.png", true) }
                val stream = FileOutputStream(thumbnailFile)

                // PNG is lossless, so Android ignores the quality value 30 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, stream)
                stream.close()
                savedFile = thumbnailFile
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onThumbnailSaved(savedFile)
        } else {
            onThumbnailSaved(null)
        }
    }
}
