package ru.prirora.launcher.callback;

public interface Mapper {

    Object apply(Step step) throws Exception;
}
