/*
 * Declares two LinearLayout subclasses that add nothing to the base layout.
 */
package com.candy.chatroom.app.view.idiom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class IdiomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

class OptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
