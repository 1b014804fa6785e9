/*
 * start passes a url and a title as intent extras. onCreate builds a vertical layout in code, with
 * a fixed-height title bar over a WebView that fills the rest, and loads the url. Back moves
 * through the page history before leaving, and the WebView is destroyed with the activity.
 */
package com.weather.app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cm.largeboard.R

/** Shows a web page under a title bar. */
class WebViewActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting from a context that is not an activity, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE)
            gravity = Gravity.CENTER
            textSize = 22f
            setTextColor(ContextCompat.getColor(context, R.color.shell_text))
            setBackgroundColor(ContextCompat.getColor(context, R.color.shell_bar_bg))
        }
        webView = WebView(this).apply {
            // A plain WebViewClient keeps link clicks inside this WebView instead of handing them
            // to a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }
        // The title bar reuses the main tab bar's height dimension.
        val height = resources.getDimensionPixelSize(R.dimen.main_tab_height)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            // Height 0 with weight 1 gives the WebView all the space left under the title.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
