/*
 * Turns input of type T into entries of a ModuleInfo, filling the given target or one the
 * implementation creates. Two shared instances exist: one for JsonElement input and one for
 * key=value lines.
 */
package ru.prirora.launcher.config2;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.gson.JsonElement;

import java.util.Collection;

public abstract class Parser<T> {

	public abstract ModuleInfo parse(T input, ModuleInfo target);
	
	/**
	 * JsonParser resolves to the class in this package, since Gson's JsonParser is not imported.
	 */
	public static final Parser<JsonElement> JSON_PARSER = new JsonParser();
	
	public static final Parser<Collection<String>> LINES_PARSER = new Parser<Collection<String>>() {

		@Override
		public ModuleInfo parse(Collection<String> input, ModuleInfo target) {
			// A null target makes the parser create a new ModuleInfo and return it.
			if (target == null) {
				target = new ModuleInfo();
			}
			for (String line : input) {
				// Empty lines and lines starting with # are skipped; a space before # is not
				// treated as a comment.
				if (line.isEmpty() || (line.charAt(0) == '#')) continue;
				// limit(2) splits at the first = only, so a=b=c gives key a and value b=c; nothing
				// is trimmed, so a = b gives key a with a trailing space.
				String[] keyValue = Iterables.toArray(splitter.split(line), String.class);
				if (keyValue != null && keyValue.length > 0) {
					// A line with no = stores its key with a null value.
					target.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
				}
			}
			return target;
		}
		
		private final Splitter splitter = Splitter.on('=').limit(2);
	};
}
