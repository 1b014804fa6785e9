package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Styles the first occurrence of a part of a text; a part that isn't found is left alone.
 */
public class SpannableHelper {

    public static void setColor(SpannableString text, String part, int color) {
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The text's TextView needs a LinkMovementMethod for the click to arrive. */
    public static void setClickable(SpannableString text, int color, String part, Runnable onClick) {
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
