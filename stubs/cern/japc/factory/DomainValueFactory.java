// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.factory;

import cern.japc.DiscreteFunction;
import cern.japc.DiscreteFunctionList;

/**
 * Creates discrete functions and lists of them.
 */
public final class DomainValueFactory {

	private DomainValueFactory() {
	}

	/**
	 * @param x x values
	 * @param y y values
	 * @return new function over those points
	 */
	public static DiscreteFunction newDiscreteFunction(double[] x, double[] y) {
		return new DiscreteFunction(x, y);
	}

	/**
	 * @param functions functions in order
	 * @return new list of them
	 */
	public static DiscreteFunctionList newDiscreteFunctionList(DiscreteFunction[] functions) {
		return new DiscreteFunctionList(functions);
	}
}
