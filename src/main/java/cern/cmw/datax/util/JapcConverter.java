/*
 * Converts values both ways between JAPC parameter values and the ImmutableData model. Outward,
 * each entry's value goes through convertObjectToJapc, which dispatches on runtime type to
 * overloads that rebuild discrete functions, function lists, enum values and enum sets with JAPC
 * factories, and returns any other value unchanged. Inward, convertJapcToImmutableData splits a
 * map value into named simple values or stores a simple value under the name "value", and
 * convertJapcObject mirrors the same dispatch back. Enum types are rebuilt from their name and
 * code pairs on every conversion, in both directions.
 */
package cern.cmw.datax.util;

import cern.cmw.data.DataFactory;
import cern.cmw.data.DiscreteFunction;
import cern.cmw.data.DiscreteFunctionList;
import cern.cmw.datax.DataBuilder;
import cern.cmw.datax.ImmutableData;
import cern.cmw.datax.ImmutableEntry;
import cern.cmw.datax.enumeration.EnumDefinition;
import cern.cmw.datax.enumeration.EnumFactory;
import cern.cmw.datax.enumeration.EnumValue;
import cern.cmw.datax.enumeration.EnumValueSet;
import cern.japc.EnumItem;
import cern.japc.EnumItemSet;
import cern.japc.EnumType;
import cern.japc.EnumTypeBitSize;
import cern.japc.MapParameterValue;
import cern.japc.ParameterValue;
import cern.japc.SimpleParameterValue;
import cern.japc.Type;
import cern.japc.factory.DomainValueFactory;
import cern.japc.factory.MapParameterValueFactory;
import cern.japc.factory.SimpleParameterValueFactory;
import cern.japc.spi.value.EnumItemData;
import cern.japc.spi.value.EnumItemSetImpl;
import cern.japc.spi.value.EnumerationRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Provides basic mapping functionality between JAPC data and the new RDA3 Data model.
 */
public class JapcConverter {

	/**
	 * Converts a Data object into MapParameterValue
	 * 
	 * @param data java data
	 * @return parameter value
	 * @throws UnsupportedOperationException on nested ImmutableData entries
	 */
	public static ParameterValue convertImmutableDataToJapc(ImmutableData data) {
		// Null data yields an empty map value rather than null.
		final MapParameterValue value = MapParameterValueFactory.newValue();
		if (data != null) {
			// Entry names become map keys; a nested ImmutableData entry makes convertObjectToJapc
			// throw, so no value is returned.
			data.getEntries().forEach(e -> value.put(e.getName(), convertEntryToJapc(e)));
		}
		return value;
	}

	private static SimpleParameterValue convertEntryToJapc(ImmutableEntry entry) {
		// Only entries with more than one dimension pass their dims. For example, dims {2, 3}
		// sends the flat value with both sizes, the same form convertJapcSimpleParameter reads
		// back from a 2D array. A single dimension or none gives a plain value.
		if (entry.getDims().length > 1) {
			return SimpleParameterValueFactory.newValue(convertObjectToJapc(entry.get()), entry.getDims());
		} else {
			return SimpleParameterValueFactory.newValue(convertObjectToJapc(entry.get()));
		}
	}

	private static Object convertObjectToJapc(Object object) {
		// Arrays get their own checks because an array is never an instance of its element class.
		// Anything unmatched, such as boxed numbers, strings and primitive arrays, is passed
		// through as is.
		if (object instanceof ImmutableData) {
			throw new UnsupportedOperationException("Nested ImmutableData objects are not supported.");
		} else if (object instanceof DiscreteFunction) {
			// The cast picks the typed overload at compile time; without it this call would pick
			// the Object overload again and recurse without end.
			return convertObjectToJapc(((DiscreteFunction) object));
		} else if (object instanceof DiscreteFunction[]) {
			return convertObjectToJapc((DiscreteFunction[]) object);
		} else if (object instanceof DiscreteFunctionList) {
			return convertObjectToJapc((DiscreteFunctionList) object);
		} else if (object instanceof DiscreteFunctionList[]) {
			return convertObjectToJapc((DiscreteFunctionList[]) object);
		} else if (object instanceof EnumValue) {
			return convertObjectToJapc(((EnumValue) object));
		} else if (object instanceof EnumValue[]) {
			return convertObjectToJapc((EnumValue[]) object);
		} else if (object instanceof EnumValueSet) {
			return convertObjectToJapc(((EnumValueSet) object));
		} else if (object instanceof EnumValueSet[]) {
			return convertObjectToJapc((EnumValueSet[]) object);
		} else {
			return object;
		}
	}

	private static cern.japc.DiscreteFunction convertObjectToJapc(DiscreteFunction discreteFunction) {
		return DomainValueFactory.newDiscreteFunction(discreteFunction.getXArray(), discreteFunction.getYArray());
	}

	private static cern.japc.DiscreteFunction[] convertObjectToJapc(DiscreteFunction[] discreteFunctions) {
		cern.japc.DiscreteFunction[] result = new cern.japc.DiscreteFunction[discreteFunctions.length];
		for (int i = 0; i < discreteFunctions.length; i++) {
			result[i] = DomainValueFactory.newDiscreteFunction(discreteFunctions[i].getXArray(), discreteFunctions[i].getYArray());
		}
		return result;
	}

	private static cern.japc.DiscreteFunctionList convertObjectToJapc(DiscreteFunctionList discreteFunctionList) {
		// The list is unpacked by index into a JAPC array of the same size before the list factory
		// wraps it.
		cern.japc.DiscreteFunction[] dfArray = new cern.japc.DiscreteFunction[discreteFunctionList.getSize()];
		for (int i = 0; i < discreteFunctionList.getSize(); i++) {
			dfArray[i] = convertObjectToJapc(discreteFunctionList.getFunction(i));
		}
		return DomainValueFactory.newDiscreteFunctionList(dfArray);
	}

	private static cern.japc.DiscreteFunctionList[] convertObjectToJapc(DiscreteFunctionList[] discreteFunctionLists) {
		cern.japc.DiscreteFunctionList[] result = new cern.japc.DiscreteFunctionList[discreteFunctionLists.length];
		for (int i = 0; i < discreteFunctionLists.length; i++) {
			result[i] = convertObjectToJapc(discreteFunctionLists[i]);
		}
		return result;
	}

	private static EnumItem convertObjectToJapc(EnumValue enumValue) {
		// The JAPC enum type is rebuilt and registered from the definition on every call, then the
		// item is resolved by name, so the name must exist in that type.
		EnumType enumType = convertEnumDefinition(enumValue.getDefinition());
		return enumType.valueOf(enumValue.getName());
	}

	private static EnumItem[] convertObjectToJapc(EnumValue[] enumValues) {
		EnumItem[] enumItems = new EnumItem[enumValues.length];
		for (int i = 0; i < enumValues.length; i++) {
			enumItems[i] = convertObjectToJapc(enumValues[i]);
		}
		return enumItems;
	}

	private static EnumItemSet convertObjectToJapc(EnumValueSet enumSet) {
		EnumType enumType = convertEnumDefinition(enumSet.getDefinition());
		// The members go through the EnumValue[] overload and are paired with the same converted
		// type.
		return new EnumItemSetImpl(enumType, convertObjectToJapc(enumSet.toArray()));
	}

	private static EnumItemSet[] convertObjectToJapc(EnumValueSet[] enumSets) {
		EnumItemSet[] enumItemSets = new EnumItemSet[enumSets.length];
		for (int i = 0; i < enumSets.length; i++) {
			enumItemSets[i] = convertObjectToJapc(enumSets[i]);
		}
		return enumItemSets;
	}

	private static EnumType convertEnumDefinition(EnumDefinition enumDefinition) {
		// Each definition value becomes an item holding its code and name; equal items collapse in
		// the set.
		Set<EnumItemData> dataSet = enumDefinition.values().stream() //
				.map(v -> new EnumItemData(v.getCode(), v.getName())) //
				.collect(Collectors.toSet());
		// Every type is registered under the definition's label with a long bit size.
		return EnumerationRegistry.registerEnumTypeIfUnknown(enumDefinition.getLabel(), EnumTypeBitSize.LONG, dataSet);
	}

	/**
	 * Converts a JAPC ParameterValue object into Data
	 * 
	 * @param value parameter value
	 * @return java data
	 */
	public static ImmutableData convertJapcToImmutableData(ParameterValue value) {
		// Null input yields empty data rather than null.
		if (value == null) { return ImmutableData.builder().build(); }
		DataBuilder builder = ImmutableData.builder();
		// Only MAP and SIMPLE types are converted; any other type yields empty data.
		if (value.getType() == Type.MAP) {
			convertJapcMapParameter(builder, (MapParameterValue) value);
		} else if (value.getType() == Type.SIMPLE) {
			// A lone simple value is stored under the fixed entry name "value".
			convertJapcSimpleParameter(builder, (SimpleParameterValue) value, "value");
		}
		return builder.build();
	}

	private static void convertJapcMapParameter(DataBuilder builder, MapParameterValue value) {
		// Each named member becomes an entry of the same name.
		for (String name : value.getNames()) {
			convertJapcSimpleParameter(builder, value.get(name), name);
		}
	}

	private static void convertJapcSimpleParameter(DataBuilder builder,
	                                               SimpleParameterValue value,
	                                               String name) {

		// A 2D array keeps its row and column counts as dims. For example, 2 rows by 3 columns
		// gives dims {2, 3} over the flat array. The 2D value is added without going through
		// convertJapcObject, and every other value is converted and added without dims.
		if (value.getValueType().isArray2d()) {
			int[] dims = new int[] { value.getArray2D().getRowCount(), value.getArray2D().getColumnCount() };
			builder.add(name, value.getArray2D().getArray1D(), dims);
		} else {
			builder.add(name, convertJapcObject(value.getObject()));
		}
	}

	private static Object convertJapcObject(Object value) {
		// Everything not matched here, including any other array type, is returned unchanged.
		if (value instanceof cern.japc.DiscreteFunction) {
			return convertJapcObject((cern.japc.DiscreteFunction) value);
		} else if (value instanceof cern.japc.DiscreteFunctionList) {
			return convertJapcObject((cern.japc.DiscreteFunctionList) value);
		} else if (value instanceof EnumItem) {
			return convertJapcObject((EnumItem) value);
		} else if (value instanceof EnumItemSet) {
			return convertJapcObject((EnumItemSet) value);
		} else if (value instanceof EnumItem[]) {
			return convertJapcObject((EnumItem[]) value);
		} else if (value instanceof EnumItemSet[]) {
			return convertJapcObject((EnumItemSet[]) value);
		}
		return value;
	}

	private static DiscreteFunction convertJapcObject(cern.japc.DiscreteFunction japcDf) {
		// The x and y arrays are handed to the data factory as they are.
		return DataFactory.createDiscreteFunction(japcDf.toXArray(), japcDf.toYArray());
	}

	private static DiscreteFunctionList convertJapcObject(cern.japc.DiscreteFunctionList japcDfl) {
		List<DiscreteFunction> functions = new LinkedList<>();
		for (int i = 0; i < japcDfl.size(); i++) {
			functions.add(convertJapcObject(japcDfl.getFunction(i)));
		}
		return DataFactory.createDiscreteFunctionList(functions);
	}

	private static EnumValue convertJapcObject(EnumItem japcEnum) {
		// The definition is rebuilt from the item's type on each call, then the value is looked up
		// by the item's string name.
		EnumDefinition definition = convertJapcEnumType(japcEnum.getEnumType());
		return definition.valueOf(japcEnum.getString());
	}

	private static EnumValue[] convertJapcObject(EnumItem[] japcEnumArray) {
		EnumValue[] values = new EnumValue[japcEnumArray.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = convertJapcObject(japcEnumArray[i]);
		}
		return values;
	}

	private static EnumValueSet convertJapcObject(EnumItemSet japcEnumSet) {
		EnumDefinition definition = convertJapcEnumType(japcEnumSet.getEnumType());
		// Members are resolved by name against one definition, built once for the whole set.
		Set<EnumValue> values = new HashSet<>(japcEnumSet.size());
		japcEnumSet.forEach(v -> values.add(definition.valueOf(v.getString())));
		return EnumFactory.createEnumSet(definition, values);
	}

	private static EnumValueSet[] convertJapcObject(EnumItemSet[] japcEnumSetArray) {
		EnumValueSet[] valueSets = new EnumValueSet[japcEnumSetArray.length];
		for (int i = 0; i < valueSets.length; i++) {
			valueSets[i] = convertJapcObject(japcEnumSetArray[i]);
		}
		return valueSets;
	}

	private static EnumDefinition convertJapcEnumType(EnumType japcEnumType) {
		// Maps each item's string name to its code; if two items share a string, only the last
		// code is kept.
		Map<String, Long> valuesMap = new HashMap<>(japcEnumType.values().size());
		japcEnumType.values().forEach(v -> {
			valuesMap.put(v.getString(), v.getCode());
		});
		// The JAPC type's name becomes the definition's label, the field convertEnumDefinition
		// uses as the name on the way out.
		return EnumFactory.createDefinition(japcEnumType.getName(), valuesMap);
	}
}
