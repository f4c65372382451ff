package ru.prirora.launcher.util;

public abstract class Collector extends Visitor<Object> {

	public abstract Object getValue();
}
