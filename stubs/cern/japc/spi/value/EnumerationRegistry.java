// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.spi.value;

import cern.japc.EnumType;
import cern.japc.EnumTypeBitSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the enumeration types known to this process, by name.
 */
public final class EnumerationRegistry {
	private static final Map<String, EnumType> TYPES = new HashMap<>();

	private EnumerationRegistry() {
	}

	/**
	 * @param name name of the enumeration
	 * @param bitSize width of the codes (not kept)
	 * @param itemData code and name of each item
	 * @return the type registered under that name, else a new one with those items, now registered
	 */
	public static synchronized EnumType registerEnumTypeIfUnknown(String name, EnumTypeBitSize bitSize,
			Set<EnumItemData> itemData) {
		return TYPES.computeIfAbsent(name, n -> new EnumType(n, itemData));
	}
}
