// Replacement for outside code (package cern.cmw.data), written from this library's callers.
package cern.cmw.data;

import java.util.List;

/**
 * Creates discrete functions and lists of them.
 */
public final class DataFactory {

	private DataFactory() {
	}

	/**
	 * @param x x values
	 * @param y y values
	 * @return new function over those points
	 */
	public static DiscreteFunction createDiscreteFunction(double[] x, double[] y) {
		return new DiscreteFunction(x, y);
	}

	/**
	 * @param functions functions in order
	 * @return new list of them
	 */
	public static DiscreteFunctionList createDiscreteFunctionList(List<DiscreteFunction> functions) {
		return new DiscreteFunctionList(functions);
	}
}
