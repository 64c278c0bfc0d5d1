package cern.cmw.datax.enumeration;

import java.util.Set;

/**
 * A set of values of one {@link EnumDefinition}. Created by {@link EnumFactory}.
 */
public final class EnumValueSet {
	private final EnumDefinition definition;
	private final Set<EnumValue> values;

	EnumValueSet(EnumDefinition definition, Set<EnumValue> values) {
		this.definition = definition;
		this.values = values;
	}

	/**
	 * Provides the enumeration of the values.
	 * 
	 * @return the definition
	 */
	public EnumDefinition getDefinition() {
		return definition;
	}

	/**
	 * Provides the values of this set.
	 * 
	 * @return new array of the values
	 */
	public EnumValue[] toArray() {
		return values.toArray(new EnumValue[0]);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
