// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * An ordered list of discrete functions.
 */
public final class DiscreteFunctionList {
	private final DiscreteFunction[] functions;

	/** @param functions functions in order */
	public DiscreteFunctionList(DiscreteFunction[] functions) {
		this.functions = functions;
	}

	/** @return number of functions */
	public int size() {
		return functions.length;
	}

	/**
	 * @param index position of the function
	 * @return the function at that position
	 */
	public DiscreteFunction getFunction(int index) {
		return functions[index];
	}
}
