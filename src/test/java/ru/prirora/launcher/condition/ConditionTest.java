package ru.prirora.launcher.condition;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.LauncherLevel;
import ru.prirora.launcher.Platform;
import ru.prirora.launcher.condition.impl.FeatureCondition;
import ru.prirora.launcher.condition.impl.ModeSetCondition;
import ru.prirora.launcher.condition.impl.ThresholdCondition;
import ru.prirora.launcher.condition.impl.TypeCondition;
import ru.prirora.launcher.util.SystemInfo;

class ConditionTest {

	@Test
	void eachKindIsCheckedAgainstThisMachineAndLauncher() {
		int memory = SystemInfo.getInstance().getTotalMemoryMb();
		Platform platform = SystemInfo.getInstance().getPlatform();
		Platform other = platform == Platform.WINDOWS ? Platform.LINUX : Platform.WINDOWS;
		EnumSet<LauncherLevel> others = EnumSet.complementOf(EnumSet.of(LauncherLevel.current()));

		assertEquals(Level.READY, new FeatureCondition(Mode.PARSER, Level.DISABLED, "java.lang.String").getLevel());
		assertEquals(Level.LOCKED, new FeatureCondition(Mode.PARSER, Level.LOCKED, "no.such.Feature").getLevel());
		assertEquals(Level.READY, new ThresholdCondition(Mode.PARSER, Level.DISABLED, memory).getLevel());
		assertEquals(Level.DISABLED, new ThresholdCondition(Mode.PARSER, Level.DISABLED, memory + 1).getLevel());
		assertEquals(Level.READY, new TypeCondition(Mode.PARSER, Level.DISABLED, platform).getLevel());
		assertEquals(Level.HIDDEN, new TypeCondition(Mode.PARSER, Level.HIDDEN, other).getLevel());
		assertEquals(Level.READY, new ModeSetCondition(Mode.PARSER, Level.DISABLED, EnumSet.allOf(LauncherLevel.class)).getLevel());
		Result result = new ModeSetCondition(Mode.GENERAL, Level.DISABLED, others).getResult();
		assertEquals(Level.DISABLED, result.getLevel());
	}
}
