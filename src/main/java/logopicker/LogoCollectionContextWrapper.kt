package logopicker

import android.app.Activity
import android.content.Intent
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.template.soft.SoftLogoTemplatesActivity

/**
 * Logo-first creation: the logo picked in the logo collection opens the logo templates built
 * around it, with the asset folder the collection activity was started with. The collection stays
 * below, so back returns to it.
 */
class LogoCollectionContextWrapper(private val activity: Activity) : (StockLogo) -> Unit {
    override fun invoke(logo: StockLogo) {
        val intent = Intent(activity, SoftLogoTemplatesActivity::class.java)
            .putExtra("LOGO", logo)
            .putExtra("ASSET_FOLDER_PATH", activity.intent.getStringExtra("ASSET_FOLDER_PATH"))
        activity.startActivity(intent)
    }
}
