package ru.prirora.launcher.condition;

public enum Level {
	READY, DEFAULT, HIDDEN, DISABLED, LOCKED
}
