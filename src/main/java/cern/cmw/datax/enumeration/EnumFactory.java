package cern.cmw.datax.enumeration;

import java.util.Map;
import java.util.Set;

/**
 * Creates enumeration definitions and sets of their values.
 */
public final class EnumFactory {

	private EnumFactory() {
	}

	/**
	 * Creates an enumeration definition.
	 * 
	 * @param label name of the enumeration
	 * @param codesByName code of each value, by value name
	 * @return new definition
	 */
	public static EnumDefinition createDefinition(String label, Map<String, Long> codesByName) {
		return new EnumDefinition(label, codesByName);
	}

	/**
	 * Creates a set of values of one enumeration.
	 * 
	 * @param definition enumeration the values belong to
	 * @param values values of the set
	 * @return new set
	 */
	public static EnumValueSet createEnumSet(EnumDefinition definition, Set<EnumValue> values) {
		return new EnumValueSet(definition, values);
	}
}
