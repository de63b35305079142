package android.support.v4.view;

/**
 * Stand-in for the support library's obfuscated page-change listener name: hands each
 * support-v4 onPageScrolled on to a(position, positionOffset).
 */
public interface bv extends ViewPager.OnPageChangeListener {

    void a(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset);
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
