/*
 * Parser for JSON input: object members become child nodes, primitives become values (arrays keep
 * their JSON text), JSON null leaves the value null.
 */
package ru.prirora.launcher.config2;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class JsonParser extends Parser<JsonElement> {

	@Override
	public ModuleInfo parse(JsonElement input, ModuleInfo target) {
		if (target == null) {
			target = new ModuleInfo();
		}
		fill(target.getRoot(), input);
		return target;
	}

	private static void fill(ConstantsHolder node, JsonElement element) {
		if (element.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
				fill(node.findChild(entry.getKey()), entry.getValue());
			}
		} else if (!element.isJsonNull()) {
			node.setValue(element instanceof JsonPrimitive ? element.getAsString() : element.toString());
		}
	}
}
