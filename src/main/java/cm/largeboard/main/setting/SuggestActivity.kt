/*
 * Collects a suggestion from a text field and, on submit, hands it to a mail app as a mailto
 * intent. The screen closes once that app has been started.
 */
package cm.largeboard.main.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConstants
import cm.largeboard.R
import cm.largeboard.utils.ResourceHelper

/**
 * Sends the typed suggestion to the feedback address through the user's mail app.
 */
class SuggestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest)
        val input = findViewById<EditText>(R.id.et_suggest)!!
        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            val text = input.text.toString().trim()
            // Input is trimmed first, so whitespace-only text counts as empty and is rejected with
            // a toast.
            if (text.isEmpty()) {
                ResourceHelper.showToast(getString(R.string.suggest_empty))
                return@setOnClickListener
            }
            // ACTION_SENDTO with a mailto: URI is answered only by apps that handle mailto; the
            // subject and body travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.feedbackEmail))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.setting_suggest))
                .putExtra(Intent.EXTRA_TEXT, text)
            try {
                startActivity(intent)
                finish()
            } catch (e: ActivityNotFoundException) {
                ResourceHelper.showToast(getString(R.string.suggest_no_mail))
            }
        }
    }
}
