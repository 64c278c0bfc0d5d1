/*
 * Collects named entries in a mutable map and hands them to ImmutableDataImpl on build; every add
 * path ends in a map put, so reusing a name replaces the earlier entry.
 */
package cern.cmw.datax;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Default implementation for {@link DataBuilder}.
 */
class DataBuilderImpl implements DataBuilder {
	//Use map for internal storage.
	private final Map<String, ImmutableEntry> entries = new HashMap<>();

	@Override
	public DataBuilder add(ImmutableEntry entry) {
		entries.put(entry.getName(), entry);
		return this;
	}

	@Override
	public DataBuilder add(String name, Object value, int... dims) {
		return add(ImmutableEntry.of(name, value, dims));
	}

	@Override
	public DataBuilder addNull(String name, EntryType<?> type, int... dims) {
		return add(ImmutableEntry.ofNull(name, type, dims));
	}

	@Override
	public DataBuilder addAll(Collection<ImmutableEntry> newEntries) {
		for (ImmutableEntry e : newEntries) {
			entries.put(e.getName(), e);
		}
		return this;
	}

	@Override
	public Set<String> getEntryNames() {
		// Sorted copy of the names, so adds made after this call do not show through it.
		return Collections.unmodifiableSet(new TreeSet<>(entries.keySet()));
	}

	@Override
	public ImmutableData build() {
		// The constructor copies this map, so adds made after build leave the built data
		// unchanged.
		return new ImmutableDataImpl(entries);
	}
}
