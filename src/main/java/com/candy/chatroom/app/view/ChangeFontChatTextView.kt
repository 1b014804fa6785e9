package com.candy.chatroom.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.lib.utils.UtilsMMkv

/** A text view whose layout text size is scaled by the chosen font size percent. */
class ChangeFontChatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * UtilsMMkv.getInt(SetFontSizeDialog.KEY_FONT_SIZE, SetFontSizeDialog.DEFAULT_FONT_SIZE) / 100f)
    }
}
