package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served in this API): the
 * mark of a CommonNavigator that follows the current page under the titles.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** @param titleBounds the bounds of each title, in the indicator's coordinates */
    void onPositionDataProvide(List<Rect> titleBounds);
}
