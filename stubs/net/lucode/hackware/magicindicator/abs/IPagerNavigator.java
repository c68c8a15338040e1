package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served in this API): what
 * a MagicIndicator shows and forwards the page events to.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
