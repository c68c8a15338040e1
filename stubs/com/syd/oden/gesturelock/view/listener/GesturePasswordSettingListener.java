package com.syd.oden.gesturelock.view.listener;

/**
 * Stand-in for the gesture lock library com.syd.oden.gesturelock (not served in this API): follows
 * the setting of a pattern, a first drawing and then the same again to confirm it.
 */
public interface GesturePasswordSettingListener {
    /**
     * @param len the number of points in the first drawing
     * @return false to refuse it, so that a first drawing is asked for again
     */
    boolean onFirstInputComplete(int len);

    /** The confirming drawing matched the first; the pattern is stored. */
    void onSuccess();

    /** The confirming drawing differed from the first; a confirming drawing is asked for again. */
    void onFail();
}
