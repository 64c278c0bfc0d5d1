// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.spi.value;

/**
 * Code and name of one enumeration item, before its type is made.
 */
public final class EnumItemData {
	private final long code;
	private final String name;

	/**
	 * @param code item code
	 * @param name item name
	 */
	public EnumItemData(long code, String name) {
		this.code = code;
		this.name = name;
	}

	/** @return item code */
	public long getCode() {
		return code;
	}

	/** @return item name */
	public String getName() {
		return name;
	}
}
