package ru.prirora.launcher.condition;

// PARSER: a condition as the server's item list gives it, explained to the user in its own words
public enum Mode {
	PARSER, GENERAL
}
