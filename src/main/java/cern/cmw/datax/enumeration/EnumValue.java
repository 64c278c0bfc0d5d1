package cern.cmw.datax.enumeration;

/**
 * One named value of an {@link EnumDefinition}, with its code.
 */
public final class EnumValue {
	private final EnumDefinition definition;
	private final String name;
	private final long code;

	EnumValue(EnumDefinition definition, String name, long code) {
		this.definition = definition;
		this.name = name;
		this.code = code;
	}

	/**
	 * Provides the enumeration this value belongs to.
	 * 
	 * @return the definition
	 */
	public EnumDefinition getDefinition() {
		return definition;
	}

	/**
	 * Provides the name.
	 * 
	 * @return value name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Provides the code.
	 * 
	 * @return value code
	 */
	public long getCode() {
		return code;
	}

	@Override
	public String toString() {
		return name;
	}
}
