/*
 * Moves each AnimatedLayer value of a MainFrame.HoverAnimator toward its on or off target every
 * time the ticker fires, doing the work on the event dispatch thread. ACTIVE follows the owner's
 * active flag, while BASE and BASE_TINT are on only when the owner is not hovered. The amount
 * moved is the layer speed times the seconds since the previous step, so it depends on real
 * elapsed time rather than on the tick count. While any layer is still moving the owner's
 * component is repainted; once all layers sit at their targets, the ticker that fired stops
 * itself.
 */
package ru.prirora.launcher.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.util.Ticker;
import ru.prirora.launcher.ui.util.Util;

class AnimatorStepListener implements ActionListener {
    final MainFrame.HoverAnimator owner;
    private long lastTime;

    AnimatorStepListener(MainFrame.HoverAnimator owner) {
        this.owner = owner;
        // The first step measures elapsed time from construction, so its delta may be large; the
        // clamping below keeps that from overshooting.
        lastTime = System.currentTimeMillis();
    }

    final void step(ActionEvent e) {
        long time = System.currentTimeMillis();
        // Milliseconds become seconds, e.g. 16 ms since the last step gives 0.016.
        float timeDelta = (time - lastTime) * 0.001f;
        lastTime = time;
        boolean running = false;
        for (AnimatedLayer property : AnimatedLayer.values()) {
            boolean active = false;
            switch (property) {
                case ACTIVE:
                    active = owner.isActive();
                    break;
                case BASE:
                    active = !owner.isHovered();
                    break;
                case BASE_TINT:
                    active = !owner.isHovered();
                    break;
            }
            float value = owner.getValue(property);
            float target = active ? property.getOnValue() : property.getOffValue();
            if (value != target) {
                running = true;
                float step = property.getSpeed() * timeDelta;
                // Clamped to the target so a big step never passes it, e.g. value 0.2, target 1,
                // speed 4 and delta 0.25 s give a step of 1.0 and min(1, 1.2) = 1.
                if (target > value) {
                    value = Math.min(target, value + step);
                } else {
                    value = Math.max(target, value - step);
                }
                owner.setValue(property, value);
            }
        }
        // Only a layer that moved sets running, so the ticker stops on the first step where every
        // layer was already at its target.
        if (running) {
            owner.component.repaint();
        } else {
            ((Ticker)e.getSource()).stopTicking();
        }
    }

    public void actionPerformed(final ActionEvent e) {
        try {
            Util.runOnEdt(new Runnable() {
                public void run() {
                    step(e);
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
