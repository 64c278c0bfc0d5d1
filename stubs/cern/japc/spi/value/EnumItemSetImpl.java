// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.spi.value;

import cern.japc.EnumItem;
import cern.japc.EnumItemSet;
import cern.japc.EnumType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An enumeration item set over the given items.
 */
public final class EnumItemSetImpl implements EnumItemSet {
	private final EnumType enumType;
	private final Set<EnumItem> items;

	/**
	 * @param enumType enumeration of the items
	 * @param items items of the set
	 */
	public EnumItemSetImpl(EnumType enumType, EnumItem[] items) {
		this.enumType = enumType;
		this.items = new LinkedHashSet<>(Arrays.asList(items));
	}

	@Override
	public EnumType getEnumType() {
		return enumType;
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Iterator<EnumItem> iterator() {
		return items.iterator();
	}
}
