package ru.prirora.launcher.callback;

public interface ActionHandler {

    void accept(Step step);
}
