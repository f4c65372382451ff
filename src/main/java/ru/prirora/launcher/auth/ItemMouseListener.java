/*
 * Handles presses on a launch item. A primary press asks the item's condition for a result. At the
 * READY level it logs the press and runs a chain that applies LoadItemAction to the item while an
 * InfoPanel dialog is shown. At any other level it shows a message dialog whose text depends on
 * the condition's class. The load chain branches on the returned list: an empty list starts a
 * follow-up AsyncItemAction, and a non-empty one is passed to MenuLoadCallback, which continues
 * through MenuLoadRunnable and MenuLoadResultCallback. A secondary press closes the overlay
 * instead.
 */
package ru.prirora.launcher.auth;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.LauncherLevel;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.callback.actions.async.AsyncItemAction;
import ru.prirora.launcher.callback.actions.async.LoadItemAction;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model.text.TextKey;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.ModeCondition;
import ru.prirora.launcher.condition.Result;
import ru.prirora.launcher.condition.impl.FeatureCondition;
import ru.prirora.launcher.condition.impl.ModeSetCondition;
import ru.prirora.launcher.condition.impl.ThresholdCondition;
import ru.prirora.launcher.condition.impl.TypeCondition;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.look.text.UiText;
import ru.prirora.launcher.ui.screen.dialog.MessageDialog;
import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.util.ParamEncoder;

import strings.StringDecoder;
import strings.layers.text.TextCodec;
import strings.layers.text.TextMixer;
import strings.steps.text.ShiftDecoder;
import strings.text.TextSource;

class ItemMouseListener extends MouseAdapter {

    final ItemMenu owner;
    /**
     * Item whose condition, key and load chains this listener drives; the later stages reach it
     * through MenuLoadCallback's listener field.
     */
    final LaunchItem item;
    final ItemOverlay overlay;

    ItemMouseListener(ItemMenu owner, LaunchItem item, ItemOverlay overlay) {
        this.owner = owner;
        this.item = item;
        this.overlay = overlay;
    }

    /**
     * Both predicates cast a successful result's value to List, so LoadItemAction must yield a
     * list on success. They test opposite emptiness, so at most one branch runs, and neither runs
     * when the result is not a success.
     */
    private void loadAndShowDialog() {
        InfoPanel panel = new InfoPanel();
        ActionChain.create()
            .then(new LoadItemAction(item))
            .then(panel.getHandle())
            .thenIf(new ActionHandler() {
                @Override
                public void accept(Step step) {
                    // Empty successful list: a separate chain is started from the step's own task
                    // with a true argument, bypassing the MenuLoadCallback route.
                    AsyncItemAction.create(ActionChain.create(), item)
                        .then(step.getTask())
                        .then(true)
                        .execute();
                }
            }, new Predicate<Step>() {
                @Override
                public boolean test(Step step) {
                    if (step.getResult().isSuccess() && ((List<?>) step.getResult().getValue()).isEmpty()) {
                        return true;
                    }
                    return false;
                }
            })
            .thenIf(new MenuLoadCallback(this), new Predicate<Step>() {
                @Override
                public boolean test(Step step) {
                    // Non-empty successful list: control moves to MenuLoadCallback, which keeps
                    // this listener so the later stages can reach the item.
                    if (step.getResult().isSuccess() && !((List<?>) step.getResult().getValue()).isEmpty()) {
                        return true;
                    }
                    return false;
                }
            })
            .execute();
        // execute() is called before the dialog is built; here showOrDispose gets null as its
        // first argument, while the later stages pass the current task's panel.
        ContentDialog dialog = ContentDialog.createDialog(Launcher.getInstance().getFrame(), panel, true);
        ContentDialog.showOrDispose(null, dialog);
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            // Items without a condition fall back to Result.defaultResult(), so the level test
            // below always has a result to check.
            Result result = item.hasCondition() ? item.getCondition().getResult() : Result.defaultResult();
            if (result.getLevel() == Level.READY) {
                // Two info lines are logged; the second puts item.getKey() between two fragments.
                // The return after loading skips the explanation dialog.
                Launcher.getLogger().info(
                        StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))));
                Launcher.getLogger().info(
                        TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read(""))))
                        + item.getKey()
                        + StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))));
                loadAndShowDialog();
                return;
            }
            // Explain to the user why the item cannot be started
            String text = null;
            Condition condition = result.getCondition();
            // Only a ModeCondition in Mode.PARSER gets a specific message. Any other condition, or
            // a PARSER condition of an unlisted class, leaves text null and falls through to the
            // generic message.
            if ((condition instanceof ModeCondition) && ((ModeCondition)condition).getMode() == Mode.PARSER) {
                if (condition instanceof FeatureCondition) {
                    text = ParamEncoder.encode(
                            TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read("")))));
                } else if (condition instanceof ThresholdCondition) {
                    // replaceAll treats its first argument as a regex; with a threshold of 5,
                    // every match of the pattern becomes 5.
                    text = ParamEncoder.encode(
                            StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))))
                            .replaceAll(TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read("")))),
                                    Integer.toString(((ThresholdCondition)condition).getThreshold()));
                } else if (condition instanceof TypeCondition) {
                    // For a type constant named FOO, each match becomes foo.
                    text = ParamEncoder.encode(
                            StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))))
                            .replaceAll(TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read("")))),
                                    ((TypeCondition) condition).getType().name().toLowerCase());
                } else if (condition instanceof ModeSetCondition) {
                    // Level names are gathered in getLevels() order, so levels A and B yield A,
                    // then the separator, then B.
                    List<String> list = new ArrayList<>();
                    for (LauncherLevel level : ((ModeSetCondition) condition).getLevels()) {
                        list.add(level.name());
                    }
                    text = ParamEncoder.encode(
                            StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))))
                            .replaceAll(TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read("")))),
                                    String.join(
                                            StringDecoder.decode(TextMixer.unmix(TextCodec.restore(TextKey.unmask("")))),
                                            list));
                }
            }
            if (text == null) {
                text = ParamEncoder.encode(
                        TextCodec.reverse(ShiftDecoder.decode(UiText.expand(TextSource.read("")))));
            }
            MessageDialog.show(null, Launcher.getInstance().getFrame(), text);
        } else if (event.getButton() == MouseEvent.BUTTON3) {
            // A secondary press closes the overlay without checking the item's condition.
            overlay.close();
        }
    }

}
