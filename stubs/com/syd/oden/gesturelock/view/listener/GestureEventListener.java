package com.syd.oden.gesturelock.view.listener;

/**
 * Stand-in for the gesture lock library com.syd.oden.gesturelock (not served in this API): told
 * whether a drawing matched the stored pattern.
 */
public interface GestureEventListener {
    void onGestureEvent(boolean matched);
}
