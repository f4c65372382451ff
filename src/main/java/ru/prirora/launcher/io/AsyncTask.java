package ru.prirora.launcher.io;

import ru.prirora.launcher.util.Callback;

/*
 * A callback with a result. Its two sets of names are one: applyMatch/getMatched/stop and
 * complete/getResult/finish; a task overrides one set.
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
