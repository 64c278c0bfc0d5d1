package cern.cmw.datax;

import cern.cmw.data.DiscreteFunction;
import cern.cmw.data.DiscreteFunctionList;
import cern.cmw.datax.enumeration.EnumValue;
import cern.cmw.datax.enumeration.EnumValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * <code>EntryType</code> allows to define the type for the {@link ImmutableEntry} objects. It
 * contains 26 different pre-defined values, which limit the possible types allowed to be stored in the
 * <code>Data</code> hierarchy. Assigning any value of type not listed below will result in a {@link DataException}.
 * </p>
 * <p>
 * <code>EntryType</code> is a generified type allowing to restrict the type of potential values to its parametrization.
 * Attempts to assign a value of other type will result in a {@link DataException}.
 * </p>
 * <p>
 * Relation between the types of values and <code>EntryType</code> parametrization is defined as follows:
 * <table>
 * <caption>Data types</caption>
 * <tr>
 * <th>Java Type or enumeration</th>
 * <th>Entry type</th>
 * </tr>
 * <tr>
 * <td>Boolean</td>
 * <td>{@link EntryType#BOOL}</td>
 * </tr>
 * <tr>
 * <td>Byte</td>
 * <td>{@link EntryType#INT8}</td>
 * </tr>
 * <tr>
 * <td>Short</td>
 * <td>{@link EntryType#INT16}</td>
 * </tr>
 * <tr>
 * <td>Integer</td>
 * <td>{@link EntryType#INT32}</td>
 * </tr>
 * <tr>
 * <td>Long</td>
 * <td>{@link EntryType#INT64}</td>
 * </tr>
 * <tr>
 * <td>Float</td>
 * <td>{@link EntryType#FLOAT}</td>
 * </tr>
 * <tr>
 * <td>Double</td>
 * <td>{@link EntryType#DOUBLE}</td>
 * </tr>
 * <tr>
 * <td>String</td>
 * <td>{@link EntryType#STRING}</td>
 * </tr>
 * <tr>
 * <td>{@link ImmutableData}</td>
 * <td>{@link EntryType#DATA}</td>
 * </tr>
 * <tr>
 * <td>{@link DiscreteFunction}</td>
 * <td>{@link EntryType#DISCRETE_FUNCTION}</td>
 * </tr>
 * <tr>
 * <td>{@link DiscreteFunctionList}</td>
 * <td>{@link EntryType#DISCRETE_FUNCTION_LIST}</td>
 * </tr>
 * <tr>
 * <td>{@link EnumValue}</td>
 * <td>{@link EntryType#ENUM}</td>
 * </tr>
 * <tr>
 * <td>{@link EnumValueSet}</td>
 * <td>{@link EntryType#ENUM_SET}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Booleans</td>
 * <td>{@link EntryType#BOOL_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Bytes</td>
 * <td>{@link EntryType#INT8_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Shorts</td>
 * <td>{@link EntryType#INT16_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Integers</td>
 * <td>{@link EntryType#INT32_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Longs</td>
 * <td>{@link EntryType#INT64_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Floats</td>
 * <td>{@link EntryType#FLOAT_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Doubles</td>
 * <td>{@link EntryType#DOUBLE_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of Strings</td>
 * <td>{@link EntryType#STRING_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of {@link ImmutableData}</td>
 * <td>{@link EntryType#DATA_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of {@link DiscreteFunction}</td>
 * <td>{@link EntryType#DISCRETE_FUNCTION_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of {@link DiscreteFunctionList}</td>
 * <td>{@link EntryType#DISCRETE_FUNCTION_LIST_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of {@link EnumValue}</td>
 * <td>{@link EntryType#ENUM_ARRAY}</td>
 * </tr>
 * <tr>
 * <td>Arrays of {@link EnumValueSet}</td>
 * <td>{@link EntryType#ENUM_SET_ARRAY}</td>
 * </tr>
 * </table>
 * </p>
 * 
 * @param <T> requested data type. The EntryType can be restricted to only allow value of a specific type.
 */
public final class EntryType<T> {
	/**
	 * Must stay above the constants. Static fields initialize in textual order and each
	 * constructor writes into this map, so declaring it later would leave it null when the first
	 * constant is built.
	 */
	private static final Map<Class<?>, EntryType<?>> VALUES = new HashMap<>();

	public static final EntryType<Boolean> BOOL = new EntryType<Boolean>(Boolean.class);

	public static final EntryType<Byte> INT8 = new EntryType<Byte>(Byte.class);

	public static final EntryType<Short> INT16 = new EntryType<Short>(Short.class);

	public static final EntryType<Integer> INT32 = new EntryType<Integer>(Integer.class);

	public static final EntryType<Long> INT64 = new EntryType<Long>(Long.class);

	public static final EntryType<Float> FLOAT = new EntryType<Float>(Float.class);

	public static final EntryType<Double> DOUBLE = new EntryType<Double>(Double.class);

	public static final EntryType<String> STRING = new EntryType<String>(String.class);

	public static final EntryType<ImmutableData> DATA = new EntryType<ImmutableData>(ImmutableData.class);

	public static final EntryType<DiscreteFunction> DISCRETE_FUNCTION = new EntryType<DiscreteFunction>(DiscreteFunction.class);

	public static final EntryType<DiscreteFunctionList> DISCRETE_FUNCTION_LIST = new EntryType<DiscreteFunctionList>(DiscreteFunctionList.class);

	public static final EntryType<EnumValue> ENUM = new EntryType<EnumValue>(EnumValue.class);

	public static final EntryType<EnumValueSet> ENUM_SET = new EntryType<EnumValueSet>(EnumValueSet.class);

	public static final EntryType<boolean[]> BOOL_ARRAY = new EntryType<boolean[]>(boolean[].class);

	public static final EntryType<byte[]> INT8_ARRAY = new EntryType<byte[]>(byte[].class);

	public static final EntryType<short[]> INT16_ARRAY = new EntryType<short[]>(short[].class);

	public static final EntryType<int[]> INT32_ARRAY = new EntryType<int[]>(int[].class);

	public static final EntryType<long[]> INT64_ARRAY = new EntryType<long[]>(long[].class);

	public static final EntryType<float[]> FLOAT_ARRAY = new EntryType<float[]>(float[].class);

	public static final EntryType<double[]> DOUBLE_ARRAY = new EntryType<double[]>(double[].class);

	public static final EntryType<String[]> STRING_ARRAY = new EntryType<String[]>(String[].class);

	public static final EntryType<ImmutableData[]> DATA_ARRAY = new EntryType<ImmutableData[]>(ImmutableData[].class);

	public static final EntryType<DiscreteFunction[]> DISCRETE_FUNCTION_ARRAY = new EntryType<DiscreteFunction[]>(DiscreteFunction[].class);

	public static final EntryType<DiscreteFunctionList[]> DISCRETE_FUNCTION_LIST_ARRAY = new EntryType<DiscreteFunctionList[]>(DiscreteFunctionList[].class);

	public static final EntryType<EnumValue[]> ENUM_ARRAY = new EntryType<EnumValue[]>(EnumValue[].class);

	public static final EntryType<EnumValueSet[]> ENUM_SET_ARRAY = new EntryType<EnumValueSet[]>(EnumValueSet[].class);

	private final Class<T> clazz;

	private EntryType(Class<T> clazz) {
		this.clazz = clazz;
		// Registers each constant under its class. Every constant uses a distinct class, so none
		// replaces another.
		VALUES.put(clazz, this);
	}

	/**
	 * Generates the proper EntryType for the provided clazz.<br>
	 * Primitive classes are mapped to their wrapper classes. If there is no exact match, a type the clazz can be
	 * assigned to is returned.
	 * 
	 * @param clazz requested class type, one of the valid types
	 * @return EntryType for the clazz
	 * @throws DataException if the class type is not supported
	 */
	public static EntryType<?> of(Class<?> clazz) {
		// Only primitives are mapped. char becomes Character, which has no entry type, so char
		// ends in DataException.
		Class<?> objectClass = clazz.isPrimitive() ? PRIMITIVE_TO_OBJECT.get(clazz) : clazz;
		EntryType<?> entryType = VALUES.get(objectClass);
		if (entryType != null) { return entryType;}
		// Reached for subtypes of the listed classes. For example, ImmutableDataImpl gives DATA,
		// and ImmutableDataImpl[] gives DATA_ARRAY through array covariance. The map is iterated
		// in hash order, so a class assignable to several listed types gets whichever is met
		// first.
		for (EntryType<?> type : VALUES.values()) {
			// Find a type the provided class can be assigned to
			if (type.clazz.isAssignableFrom(objectClass)) { return type; }
		}
		throw new DataException("Type '" + clazz + "' is not supported.");
	}

	/**
	 * Helper method to perform another cast check in a generic way.
	 * 
	 * @param value requested object to be casted to the specialized type
	 * @return value as defined in the parameterized EntryType
	 */
	public T cast(Object value) {
		try {
			// Class.cast passes null through, so null is accepted for every type.
			return clazz.cast(value);
		} catch (ClassCastException ex) {
			// value cannot be null here, because casting null never throws.
			throw new DataException("Value has an invalid type " + value.getClass() + ", " + clazz + " expected.");
		}
	}

	/**
	 * Provides the class representation of this type.
	 * 
	 * @return java class for this type
	 */
	public Class<T> getTypeClass() {
		return clazz;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// For array types the simple name keeps the brackets, e.g. "int[]" for INT32_ARRAY.
		return clazz.getSimpleName();
	}

	/**
	 * Can sit below the constants because only of() reads it, and that runs after class
	 * initialization has finished.
	 */
	private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_OBJECT = new HashMap<>();

	static {
		PRIMITIVE_TO_OBJECT.put(boolean.class, Boolean.class);
		PRIMITIVE_TO_OBJECT.put(byte.class, Byte.class);
		PRIMITIVE_TO_OBJECT.put(short.class, Short.class);
		PRIMITIVE_TO_OBJECT.put(char.class, Character.class);
		PRIMITIVE_TO_OBJECT.put(int.class, Integer.class);
		PRIMITIVE_TO_OBJECT.put(long.class, Long.class);
		PRIMITIVE_TO_OBJECT.put(float.class, Float.class);
		PRIMITIVE_TO_OBJECT.put(double.class, Double.class);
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
		// Hash and equality depend only on the class, and each class has a single constant, so
		// equals agrees with identity.
		result = prime * result + ((clazz == null) ? 0 : clazz.hashCode());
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
		// The class is final, so this matches an instanceof check.
		if (getClass() != obj.getClass()) { return false; }
		EntryType<?> other = (EntryType<?>) obj;
		if (!clazz.equals(other.clazz)) { return false; }
		return true;
	}

}
