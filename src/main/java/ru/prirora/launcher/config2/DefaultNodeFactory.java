/*
 * The plain ConstantsHolder: every child it creates is another DefaultNodeFactory.
 */
package ru.prirora.launcher.config2;

public class DefaultNodeFactory extends ConstantsHolder {

	@Override
	protected ConstantsHolder createNode() {
		return new DefaultNodeFactory();
	}
}
