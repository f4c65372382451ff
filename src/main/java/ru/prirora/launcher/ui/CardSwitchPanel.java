/*
 * Shows one of a fixed array of child components at a time and can slide from the shown child to
 * another. switchTo either swaps instantly or records previous, current, direction and duration
 * and starts a ticker; each tick calls advance, which raises progress toward 1 and relayouts. The
 * custom layout reads progress and transition to offset both children, and when progress reaches
 * 1, show(current) ends the slide, leaving only the new child and stopping the ticker. Every
 * method that touches this state runs on the event dispatch thread, because the ticker callback is
 * routed there.
 */
package ru.prirora.launcher.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.layout.AbstractLayout;
import ru.prirora.launcher.ui.util.Ticker;
import ru.prirora.launcher.ui.util.Util;

public class CardSwitchPanel extends ModelPanel {

    public float getProgress() {
        return progress;
    }

    public boolean isIdle() {
        return transition == null;
    }

    private Ticker timer;
    int current = -1, previous = -1;
    float progress = 0f;
    SlideDirection transition = null;
    private long duration;

    public SlideDirection getTransition() {
        return transition;
    }
    
    public int getChildCount() {
        return children.length;
    }

    public int getCurrent() {
        return current;
    }

    public int getPrevious() {
        return previous;
    }

    public long getDuration() {
        return duration;
    }

    final Component[] children;

    public CardSwitchPanel(Component... children) {
        super();
        // Each tick advances by the same fixed 10 that is passed here, not by measured time, so
        // the slide length in ticks is duration / 10.
        timer = new Ticker(10, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    Util.runOnEdt(new Runnable() {
                        public void run() {
                            // advance returns false once no transition is pending, which stops
                            // this ticker.
                            if (!advance(10)) {
                                ((Ticker)e.getSource()).stopTicking();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        previous = -1;
        current = -1;
        progress = 0f;
        transition = null;
        this.children = children;
        setLayout(new AbstractLayout() {
            public void layoutContainer(Container parent) {
                Rectangle bounds = new Rectangle(0, 0, parent.getWidth(), parent.getHeight());
                Insets insets = parent.getInsets();
                bounds.x = insets.left;
                bounds.y = insets.top;
                bounds.width -= insets.left + insets.right;
                bounds.height -= insets.top + insets.bottom;
                // ddx0/ddy0 shift the outgoing child by the progress so far, and ddx1/ddy1 place
                // the incoming child one full pane away on the opposite side. For RIGHT with width
                // 400 and progress 0.25, the old child is at +100 and the new one at 100 - 400 =
                // -300.
                int ddx0 = 0, ddy0 = 0, ddx1 = 0, ddy1 = 0;
                if (transition != null)
                    switch (transition) {
                        case RIGHT:
                            ddx0 = Math.round(progress * bounds.width);
                            ddx1 = -bounds.width;
                            break;
                        case LEFT:
                            ddx0 = -Math.round(progress * bounds.width);
                            ddx1 = bounds.width;
                            break;
                        case UP:
                            ddy0 = -Math.round(progress * bounds.height);
                            ddy1 = bounds.height;
                            break;
                        case DOWN:
                            ddy0 = Math.round(progress * bounds.height);
                            ddy1 = -bounds.height;
                            break;
                    }
                // After an instant switch, previous and current both hold the same index, so the
                // one child gets the same bounds twice with zero offsets.
                Component previousComponent = previous == -1 ? null : getChild(previous);
                Component currentComponent = current == -1 ? null : getChild(current);
                if (previousComponent != null)
                    previousComponent.setBounds(bounds.x + ddx0, bounds.y + ddy0, bounds.width, bounds.height);
                if (currentComponent != null)
                    currentComponent.setBounds(bounds.x + ddx0 + ddx1, bounds.y + ddy0 + ddy1, bounds.width, bounds.height);
            }

            public void addLayoutComponent(Component comp, Object constraints) {
            }

            public void removeLayoutComponent(Component comp) {
            }

            // Preferred size is the largest width and the largest height over all children, not
            // only the shown one, so the panel does not resize between cards.
            public Dimension preferredLayoutSize(Container parent) {
                Dimension dim = new Dimension();
                for (Component comp : children) {
                    Dimension size = comp.getPreferredSize();
                    dim.setSize(Math.max(dim.width, size.width), Math.max(dim.height, size.height));
                }
                Insets insets = parent.getInsets();
                dim.width += insets.left + insets.right;
                dim.height += insets.top + insets.bottom;
                return dim;
            }

        });
    }

    public Component getChild(int index) {
        return children[index];
    }

    public void show(int index) {
        switchTo(index, null, 0);
    }

    /**
     * Both shown children are removed first, so the panel holds at most the one or two components
     * that this call re-adds.
     */
    public void switchTo(int newIndex, SlideDirection transition, long duration) {
        progress = 0f;
        if (previous != -1)
            remove(getChild(previous));
        if (current != -1)
            remove(getChild(current));
        // When nothing is shown yet (current is -1), the switch is instant even if a transition
        // and duration are given.
        if (transition == null || duration <= 0 || current == -1) {
            previous = newIndex;
            this.transition = null;
            this.duration = 0L;
            if (previous != -1)
                add(getChild(previous));
            timer.stopTicking();
            revalidate();
            repaint();
        } else {
            // During a slide the old card becomes previous and both cards are added so the layout
            // can move them together.
            previous = current;
            this.transition = transition;
            this.progress = 0f;
            this.duration = duration;
            current = newIndex;
            if (previous != -1)
                add(getChild(previous));
            if (current != -1)
                add(getChild(current));
            timer.startTicking();
        }
        // After either branch current names the requested card; the instant branch also leaves
        // previous equal to it.
        current = newIndex;
    }

    private boolean advance(long time) {
        if (isIdle())
            return false;
        if (time > 0) {
            // progress is capped at 1, e.g. with duration 300 each call adds 10/300 ≈ 0.033,
            // reaching 1 after about 30 ticks; show(current) then clears the transition so the
            // next call returns false.
            progress = Math.min(1f, progress + (float) time / duration);
            if (progress == 1f)
                show(current);
            revalidate();
            repaint();
        }
        return true;
    }
}
