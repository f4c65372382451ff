package ru.prirora.launcher.condition.impl;

import ru.prirora.launcher.Platform;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.ModeCondition;
import ru.prirora.launcher.util.SystemInfo;

// Met on a machine of the given platform
public class TypeCondition extends ModeCondition {

	private final Platform type;

	public TypeCondition(Mode mode, Level level, Platform type) {
		super(mode, level);
		this.type = type;
	}

	public Platform getType() {
		return type;
	}

	@Override
	public boolean isMet() {
		return SystemInfo.getInstance().getPlatform() == type;
	}
}
