package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MemoryConfigTest {

	@Test
	void currentMemoryStaysWithinTheMachinesBounds() {
		MemoryConfig.setCurrentMemory(Integer.MAX_VALUE);
		assertEquals(MemoryConfig.getMaxMemory(), MemoryConfig.getCurrentMemory());
		MemoryConfig.setCurrentMemory(1);
		assertEquals(MemoryConfig.getMinMemory(), MemoryConfig.getCurrentMemory());
	}
}
