package ru.prirora.launcher.condition;

/*
 * What an item or record needs from this machine or launcher; when it is not met the item takes
 * the condition's level instead of READY.
 */
public abstract class Condition {

	private final Level level;

	protected Condition(Level level) {
		this.level = level;
	}

	public abstract boolean isMet();

	public Result getResult() {
		return new Result(isMet() ? Level.READY : level, this);
	}

	public Level getLevel() {
		return getResult().getLevel();
	}
}
