package ru.prirora.launcher.config2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ModuleInfoTest {

	@Test
	void pathsReachPutGetAndRemoveEntries() {
		ModuleInfo info = new ModuleInfo();
		info.put("a.b", "1");
		info.put("c", "2");
		assertEquals("1", info.getString("a.b"));
		assertEquals("", info.getString("a.x"));
		assertNull(info.get("x.y.z", ConstantsHolder.STRING_CONVERTER));
		assertEquals(Integer.valueOf(5), info.get("x.y", (m, n) -> Integer.valueOf(n.getValue()), 5));
		assertNull(info.findNode("q.r"));
		assertEquals("a\nc", info.toString());
		assertNull(info.remove(""));
		assertEquals("1", info.remove("a.b").getValue());
		assertNull(info.findNodeOrNull("a.b"));
		assertNotNull(info.findNodeOrNull("a"));
	}

	@Test
	void mergeOverridesAndCloneIsIndependent() {
		ModuleInfo info = Parser.LINES_PARSER.parse(Arrays.asList("x.y=1", "z=2"), null);
		ModuleInfo other = new ModuleInfo();
		other.put("x.y", "3");
		other.put("w", "4");
		info.merge(other);
		info.merge(null);
		assertEquals("3", info.getString("x.y"));
		assertEquals("2", info.getString("z"));
		assertEquals("4", info.getString("w"));
		ModuleInfo copy = info.clone();
		copy.put("x.y", "9");
		assertEquals("3", info.getString("x.y"));
		assertEquals("9", copy.getString("x.y"));
	}

	@Test
	void linesParserSplitsAtFirstEqualsAndSkipsComments() {
		ModuleInfo target = new ModuleInfo();
		assertSame(target, Parser.LINES_PARSER.parse(Arrays.asList("# no", "", "a=b=c", "k = v", "bare", " #kept"), target));
		assertEquals("b=c", target.getString("a"));
		assertEquals(" v", target.getString("k "));
		assertNull(target.get("bare", ConstantsHolder.STRING_CONVERTER));
		assertEquals("a\nk \nbare\n #kept", target.toString());
	}

	@Test
	void jsonParserNestsObjects() {
		ModuleInfo info = Parser.JSON_PARSER.parse(
				com.google.gson.JsonParser.parseString("{\"a\":{\"b\":1,\"c\":[1,2],\"n\":null},\"d\":\"x\"}"), null);
		assertEquals("1", info.getString("a.b"));
		assertEquals("[1,2]", info.getString("a.c"));
		assertNull(info.get("a.n", ConstantsHolder.STRING_CONVERTER));
		assertEquals("x", info.getString("d"));
	}
}
