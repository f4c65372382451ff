package ru.prirora.launcher.condition.impl;

import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.condition.Mode;
import ru.prirora.launcher.condition.ModeCondition;

// Met when the named feature (a class) is present in the Java this launcher runs on
public class FeatureCondition extends ModeCondition {

	private final String feature;

	public FeatureCondition(Mode mode, Level level, String feature) {
		super(mode, level);
		this.feature = feature;
	}

	@Override
	public boolean isMet() {
		try {
			Class.forName(feature, false, FeatureCondition.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException | LinkageError e) {
			return false;
		}
	}
}
