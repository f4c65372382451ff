package ru.prirora.launcher.condition;

public abstract class ModeCondition extends Condition {

	private final Mode mode;

	protected ModeCondition(Mode mode, Level level) {
		super(level);
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}
}
