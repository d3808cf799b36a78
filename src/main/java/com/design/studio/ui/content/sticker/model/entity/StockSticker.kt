/*
 * Describes one downloadable sticker, built like StockLogo, that can be stored as a Parcelable and
 * read from JSON with Gson. It differs in that collectionFolder and name default to empty strings,
 * files go under "stickers", and it has its own placeholder icon. The copy constructor copies the
 * four core fields and each colorMap entry. Vector originals get a path built here, and other
 * types use the path from DownloadableContent.
 */
package com.design.studio.ui.content.sticker.model.entity

import android.content.Context
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import extensions.contentFolder
import java.io.File
import kotlinx.parcelize.Parcelize
import com.google.firebase.firestore.Exclude

@Keep
@Parcelize
class StockSticker(
  @SerializedName(value = "collectionTitle", alternate = ["firebaseFolder", "category_", "category"])
  override val collectionTitle: String,
  @SerializedName("collectionFolder")
  override val collectionFolder: String = "",
  @SerializedName("name")
  override val name: String = "",
  @SerializedName("type")
  override val type: Int = ContentType.VECTOR.id
) : DownloadableContent(
  collectionTitle = collectionTitle,
  collectionFolder = collectionFolder,
  name = name,
  type = type,
), Parcelable {
  /**
   * The field is transient, so Gson skips it, and Parcelize leaves out body properties. It is set
   * again to the class name every time an instance is created.
   */
  @Transient
  var modelType = StockSticker::class.java.name

  constructor(sticker: StockSticker) : this(
    collectionTitle = sticker.collectionTitle,
    collectionFolder = sticker.collectionFolder,
    name = sticker.name,
    type = sticker.type
  ) {
    // Colour overrides are copied entry by entry into this sticker's own colorMap.
    for ((key, value) in sticker.colorMap) {
      colorMap[key] = value
    }
  }

  /**
   * The true flag asks for the original file, while downloadThumbAndRender passes false to get the
   * thumbnail.
   */
  fun downloadOriginalAndRender(context: Context, imageView: ImageView) {
    downloadAndRender(context, imageView, true)
  }

  fun downloadThumbAndRender(context: Context, imageView: ImageView) {
    downloadAndRender(context, imageView, false)
  }

  override val folderName: String get() = "stickers"

  @get:DrawableRes
  override val placeholderImageRes: Int get() = R.drawable.ic_sticker_24

  @Exclude
  override fun folder(context: Context): File = context.contentFolder("stickers")

  override val firebaseOriginalPath: String
    get() {
      // Example: a vector sticker named "7" resolves to
      // "stickers/<collectionFolderNonNull>/<typeFolder><ratioFolder>/7.<originalExt>".
      return if (type == ContentType.VECTOR.id) {
        "${folderName}/$collectionFolderNonNull/$typeFolder$ratioFolder/$name.$originalExt"
      } else {
        super.firebaseOriginalPath
      }
    }
}
