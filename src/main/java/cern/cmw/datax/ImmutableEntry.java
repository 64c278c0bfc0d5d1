package cern.cmw.datax;

import java.util.Arrays;
import java.util.Objects;

/**
 * A named, typed value of an {@link ImmutableData}, with optional dimensions for array values.
 */
public final class ImmutableEntry {
	private final String name;
	private final EntryType<?> type;
	private final Object value;
	private final int[] dims;

	private ImmutableEntry(String name, EntryType<?> type, Object value, int[] dims) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.dims = dims;
	}

	/**
	 * Creates an entry whose type is taken from the class of the value.
	 * 
	 * @param name entry name
	 * @param value entry value
	 * @param dims dimensions of an array value, if any
	 * @return new entry
	 * @throws DataException if the value type is not supported
	 */
	public static ImmutableEntry of(String name, Object value, int... dims) {
		return new ImmutableEntry(name, EntryType.of(value.getClass()), value, dims);
	}

	/**
	 * Creates an entry of the given type holding null.
	 * 
	 * @param name entry name
	 * @param type entry type
	 * @param dims dimensions, if any
	 * @return new entry
	 */
	public static ImmutableEntry ofNull(String name, EntryType<?> type, int... dims) {
		return new ImmutableEntry(name, type, null, dims);
	}

	/**
	 * Provides the name.
	 * 
	 * @return entry name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Provides the type.
	 * 
	 * @return entry type
	 */
	public EntryType<?> getType() {
		return type;
	}

	/**
	 * Provides the value.
	 * 
	 * @return entry value, possibly null
	 */
	public Object get() {
		return value;
	}

	/**
	 * Provides the dimensions.
	 * 
	 * @return dimensions as given on creation
	 */
	public int[] getDims() {
		return dims;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, type, Arrays.hashCode(dims), Arrays.deepHashCode(new Object[] { value }));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (!(obj instanceof ImmutableEntry)) { return false; }
		ImmutableEntry other = (ImmutableEntry) obj;
		return name.equals(other.name) && type.equals(other.type) && Arrays.equals(dims, other.dims)
				&& Arrays.deepEquals(new Object[] { value }, new Object[] { other.value });
	}

	@Override
	public String toString() {
		// Wrapping the value lets deepToString print scalars and arrays alike; the outer brackets are cut.
		String text = Arrays.deepToString(new Object[] { value });
		return name + " (" + type + "): " + text.substring(1, text.length() - 1);
	}
}
