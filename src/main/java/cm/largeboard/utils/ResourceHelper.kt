/*
 * Resolves strings and colors and shows short toasts through the application context, taken from
 * MyFactory on every access, so callers need no context of their own.
 */
package cm.largeboard.utils

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import cm.largeboard.core.MyFactory

object ResourceHelper {
    private val context: Context
        get() = MyFactory.getInstance().context

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
