/*
 * Strategy that turns a config node, together with its owning ModuleInfo, into a value of type T.
 */
package ru.prirora.launcher;

import ru.prirora.launcher.config2.ConstantsHolder;
import ru.prirora.launcher.config2.ModuleInfo;

public interface Converter<T> {

	T convert(ModuleInfo moduleInfo, ConstantsHolder node);
}
