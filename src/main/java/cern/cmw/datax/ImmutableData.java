package cern.cmw.datax;

import java.util.Collection;

/**
 * An immutable container of typed entries, each stored under its unique name. Instances are created with a
 * {@link DataBuilder} obtained from {@link #builder()}.
 */
public interface ImmutableData {

	/**
	 * Creates a new, empty builder.
	 * 
	 * @return a new builder
	 */
	static DataBuilder builder() {
		return new DataBuilderImpl();
	}

	/**
	 * Provides all entries of this data.
	 * 
	 * @return read-only collection of the entries
	 */
	Collection<ImmutableEntry> getEntries();

	/**
	 * Provides the entry with the given name.
	 * 
	 * @param entryName name of the entry
	 * @return the entry, or null if there is no entry of that name
	 */
	ImmutableEntry getEntry(String entryName);

	/**
	 * Provides the number of entries.
	 * 
	 * @return number of entries
	 */
	int getEntryCount();

	/**
	 * Prints at most <code>maxEntries</code> entries, sorted by name.
	 * 
	 * @param maxEntries maximum number of entries to print
	 * @return text representation of the entries
	 */
	String toString(long maxEntries);
}
