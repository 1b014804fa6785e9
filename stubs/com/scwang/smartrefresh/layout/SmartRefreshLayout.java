// Stand-in for the SmartRefreshLayout library's layout: pull the content down past the header and let go to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public interface DefaultRefreshHeaderCreator {
        /**
         * In the library this creator returns a RefreshHeader rather than a plain View; here any
         * View serves, but only an InternalClassics header is told of pull, release and refresh
         * states.
         */
        View createRefreshHeader(Context context, RefreshLayout layout);
    }

    public interface DefaultRefreshFooterCreator {
        View createRefreshFooter(Context context, RefreshLayout layout);
    }

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private final int touchSlop;
    private View header;
    private View content;
    private OnRefreshListener listener;
    private Integer primaryColor;
    private boolean refreshing, dragging;
    private float downY, offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (footerCreator != null) {
            View footer = footerCreator.createRefreshFooter(getContext(), this);
            // Loading more is never switched on, so the footer stays hidden.
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        applyColors();
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    private int triggerDistance() {
        if (header != null && header.getHeight() > 0) return header.getHeight();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
    }

    private void setOffset(float value) {
        offset = Math.max(0, value);
        if (content != null) content.setTranslationY(offset);
        if (header != null) {
            header.setTranslationY(offset - header.getHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void setState(int state) {
        if (header instanceof InternalClassics) ((InternalClassics) header).onState(state);
    }

    private void applyColors() {
        if (header != null && primaryColor != null) header.setBackgroundColor(primaryColor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                setOffset((ev.getY() - downY) / 2f);
                setState(offset >= triggerDistance() ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (offset < triggerDistance()) {
            setOffset(0);
            setState(InternalClassics.STATE_PULL);
            return;
        }
        refreshing = true;
        setOffset(triggerDistance());
        setState(InternalClassics.STATE_REFRESHING);
        if (listener != null) listener.onRefresh(this);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // The library passes all the ids to the header, which takes the second as its text colour;
        // this stub uses only the first, as the header background, and ignores the rest.
        if (colorIds.length > 0) primaryColor = ContextCompat.getColor(getContext(), colorIds[0]);
        applyColors();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The library keeps the finished text on screen for a short delay before animating the
        // header back; here the offset drops to zero at once, so the header hides the moment it
        // turns to finished.
        refreshing = false;
        setState(InternalClassics.STATE_FINISHED);
        setOffset(0);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }
}
