/*
 * A named action on the JScrollBar that is the event's source: it moves the bar one unit or one
 * block either way, or jumps to the minimum or maximum, choosing by the action name. Unit and
 * block moves go through scrollByAmount, which asks the bar for the increment in the chosen
 * direction and adds it to the current value.
 */
package ru.prirora.launcher.ui2;

import java.awt.event.ActionEvent;

import javax.swing.JScrollBar;

import sun.swing.UIAction;

class ScrollBarAction extends UIAction {
    private static final String MAX_SCROLL = "maxScroll";

    private static final String MIN_SCROLL = "minScroll";

    // Scroll exactly one block toward positive infinity
    private static final String POSITIVE_BLOCK_INCREMENT = "positiveBlockIncrement";

    // Scroll exactly one block toward minus infinity
    private static final String NEGATIVE_BLOCK_INCREMENT = "negativeBlockIncrement";

    // Scroll exactly one unit toward positive infinity
    private static final String POSITIVE_UNIT_INCREMENT = "positiveUnitIncrement";

    // Scroll exactly one unit toward minus infinity
    private static final String NEGATIVE_UNIT_INCREMENT = "negativeUnitIncrement";

    /**
     * Constructs a ScrollBarAction with the given name.
     */
    ScrollBarAction(String name) { super(name); }

    /**
     * Performs the specified scrolling action on the scroll bar.
     */
    public void actionPerformed(ActionEvent e) {
        JScrollBar scrollBar = (JScrollBar)e.getSource();
        String name = getName();
        // Names are compared by reference, so only these constants, or an equal interned string
        // such as a literal, match; any other name does nothing.
        if (name == POSITIVE_UNIT_INCREMENT) {
            scrollByUnit(scrollBar, 1);
        } else if (name == POSITIVE_BLOCK_INCREMENT) {
            scrollByBlock(scrollBar, 1);
        } else if (name == NEGATIVE_UNIT_INCREMENT) {
            scrollByUnit(scrollBar, -1);
        } else if (name == NEGATIVE_BLOCK_INCREMENT) {
            scrollByBlock(scrollBar, -1);
        } else if (name == MIN_SCROLL) {
            scrollBar.setValue(scrollBar.getMinimum());
        } else if (name == MAX_SCROLL) {
            // The bar's model keeps value plus extent within the maximum, so this reaches the last
            // full page.
            scrollBar.setValue(scrollBar.getMaximum());
        }
    }

    private void scrollByBlock(JScrollBar scrollbar, int direction) {
        scrollByAmount(scrollbar, direction, true);
    }

    private void scrollByUnit(JScrollBar scrollbar, int direction) {
        scrollByAmount(scrollbar, direction, false);
    }

    private void scrollByAmount(JScrollBar scrollbar, int direction, boolean blockIncrement) {
        // Used only as a flag for unit or block here; it is replaced below by the bar's real
        // increment.
        int amount = 0;
        if (blockIncrement) {
            amount = 1;
        }

        // Directions 2 and 3 jump to the minimum and maximum; any other value besides -1 and 1
        // returns without moving. actionPerformed passes only -1 or 1.
        if( direction != -1 && direction != 1 ) {
            if( direction == 2 ) {
                scrollbar.setValue( scrollbar.getMinimum() );
            } else if( direction == 3 ) {
                scrollbar.setValue( scrollbar.getMaximum() );
            }
            return;
        }

        if (amount != 0) {
            if(direction == -1) {
                // Negated because the bar reports the block size as a positive number; e.g. value
                // 50 with block 10, moving back, ends at 40.
                amount = (-1 * scrollbar.getBlockIncrement(-1));
            } else {
                amount = scrollbar.getBlockIncrement(1);
            }
        } else {
            if(direction == -1) {
                amount = (-1 * scrollbar.getUnitIncrement(-1));
            } else {
                amount = scrollbar.getUnitIncrement(1);
            }
        }
        // The model clamps the sum, so a step past either end stops at the limit.
        scrollbar.setValue(scrollbar.getValue() + amount);
    }
}
