/*
 * A node of the ModuleInfo tree: an optional string value and named children in insertion order.
 * Subclasses decide which node type findChild creates.
 */
package ru.prirora.launcher.config2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.prirora.launcher.Converter;

public abstract class ConstantsHolder {
	public static final Converter<String> STRING_CONVERTER = new Converter<String>() {
		@Override
		public String convert(ModuleInfo moduleInfo, ConstantsHolder node) {
			return node.getValue();
		}
	};

	private final Map<String, ConstantsHolder> children = new LinkedHashMap<>();
	private ConstantsHolder parent;
	private String value;

	protected abstract ConstantsHolder createNode();

	public ConstantsHolder getParent() {
		return parent;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public <T> T getValue(ModuleInfo moduleInfo, Converter<T> converter) {
		return converter.convert(moduleInfo, this);
	}

	public ConstantsHolder getChild(String key) {
		return children.get(key);
	}

	/**
	 * Returns the child under key, creating it when missing.
	 */
	public ConstantsHolder findChild(String key) {
		ConstantsHolder child = children.get(key);
		if (child == null) {
			child = createNode();
			child.parent = this;
			children.put(key, child);
		}
		return child;
	}

	public void removeChild(ConstantsHolder node) {
		if (children.values().remove(node)) {
			node.parent = null;
		}
	}

	public int size() {
		return children.size();
	}

	public String keyAt(int index) {
		return new ArrayList<>(children.keySet()).get(index);
	}

	public void clear() {
		children.clear();
		value = null;
	}

	/**
	 * Copies source's value (when set) and, recursively, its children into this node, so the
	 * result shares no node with source.
	 */
	public void merge(ConstantsHolder source) {
		if (source.value != null) {
			value = source.value;
		}
		for (Map.Entry<String, ConstantsHolder> entry : source.children.entrySet()) {
			findChild(entry.getKey()).merge(entry.getValue());
		}
	}
}
