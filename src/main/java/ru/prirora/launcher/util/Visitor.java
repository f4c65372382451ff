package ru.prirora.launcher.util;

public abstract class Visitor<T> extends Callback<T> {

	public abstract void accept(T value);

	@Override
	public void call(T value) {
		accept(value);
	}
}
