package com.gartenix.android.view.wiget.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the attached indicators on the selected index when the page is switched by other means
 * than a ViewPager (e.g. fragments swapped in a container).
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator indicator) {
        // Attaching the same indicator twice keeps one entry, so it is never told twice per
        // selection.
        if (!indicators.contains(indicator)) {
            indicators.add(indicator);
        }
    }

    /** Selects the index on every attached indicator. */
    public void handlePageSelected(int selectedIndex) {
        // There is no detach, so indicators stay held for the helper's lifetime.
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
