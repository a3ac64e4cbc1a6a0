package com.allavex.checkhelper;

/**
 * CheckHelper where any number of items may be checked at once.
 */
public class MultiCheckHelper extends CheckHelper {

    /**
     * Returning true keeps earlier checked items when another is checked.
     */
    @Override
    protected boolean isMultiple() {
        return true;
    }
}
