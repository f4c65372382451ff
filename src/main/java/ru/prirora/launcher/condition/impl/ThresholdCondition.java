package ru.prirora.launcher.condition.impl;

import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.ModeCondition;
import ru.prirora.launcher.util.SystemInfo;

// Met when this machine has at least the threshold of memory, in megabytes
public class ThresholdCondition extends ModeCondition {

	private final int threshold;

	public ThresholdCondition(Mode mode, Level level, int threshold) {
		super(mode, level);
		this.threshold = threshold;
	}

	public int getThreshold() {
		return threshold;
	}

	@Override
	public boolean isMet() {
		return SystemInfo.getInstance().getTotalMemoryMb() >= threshold;
	}
}
