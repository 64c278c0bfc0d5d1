/*
 * Checks building and reading entries, replacement under a repeated name, and independence of
 * built data from its builder. It also checks content-based equality, sorted and capped printing,
 * and how EntryType follows a value's class.
 */
package cern.cmw.datax;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ImmutableDataTest {

	@Test
	void buildsAndReadsEntries() {
		// Covers each add path: a value with dims, addNull with a type, and a ready-made
		// ImmutableEntry.
		ImmutableData data = ImmutableData.builder().add("i", 5).add("m", new int[] { 1, 2, 3, 4 }, 2, 2)
				.addNull("s", EntryType.STRING).add(ImmutableEntry.of("d", 1.5)).build();

		assertEquals(4, data.getEntryCount());
		assertEquals(5, data.getEntry("i").get());
		assertEquals(EntryType.INT32, data.getEntry("i").getType());
		assertArrayEquals(new int[] { 2, 2 }, data.getEntry("m").getDims());
		assertNull(data.getEntry("s").get());
		assertEquals(EntryType.STRING, data.getEntry("s").getType());
		assertEquals(1.5, data.getEntry("d").get());
		assertNull(data.getEntry("unknown"));
	}

	@Test
	void sameNameReplacesAndBuilderStateIsCopied() {
		// "b" is added twice, so its value 3 replaces 1; addAll then replaces "a" with a String,
		// showing that a replacement may change the entry's type.
		DataBuilder builder = ImmutableData.builder().add("b", 1).add("a", 2).add("b", 3);
		builder.addAll(Arrays.asList(ImmutableEntry.of("a", "x")));
		ImmutableData built = builder.build();
		Set<String> names = builder.getEntryNames();
		// Adding after build and after getEntryNames must reach neither the built data nor the
		// name set taken earlier.
		builder.add("c", 4);

		// Names come back sorted, "a" before "b", though "b" was added first.
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(names.toArray()));
		assertEquals(2, built.getEntryCount());
		assertEquals(3, built.getEntry("b").get());
		assertEquals("x", built.getEntry("a").get());
		assertNull(built.getEntry("c"));
	}

	@Test
	void equalsAndHashCodeCompareArraysByContent() {
		ImmutableData one = ImmutableData.builder().add("a", new double[] { 1, 2 }).add("s", "x").build();
		ImmutableData same = ImmutableData.builder().add("s", "x").add("a", new double[] { 1, 2 }).build();

		assertEquals(one, same);
		assertEquals(one.hashCode(), same.hashCode());
		assertNotEquals(one, ImmutableData.builder().add("a", new double[] { 1, 3 }).add("s", "x").build());
		// The same two doubles with dims 1, 2 still differ, because dims take part in equality.
		assertNotEquals(one, ImmutableData.builder().add("a", new double[] { 1, 2 }, 1, 2).add("s", "x").build());
		assertNotEquals(one, ImmutableData.builder().add("a", new double[] { 1, 2 }).add("t", "x").build());
		assertNotEquals(one, ImmutableData.builder().add("a", new double[] { 1, 2 }).build());
	}

	@Test
	void toStringSortsByNameAndStopsAtMax() {
		ImmutableData data = ImmutableData.builder().add("b", new String[] { "p", "q" }).add("a", 1).add("c", true)
				.build();

		// Entries print sorted by name and separated by a blank line; toString(2) stops after "a"
		// and "b".
		assertEquals("a (Integer): 1\n\nb (String[]): [p, q]\n\nc (Boolean): true", data.toString());
		assertEquals("a (Integer): 1\n\nb (String[]): [p, q]", data.toString(2));
	}

	@Test
	void entryTypesFollowTheValueClass() {
		assertEquals(EntryType.INT32, EntryType.of(int.class));
		assertEquals(EntryType.DATA, EntryType.of(ImmutableData.builder().build().getClass()));
		assertEquals(EntryType.INT64_ARRAY, EntryType.of(long[].class));
		// char has no entry type, so EntryType.of throws DataException; so do casting a String to
		// INT32 and making an entry from a List.
		assertThrows(DataException.class, () -> EntryType.of(char.class));
		assertThrows(DataException.class, () -> EntryType.INT32.cast("text"));
		assertThrows(DataException.class, () -> ImmutableEntry.of("list", Collections.emptyList()));
	}
}
