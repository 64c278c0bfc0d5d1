/*
 * Checks JapcConverter in both directions: data entries of each kind shown become simple values in
 * a map parameter value and come back as entries. Enumerations map between EnumValue and EnumItem
 * with name, code and enumeration name kept, and 2-D arrays carry their shape. Nested data is
 * refused, and null input yields an empty result.
 */
package cern.cmw.datax.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cern.cmw.data.DataFactory;
import cern.cmw.datax.ImmutableData;
import cern.cmw.datax.enumeration.EnumDefinition;
import cern.cmw.datax.enumeration.EnumFactory;
import cern.cmw.datax.enumeration.EnumValue;
import cern.cmw.datax.enumeration.EnumValueSet;
import cern.japc.EnumItem;
import cern.japc.EnumItemSet;
import cern.japc.EnumType;
import cern.japc.EnumTypeBitSize;
import cern.japc.MapParameterValue;
import cern.japc.SimpleParameterValue;
import cern.japc.Type;
import cern.japc.factory.DomainValueFactory;
import cern.japc.factory.MapParameterValueFactory;
import cern.japc.factory.SimpleParameterValueFactory;
import cern.japc.spi.value.EnumItemData;
import cern.japc.spi.value.EnumItemSetImpl;
import cern.japc.spi.value.EnumerationRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class JapcConverterTest {
	/**
	 * The list function in each test swaps X and Y, so its x values tell it apart from the single
	 * function.
	 */
	private static final double[] X = { 0, 1 };
	private static final double[] Y = { 5, 6 };

	@Test
	void convertsDataToParameterValue() {
		Map<String, Long> codes = new HashMap<>();
		codes.put("ON", 1L);
		codes.put("OFF", 0L);
		EnumDefinition mode = EnumFactory.createDefinition("Mode", codes);
		EnumValue on = mode.valueOf("ON");
		// A set holding both values of Mode, OFF with code 0 and ON with code 1.
		EnumValueSet both = EnumFactory.createEnumSet(mode, new HashSet<>(mode.values()));
		ImmutableData data = ImmutableData.builder().add("i", 3).add("s", "text").add("d", new double[] { 1, 2 })
				.add("m", new int[] { 1, 2, 3, 4, 5, 6 }, 2, 3).add("df", DataFactory.createDiscreteFunction(X, Y))
				.add("dfl", DataFactory.createDiscreteFunctionList(Arrays.asList(DataFactory.createDiscreteFunction(Y, X))))
				.add("e", on).add("es", both).add("ea", new EnumValue[] { mode.valueOf("OFF"), on }).build();

		MapParameterValue value = (MapParameterValue) JapcConverter.convertImmutableDataToJapc(data);

		assertEquals(Type.MAP, value.getType());
		// Nine entries give nine names, one simple value per entry.
		assertEquals(9, value.getNames().size());
		assertEquals(3, value.get("i").getObject());
		assertEquals("text", value.get("s").getObject());
		assertArrayEquals(new double[] { 1, 2 }, (double[]) value.get("d").getObject());
		// The dims 2, 3 turn into an Array2D of 2 rows and 3 columns over the unchanged flat
		// array.
		SimpleParameterValue m = value.get("m");
		assertTrue(m.getValueType().isArray2d());
		assertEquals(2, m.getArray2D().getRowCount());
		assertEquals(3, m.getArray2D().getColumnCount());
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, (int[]) m.getArray2D().getArray1D());
		// Classes are fully qualified because both libraries name them DiscreteFunction; the x and
		// y arrays pass through unchanged.
		cern.japc.DiscreteFunction df = (cern.japc.DiscreteFunction) value.get("df").getObject();
		assertArrayEquals(X, df.toXArray());
		assertArrayEquals(Y, df.toYArray());
		cern.japc.DiscreteFunctionList dfl = (cern.japc.DiscreteFunctionList) value.get("dfl").getObject();
		assertEquals(1, dfl.size());
		assertArrayEquals(Y, dfl.getFunction(0).toXArray());
		// An EnumValue becomes an EnumItem whose enumeration is named after the definition label.
		EnumItem e = (EnumItem) value.get("e").getObject();
		assertEquals("ON", e.getString());
		assertEquals(1L, e.getCode());
		assertEquals("Mode", e.getEnumType().getName());
		// Items are collected as name plus code into a TreeSet, so the set's iteration order does
		// not matter; ON with code 1 gives "ON1".
		Set<String> setNames = new TreeSet<>();
		((EnumItemSet) value.get("es").getObject()).forEach(item -> setNames.add(item.getString() + item.getCode()));
		assertEquals(new TreeSet<>(Arrays.asList("OFF0", "ON1")), setNames);
		// The enum array keeps element order, OFF first.
		EnumItem[] ea = (EnumItem[]) value.get("ea").getObject();
		assertEquals("OFF", ea[0].getString());
		assertEquals(0L, ea[0].getCode());
		assertEquals("ON", ea[1].getString());
	}

	@Test
	void dataToParameterValueRejectsNestedDataAndTakesNull() {
		ImmutableData nested = ImmutableData.builder().add("inner", ImmutableData.builder().build()).build();

		// An entry holding nested data makes conversion throw UnsupportedOperationException, while
		// null input gives an empty map.
		assertThrows(UnsupportedOperationException.class, () -> JapcConverter.convertImmutableDataToJapc(nested));
		assertTrue(((MapParameterValue) JapcConverter.convertImmutableDataToJapc(null)).getNames().isEmpty());
	}

	@Test
	void convertsParameterValueToData() {
		Set<EnumItemData> items = new HashSet<>(Arrays.asList(new EnumItemData(4, "LOW"), new EnumItemData(9, "HIGH")));
		// Level has LOW with code 4 and HIGH with code 9; its items are looked up by name below.
		EnumType level = EnumerationRegistry.registerEnumTypeIfUnknown("Level", EnumTypeBitSize.LONG, items);
		MapParameterValue value = MapParameterValueFactory.newValue();
		value.put("i", SimpleParameterValueFactory.newValue(7));
		// The flat array with shape {3, 2} comes back as the same flat array, with {3, 2} as the
		// entry's dims.
		value.put("m", SimpleParameterValueFactory.newValue(new int[] { 1, 2, 3, 4, 5, 6 }, new int[] { 3, 2 }));
		value.put("df", SimpleParameterValueFactory.newValue(DomainValueFactory.newDiscreteFunction(X, Y)));
		value.put("dfl", SimpleParameterValueFactory.newValue(DomainValueFactory
				.newDiscreteFunctionList(new cern.japc.DiscreteFunction[] { DomainValueFactory.newDiscreteFunction(Y, X) })));
		value.put("e", SimpleParameterValueFactory.newValue(level.valueOf("HIGH")));
		value.put("es", SimpleParameterValueFactory.newValue(new EnumItemSetImpl(level, new EnumItem[] { level.valueOf("LOW") })));
		value.put("ea", SimpleParameterValueFactory.newValue(new EnumItem[] { level.valueOf("LOW"), level.valueOf("HIGH") }));

		ImmutableData data = JapcConverter.convertJapcToImmutableData(value);

		// Seven puts give seven entries, one per name.
		assertEquals(7, data.getEntryCount());
		assertEquals(7, data.getEntry("i").get());
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, (int[]) data.getEntry("m").get());
		assertArrayEquals(new int[] { 3, 2 }, data.getEntry("m").getDims());
		cern.cmw.data.DiscreteFunction df = (cern.cmw.data.DiscreteFunction) data.getEntry("df").get();
		assertArrayEquals(X, df.getXArray());
		assertArrayEquals(Y, df.getYArray());
		cern.cmw.data.DiscreteFunctionList dfl = (cern.cmw.data.DiscreteFunctionList) data.getEntry("dfl").get();
		assertEquals(1, dfl.getSize());
		assertArrayEquals(Y, dfl.getFunction(0).getXArray());
		// An EnumItem becomes an EnumValue whose definition is labelled with the enumeration's
		// name and whose code is kept, 9 for HIGH.
		EnumValue e = (EnumValue) data.getEntry("e").get();
		assertEquals("HIGH", e.getName());
		assertEquals(9L, e.getCode());
		assertEquals("Level", e.getDefinition().getLabel());
		// The one-item set becomes an EnumValueSet holding LOW with code 4.
		EnumValue[] set = ((EnumValueSet) data.getEntry("es").get()).toArray();
		assertEquals(1, set.length);
		assertEquals("LOW", set[0].getName());
		assertEquals(4L, set[0].getCode());
		EnumValue[] ea = (EnumValue[]) data.getEntry("ea").get();
		assertEquals("LOW", ea[0].getName());
		assertEquals("HIGH", ea[1].getName());
		assertEquals(9L, ea[1].getCode());
	}

	@Test
	void parameterValueToDataTakesSimpleValueAndNull() {
		// A simple, unnamed value becomes data with one entry named "value"; null gives data with
		// no entries.
		ImmutableData simple = JapcConverter.convertJapcToImmutableData(SimpleParameterValueFactory.newValue("x"));

		assertEquals(1, simple.getEntryCount());
		assertEquals("x", simple.getEntry("value").get());
		assertEquals(0, JapcConverter.convertJapcToImmutableData(null).getEntryCount());
	}
}
