package com.syd.oden.gesturelock.view.listener;

/**
 * Stand-in for the gesture lock library com.syd.oden.gesturelock (not served in this API): told
 * when the allowed number of unmatched drawings is reached.
 */
public interface GestureUnmatchedExceedListener {
    void onUnmatchedExceedBoundary();
}
