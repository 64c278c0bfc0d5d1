// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

import cern.japc.spi.value.EnumItemData;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A named enumeration of items.
 */
public final class EnumType {
	private final String name;
	private final Map<String, EnumItem> items = new LinkedHashMap<>();

	/**
	 * @param name name of the enumeration
	 * @param itemData code and name of each item
	 */
	public EnumType(String name, Set<EnumItemData> itemData) {
		this.name = name;
		itemData.forEach(d -> items.put(d.getName(), new EnumItem(this, d.getCode(), d.getName())));
	}

	/** @return the name of the enumeration */
	public String getName() {
		return name;
	}

	/** @return all items */
	public Collection<EnumItem> values() {
		return Collections.unmodifiableCollection(items.values());
	}

	/**
	 * @param itemName name of the item
	 * @return the item of that name
	 * @throws IllegalArgumentException if there is none
	 */
	public EnumItem valueOf(String itemName) {
		EnumItem item = items.get(itemName);
		if (item == null) { throw new IllegalArgumentException("No item '" + itemName + "' in " + name); }
		return item;
	}
}
