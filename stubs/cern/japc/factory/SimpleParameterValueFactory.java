// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.factory;

import cern.japc.Array2D;
import cern.japc.SimpleParameterValue;

/**
 * Creates simple parameter values.
 */
public final class SimpleParameterValueFactory {

	private SimpleParameterValueFactory() {
	}

	/**
	 * @param value a scalar or a 1-D array
	 * @return a new simple value holding it
	 */
	public static SimpleParameterValue newValue(Object value) {
		return new SimpleParameterValue(value, null);
	}

	/**
	 * @param array1d flat array of the rows one after another
	 * @param dims number of rows and of columns
	 * @return a new 2-D simple value
	 */
	public static SimpleParameterValue newValue(Object array1d, int[] dims) {
		return new SimpleParameterValue(array1d, new Array2D(array1d, dims[0], dims[1]));
	}
}
