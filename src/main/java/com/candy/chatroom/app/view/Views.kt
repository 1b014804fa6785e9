/*
 * Declares three custom view types, a FrameLayout and two plain Views, that add no behaviour to
 * their Android base classes.
 */
package com.candy.chatroom.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class CountDownProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs)

class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs)
