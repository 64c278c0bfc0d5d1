package cern.cmw.datax;

import java.util.Collection;
import java.util.Set;

/**
 * Collects entries and builds an {@link ImmutableData} from them. Adding an entry under a name already added
 * replaces the earlier entry.
 */
public interface DataBuilder {

	/**
	 * Adds an entry.
	 * 
	 * @param entry entry to add
	 * @return this builder
	 */
	DataBuilder add(ImmutableEntry entry);

	/**
	 * Adds an entry whose type is taken from the value.
	 * 
	 * @param name entry name
	 * @param value entry value, of a type supported by {@link EntryType}
	 * @param dims dimensions of an array value, if any
	 * @return this builder
	 * @throws DataException if the value type is not supported
	 */
	DataBuilder add(String name, Object value, int... dims);

	/**
	 * Adds an entry of the given type holding null.
	 * 
	 * @param name entry name
	 * @param type entry type
	 * @param dims dimensions, if any
	 * @return this builder
	 */
	DataBuilder addNull(String name, EntryType<?> type, int... dims);

	/**
	 * Adds all entries.
	 * 
	 * @param newEntries entries to add
	 * @return this builder
	 */
	DataBuilder addAll(Collection<ImmutableEntry> newEntries);

	/**
	 * Provides the names added so far.
	 * 
	 * @return sorted, read-only copy of the names
	 */
	Set<String> getEntryNames();

	/**
	 * Builds the data from the entries added so far.
	 * 
	 * @return new data
	 */
	ImmutableData build();
}
