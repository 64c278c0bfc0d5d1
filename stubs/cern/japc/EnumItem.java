// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * One named item of an {@link EnumType}, with its code.
 */
public final class EnumItem {
	private final EnumType enumType;
	private final long code;
	private final String string;

	EnumItem(EnumType enumType, long code, String string) {
		this.enumType = enumType;
		this.code = code;
		this.string = string;
	}

	/** @return the enumeration of this item */
	public EnumType getEnumType() {
		return enumType;
	}

	/** @return the name of this item */
	public String getString() {
		return string;
	}

	/** @return the code of this item */
	public long getCode() {
		return code;
	}
}
