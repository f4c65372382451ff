package ru.prirora.launcher.util;

public abstract class ItemVisitor<T> extends Callback<T> {

	public abstract void processItem(T item);

	@Override
	public void call(T value) {
		processItem(value);
	}
}
