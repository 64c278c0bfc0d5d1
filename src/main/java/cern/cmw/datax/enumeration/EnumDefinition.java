package cern.cmw.datax.enumeration;

import cern.cmw.datax.DataException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An enumeration: a label and its named values, each with a code. Created by {@link EnumFactory}.
 */
public final class EnumDefinition {
	private final String label;
	private final Map<String, EnumValue> valuesByName = new LinkedHashMap<>();

	EnumDefinition(String label, Map<String, Long> codesByName) {
		this.label = label;
		codesByName.forEach((name, code) -> valuesByName.put(name, new EnumValue(this, name, code)));
	}

	/**
	 * Provides the label.
	 * 
	 * @return name of the enumeration
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Provides all values.
	 * 
	 * @return read-only collection of the values
	 */
	public Collection<EnumValue> values() {
		return Collections.unmodifiableCollection(valuesByName.values());
	}

	/**
	 * Provides the value of the given name.
	 * 
	 * @param name value name
	 * @return the value
	 * @throws DataException if this enumeration has no value of that name
	 */
	public EnumValue valueOf(String name) {
		EnumValue value = valuesByName.get(name);
		if (value == null) { throw new DataException("Enumeration '" + label + "' has no value '" + name + "'."); }
		return value;
	}
}
