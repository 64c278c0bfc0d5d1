// Replacement for outside code (package cern.cmw.data), written from this library's callers.
package cern.cmw.data;

import java.util.List;

/**
 * An ordered list of discrete functions.
 */
public final class DiscreteFunctionList {
	private final List<DiscreteFunction> functions;

	DiscreteFunctionList(List<DiscreteFunction> functions) {
		this.functions = functions;
	}

	/** @return number of functions */
	public int getSize() {
		return functions.size();
	}

	/**
	 * @param index position of the function
	 * @return the function at that position
	 */
	public DiscreteFunction getFunction(int index) {
		return functions.get(index);
	}

	@Override
	public String toString() {
		return functions.toString();
	}
}
