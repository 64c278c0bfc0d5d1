// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * A parameter value holding one object: a scalar, an array, or a 2-D array over a flat array.
 */
public final class SimpleParameterValue implements ParameterValue {
	private final Object object;
	private final Array2D array2D;

	/**
	 * @param object the value; for a 2-D value its flat array
	 * @param array2D the 2-D shape, or null for a scalar or 1-D value
	 */
	public SimpleParameterValue(Object object, Array2D array2D) {
		this.object = object;
		this.array2D = array2D;
	}

	@Override
	public Type getType() {
		return Type.SIMPLE;
	}

	/** @return the value as given */
	public Object getObject() {
		return object;
	}

	/** @return ARRAY_2D for a 2-D value, else SCALAR_OR_ARRAY */
	public ValueType getValueType() {
		return array2D == null ? ValueType.SCALAR_OR_ARRAY : ValueType.ARRAY_2D;
	}

	/** @return the 2-D array, or null */
	public Array2D getArray2D() {
		return array2D;
	}
}
