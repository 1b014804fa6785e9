/*
 * Shows a single-choice dialog of three font size percents with the stored one preselected. A new
 * pick is stored, and a BaseActivity host is asked to reapply sizes.
 */
package cm.largeboard.main.dialog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.config.base.BaseActivity
import cm.largeboard.R
import cm.lib.utils.UtilsMMkv

/**
 * Offers the font sizes. The choice is stored as a percent under [KEY_FONT_SIZE]; then the activity
 * is told, so its pages read the new size.
 */
class SetFontSizeDialog(private val activity: AppCompatActivity) {
    companion object {
        const val KEY_FONT_SIZE = "font_size"
        const val DEFAULT_FONT_SIZE = 100
        /**
         * SIZES and NAMES are matched by index, so both must keep the same length and order.
         */
        private val SIZES = intArrayOf(100, 115, 130)
        private val NAMES = intArrayOf(R.string.font_size_standard, R.string.font_size_large, R.string.font_size_huge)
    }

    fun show(showTitle: Boolean, cancelable: Boolean) {
        // indexOf gives -1 when the stored percent is not in SIZES, and -1 leaves no item checked.
        val current = SIZES.indexOf(UtilsMMkv.getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE))
        val names = NAMES.map { activity.getString(it) }.toTypedArray()
        val builder = AlertDialog.Builder(activity)
            .setCancelable(cancelable)
            .setSingleChoiceItems(names, current) { dialog, which ->
                dialog.dismiss()
                // Picking the already-checked item only closes the dialog; nothing is stored or
                // refreshed.
                if (which != current) {
                    UtilsMMkv.putInt(KEY_FONT_SIZE, SIZES[which])
                    (activity as? BaseActivity<*>)?.fontSizeChange()
                }
            }
        if (showTitle) {
            builder.setTitle(R.string.font_size_title)
        }
        builder.show()
    }
}
