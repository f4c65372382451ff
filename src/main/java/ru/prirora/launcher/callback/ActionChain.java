package ru.prirora.launcher.callback;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.swing.util.TaskExecutor;
import ru.prirora.launcher.ui.ContentDialog;

/*
 * Actions run one after another in the background, each handed the result of the one before;
 * when they end (or one fails) the handlers whose condition holds get the last step.
 */
public class ActionChain {

    private static final ThreadLocal<ActionChain> CURRENT = new ThreadLocal<ActionChain>();

    private final List<Mapper> actions = new ArrayList<Mapper>();
    private final List<ActionHandler> handlers = new ArrayList<ActionHandler>();
    private final List<Predicate<Step>> conditions = new ArrayList<Predicate<Step>>();
    private Task task;
    private boolean closeOnFinish;
    private Step last = new Step(this, new Step.Result(null, null));

    public static ActionChain create() {
        return new ActionChain();
    }

    public static ActionChain current() {
        return CURRENT.get();
    }

    public Task getTask() {
        return task;
    }

    public Step getStep() {
        return last;
    }

    public ActionChain then(Mapper action) {
        actions.add(action);
        return this;
    }

    public ActionChain then(Task task) {
        this.task = task;
        return this;
    }

    public ActionChain bind(Task task) {
        return then(task);
    }

    // true: the task's window closes once the chain has run
    public ActionChain then(boolean closeOnFinish) {
        this.closeOnFinish = closeOnFinish;
        return this;
    }

    public ActionChain thenIf(ActionHandler handler, Predicate<Step> condition) {
        handlers.add(handler);
        conditions.add(condition);
        return this;
    }

    public ActionChain onResult(ActionHandler handler) {
        return thenIf(handler, null);
    }

    public void execute() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runNow();
            }
        });
    }

    public Step runNow() {
        ActionChain previous = CURRENT.get();
        CURRENT.set(this);
        try {
            for (Mapper action : actions) {
                try {
                    last = new Step(this, new Step.Result(action.apply(last), null));
                } catch (Throwable e) {
                    Launcher.getLogger().warn(e, e);
                    last = new Step(this, new Step.Result(null, e));
                    break;
                }
            }
            for (int i = 0; i < handlers.size(); i++) {
                Predicate<Step> condition = conditions.get(i);
                if (condition == null || condition.test(last)) {
                    handlers.get(i).accept(last);
                }
            }
            if (closeOnFinish && task != null) {
                TaskExecutor.runOnEventThread(new Runnable() {
                    @Override
                    public void run() {
                        Window window = ContentDialog.getWindowOf(task.getPanel());
                        if (window != null) {
                            window.dispose();
                        }
                    }
                });
            }
            return last;
        } finally {
            CURRENT.set(previous);
        }
    }
}
