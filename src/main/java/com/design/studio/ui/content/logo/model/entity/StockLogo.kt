/*
 * Describes one downloadable logo that can be stored as a Parcelable and read from JSON with Gson,
 * with its storage rules built on DownloadableContent. The copy constructor copies the four core
 * fields and then each colorMap entry. Local files go under the "logos" content folder. For vector
 * logos, the original file path is built here from the folder, collection, type and ratio parts;
 * every other type uses the base class path.
 */
package com.design.studio.ui.content.logo.model.entity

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
class StockLogo(
  @SerializedName(value = "collectionTitle", alternate = ["firebaseFolder", "category_", "category"])
  override val collectionTitle: String,
  @SerializedName("collectionFolder")
  override val collectionFolder: String?,
  @SerializedName("name")
  override val name: String,
  @SerializedName("type")
  override val type: Int = ContentType.VECTOR.id
) : DownloadableContent(
  collectionTitle = collectionTitle,
  collectionFolder = collectionFolder,
  name = name,
  type = type,
), Parcelable {

  /**
   * Gson skips this field because it is transient, and Parcelize ignores it because it is declared
   * in the class body. Each new instance therefore sets it to the class name again.
   */
  @Transient
  var modelType = StockLogo::class.java.name

  constructor(logo: StockLogo) : this(
    collectionTitle = logo.collectionTitle,
    collectionFolder = logo.collectionFolder,
    name = logo.name,
    type = logo.type
  ) {
    // Entries are copied one by one into this instance's own colorMap instead of the source map
    // reference being taken over.
    for ((key, value) in logo.colorMap) {
      colorMap[key] = value
    }
  }

  /**
   * The true flag selects the full original file, while downloadThumbAndRender passes false to get
   * the thumbnail.
   */
  fun downloadOriginalAndRender(context: Context, imageView: ImageView) {
    downloadAndRender(context, imageView, true)
  }

  fun downloadThumbAndRender(context: Context, imageView: ImageView) {
    downloadAndRender(context, imageView, false)
  }

  override val folderName: String get() = "logos"

  @get:DrawableRes
  override val placeholderImageRes: Int get() = R.drawable.ic_logo_24

  @Exclude
  override fun folder(context: Context): File = context.contentFolder("logos")

  override val firebaseOriginalPath: String
    get() {
      // Example: a vector logo named "3" resolves to
      // "logos/<collectionFolderNonNull>/<typeFolder><ratioFolder>/3.<originalExt>".
      return if (type == ContentType.VECTOR.id) {
        "${folderName}/$collectionFolderNonNull/$typeFolder$ratioFolder/$name.$originalExt"
      } else {
        super.firebaseOriginalPath
      }
    }
}
