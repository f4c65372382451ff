package ru.prirora.launcher.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.util.SystemInfo;

class MemoryConfigTest {

	@Test
	void machineFactsBoundTheMemory() {
		SystemInfo info = SystemInfo.getInstance();
		assertNotNull(info.getPlatform());
		assertNotNull(info.getArch());
		assertNotNull(info.getMacAddress());
		assertNotNull(info.getUuid());
		assertTrue(info.getMemoryMb() >= 100 && info.getMemoryMb() <= info.getTotalMemoryMb());

		assertEquals(info.getTotalMemoryMb(), MemoryConfig.getMaxMemory());
		assertEquals(Math.min(128, MemoryConfig.getMaxMemory()), MemoryConfig.getMinMemory());
		assertEquals(Math.min(1024, MemoryConfig.getMaxMemory()), MemoryConfig.getCurrentMemory());
		assertEquals(MemoryConfig.getMaxMemory() >= 4096, MemoryConfig.isLowMemory());
		MemoryConfig.setCurrentMemory(Integer.MAX_VALUE);
		assertEquals(MemoryConfig.getMaxMemory(), MemoryConfig.getCurrentMemory());
		MemoryConfig.setCurrentMemory(1);
		assertEquals(MemoryConfig.getMinMemory(), MemoryConfig.getCurrentMemory());
	}
}
