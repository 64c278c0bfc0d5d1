// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * A set of items of one {@link EnumType}.
 */
public interface EnumItemSet extends Iterable<EnumItem> {

	/** @return the enumeration of the items */
	EnumType getEnumType();

	/** @return number of items */
	int size();
}
