package app.cookbook.utils

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.lib.utils.UtilsMMkv

fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}

/**
 * Sets the text size from a dimen resource, scaled by the font size percent chosen in the
 * font-size dialog (100 by default).
 */
fun TextView.setTextSize(dimenRes: Int) {
    val percent = UtilsMMkv.getInt(SetFontSizeDialog.KEY_FONT_SIZE, SetFontSizeDialog.DEFAULT_FONT_SIZE)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes) * percent / 100f)
}
