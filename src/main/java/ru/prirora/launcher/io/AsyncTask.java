package ru.prirora.launcher.io;

import ru.prirora.launcher.util.Callback;

/*
 * A callback that works out a result from the values it is given.
 */
public abstract class AsyncTask<T, R> extends Callback<T> {

	@Override
	public void call(T value) {
		complete(value);
	}

	public void complete(T value) {
		applyMatch(value);
	}

	public void applyMatch(T value) {
	}

	public R getResult() {
		return getMatched();
	}

	public R getMatched() {
		return null;
	}

	public void finish() {
		stop();
	}
}
