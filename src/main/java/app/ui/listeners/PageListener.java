package app.ui.listeners;

/** Told when a pager settles on a page or its scroll state changes. */
public interface PageListener {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
