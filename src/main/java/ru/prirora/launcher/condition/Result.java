package ru.prirora.launcher.condition;

public class Result {

	private final Level level;
	private final Condition condition;

	public Result(Level level, Condition condition) {
		this.level = level;
		this.condition = condition;
	}

	public static Result defaultResult() {
		return new Result(Level.READY, null);
	}

	public Level getLevel() {
		return level;
	}

	public Condition getCondition() {
		return condition;
	}
}
