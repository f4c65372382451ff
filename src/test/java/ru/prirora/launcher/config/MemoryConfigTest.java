package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.MemoryMode;
import ru.prirora.launcher.util.SystemInfo;

class MemoryConfigTest {

	@Test
	void currentMemoryStaysWithinTheMachinesBounds() {
		MemoryConfig.setCurrentMemory(Integer.MAX_VALUE);
		assertEquals(MemoryConfig.getMaxMemory(), MemoryConfig.getCurrentMemory());
		MemoryConfig.setCurrentMemory(1);
		assertEquals(MemoryConfig.getMinMemory(), MemoryConfig.getCurrentMemory());
	}

	@Test
	void lowMemoryOnlyOnA32BitVmOrBelowFourGigabytes() {
		assertEquals(SystemInfo.getInstance().getArch() == MemoryMode.LOW || MemoryConfig.getMaxMemory() < 4096,
				MemoryConfig.isLowMemory());
	}
}
