package cern.cmw.datax;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Default implementation of {@link ImmutableData}.
 */
class ImmutableDataImpl implements ImmutableData {
	// Internal storage, copied on construction.
	private final Map<String, ImmutableEntry> entries;

	/**
	 * Creates a new <code>ImmutableDataImpl</code> with the provided entries.
	 * 
	 * @param entries
	 *            entries by name to be contained within this <code>ImmutableData</code>
	 */
	ImmutableDataImpl(Map<String, ImmutableEntry> entries) {
		// Copying detaches this instance from the builder's map, which stays mutable.
		this.entries = new HashMap<>(entries);
	}

	@Override
	public Collection<ImmutableEntry> getEntries() {
		// A read-only view in HashMap order, not sorted by name.
		return Collections.unmodifiableCollection(entries.values());
	}

	@Override
	public ImmutableEntry getEntry(String entryName) {
		// Returns null for an unknown name.
		return entries.get(entryName);
	}

	@Override
	public int getEntryCount() {
		return entries.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((entries == null) ? 0 : entries.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (obj == null) { return false; }
		if (getClass() != obj.getClass()) { return false; }
		ImmutableDataImpl other = (ImmutableDataImpl) obj;
		// The sizes are equal and every name here is found in the other with an equal entry. That
		// proves both hold the same names, so no reverse pass is needed.
		if (entries.size() != other.entries.size()) { return false; }
		// no need to sort cause we check if for each elm in this we have a similar one in that container
		for (ImmutableEntry e : entries.values()) {
			ImmutableEntry o = other.entries.get(e.getName());
			if (o == null || !e.equals(o)) { return false; }
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Long.MAX_VALUE acts as no limit.
		return toString(Long.MAX_VALUE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cern.cmw.datax.ImmutableData#toString(long)
	 */
	@Override
	public String toString(long maxEntries) {
		// Sorting by name gives stable output. For example, entries b, a and c with maxEntries 2
		// print a then b, separated by a blank line. A negative limit makes Stream.limit throw
		// IllegalArgumentException.
		TreeMap<String, ImmutableEntry> sortedMap = new TreeMap<>(entries);
		return sortedMap.values().stream().limit(maxEntries).map(e -> e.toString()).collect(Collectors.joining("\n\n"));
	}

}
