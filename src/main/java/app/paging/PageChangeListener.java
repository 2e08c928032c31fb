package app.paging;

/**
 * Listener for the PageView. It gets notified for page events such as scrolling or getting selected.
 */
public interface PageChangeListener {
    /**
     * Indicates that scrolling has started.
     */
    void onScrollStarted();
    /**
     * Indicates that the current page has been changed.
     * @param position The selected page.
     */
    void onPageSelected(int position);
    /**
     * Indicates that the current page is being scrolled.
     * @param positionOffset Offset of the selected page.
     * @param positionOffsetPixels Offset, in pixels, of the selected page.
     */
    void onPageScrolled(float positionOffset, int positionOffsetPixels);
}
