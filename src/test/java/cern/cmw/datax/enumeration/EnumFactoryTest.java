/*
 * Checks that a definition built from a name-to-code map resolves values by name, links each value
 * back to it and rejects unknown names. It also checks that a value set keeps its definition and
 * values.
 */
package cern.cmw.datax.enumeration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cern.cmw.datax.DataException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class EnumFactoryTest {

	@Test
	void definesEnumerationsAndSets() {
		Map<String, Long> codes = new HashMap<>();
		codes.put("ON", 1L);
		codes.put("OFF", 0L);
		codes.put("FAULT", 7L);
		EnumDefinition state = EnumFactory.createDefinition("State", codes);

		EnumValue fault = state.valueOf("FAULT");
		assertEquals("FAULT", fault.getName());
		assertEquals(7L, fault.getCode());
		assertSame(state, fault.getDefinition());
		assertEquals("State", state.getLabel());
		// Names are compared as sets, since the definition takes its order from the HashMap's
		// iteration.
		assertEquals(codes.keySet(), state.values().stream().map(EnumValue::getName).collect(Collectors.toSet()));
		assertThrows(DataException.class, () -> state.valueOf("UNKNOWN"));

		Set<EnumValue> values = new HashSet<>(Arrays.asList(fault, state.valueOf("ON")));
		EnumValueSet set = EnumFactory.createEnumSet(state, values);
		assertSame(state, set.getDefinition());
		// toArray follows the HashSet's order, so its content is compared as a set and its length
		// separately.
		assertEquals(values, new HashSet<>(Arrays.asList(set.toArray())));
		assertEquals(2, set.toArray().length);
	}
}
