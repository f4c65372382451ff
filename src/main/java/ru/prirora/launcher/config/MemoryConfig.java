/*
 * Works out the memory limits in megabytes once, when the class loads, from SystemInfo's total
 * memory and mode. It also holds a current value that is always kept inside those limits.
 * LauncherSettings reads these values to clamp and default its own memory setting.
 */
package ru.prirora.launcher.config;

import ru.prirora.launcher.MemoryMode;
import ru.prirora.launcher.util.Limits;
import ru.prirora.launcher.util.SystemInfo;

public class MemoryConfig {

	private static final int maxMemory;
	private static final int minMemory;
	private static final boolean lowMemory;

	public static int getCurrentMemory() {
		return currentMemory;
	}

	private static int currentMemory;

	static {
		SystemInfo info = SystemInfo.getInstance();

		maxMemory = info.getTotalMemoryMb();

		// The floor is 128 MB, or the total if that is smaller, so min never exceeds max.
		minMemory = Math.min(128, maxMemory);

		// Low memory when the system reports LOW mode or the total is under 4 GB expressed in
		// megabytes.
		lowMemory = info.getArch() == MemoryMode.LOW ?
				true :
						maxMemory < Limits.GIGABYTE.toMegabytes(4L) ?
							    true :
							    false;

		// Starts at 1 GB, clamped. On a machine with 512 MB in total it becomes 512.
		setCurrentMemory((int)Limits.GIGABYTE.toMegabytes(1L));

	}

	public interface MemoryRange {
		int getMax();

		int getMin();

		// XOR with two alternating keys, walking from the last character
		public static String decode(String input) {
			int unusedKey = 4 << 3 ^ 2;
			int length = input.length();
			char[] result = new char[length];

			int key_b = (2 ^ 5) << 3 ^ 4;
			int key_a = 5 << 4 ^ (2 << 2 ^ 1);

			for (int i = length - 1; i >= 0; ) {
				result[i] = (char) (input.charAt(i--) ^ key_a);
				if (i < 0) break;
				result[i] = (char) (input.charAt(i--) ^ key_b);
			}

			return new String(result);
		}
	}


	/**
	 * Stores min and max as given, without checking their order.
	 */
	public static MemoryRange createRange(int min, int max) {
		return new MemoryRange() {
			private final int low = min;
			private final int high = max;

			public int getMax() {
				return high;
			}

			@Override
			public int getMin() {
				return low;
			}
		};
	}


	public static int getMaxMemory() {
		return maxMemory;
	}
	public static boolean isLowMemory() {
		return lowMemory;
	}
	public static int getMinMemory() {
		return minMemory;
	}

	public static void setCurrentMemory(int currentMemory) {
		// Clamps to [min, max]. With min 128 and max 8192, 100 becomes 128 and 9000 becomes 8192.
		MemoryConfig.currentMemory = Math.max(Math.min(currentMemory, MemoryConfig.getMaxMemory()), MemoryConfig.getMinMemory());
	}
}
