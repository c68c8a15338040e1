package com.scwang.smartrefresh.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0 (not served in this API): a layout around one content view
 * (its first child). Pulling down while the content is at its top starts a refresh, pulling up
 * while it is at its end starts a load-more; the content follows the finger and springs back on
 * release. A refresh or load-more lasts until finishRefresh / finishLoadmore, and none starts
 * while one is running. finishLoadmoreWithNoMoreData stops load-more until the next refresh.
 * autoRefresh / autoLoadmore start them as the pull would. No header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOADMORE = -1;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    /** How far (px) a pull must go for a refresh or load-more to start on release. */
    private final int triggerDistance;
    private float downY;
    private int dragDirection = DRAG_NONE;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * Starts a refresh as a pull down would: false (and nothing happens) when refresh is
     * disabled, a refresh or load-more is running, or no listener is set.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more as a pull up at the end would: false (and nothing happens) when
     * load-more is disabled, there is no more data, a refresh or load-more is running, or no
     * listener is set.
     */
    public boolean autoLoadmore() {
        if (!enableLoadmore || noMoreData || refreshing || loading || loadmoreListener == null) {
            return false;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadmore && !noMoreData && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    /**
     * Picks the pull direction once the finger has moved past the touch slop.
     */
    private int dragDirectionFor(float dy) {
        if (dy > touchSlop && canPullDown()) {
            return DRAG_REFRESH;
        }
        if (dy < -touchSlop && canPullUp()) {
            return DRAG_LOADMORE;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == DRAG_NONE) {
                    dragDirection = dragDirectionFor(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragDirection != DRAG_NONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == DRAG_NONE) {
                    dragDirection = dragDirectionFor(dy);
                }
                if (content != null) {
                    // The content follows half the pull, in the pull's direction only.
                    float offset = dragDirection == DRAG_REFRESH ? Math.max(dy, 0)
                            : dragDirection == DRAG_LOADMORE ? Math.min(dy, 0) : 0;
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = dragDirection;
                dragDirection = DRAG_NONE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction == DRAG_REFRESH && dy >= triggerDistance) {
                        autoRefresh();
                    } else if (direction == DRAG_LOADMORE && -dy >= triggerDistance) {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
