// Stand-in for the SmartRefreshLayout library's shared part of its classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_REFRESHING = 2, STATE_FINISHED = 3;

    protected final ProgressBar progress;
    protected final TextView title;
    private final String[] texts;

    protected InternalClassics(Context context, String[] texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        int pad = dp(16);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(progress);
        addView(title);
        setDrawableSize(20f);
        onState(STATE_PULL);
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** The size of the progress indicator, in dp. */
    public InternalClassics setDrawableSize(float sizeDp) {
        // The library sizes its arrow image here as well; this stub has no arrow and no
        // last-update line, only this progress bar and the title.
        LayoutParams lp = new LayoutParams(dp(sizeDp), dp(sizeDp));
        lp.rightMargin = dp(8);
        progress.setLayoutParams(lp);
        return this;
    }

    public void onState(int state) {
        title.setText(texts[state]);
        progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
    }
}
