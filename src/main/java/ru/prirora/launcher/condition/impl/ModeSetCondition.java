package ru.prirora.launcher.condition.impl;

import java.util.Set;

import ru.prirora.launcher.LauncherLevel;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.ModeCondition;

// Met when the launcher runs at one of the given levels
public class ModeSetCondition extends ModeCondition {

	private final Set<LauncherLevel> levels;

	public ModeSetCondition(Mode mode, Level level, Set<LauncherLevel> levels) {
		super(mode, level);
		this.levels = levels;
	}

	public Set<LauncherLevel> getLevels() {
		return levels;
	}

	@Override
	public boolean isMet() {
		return levels.contains(LauncherLevel.current());
	}
}
