// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * The shape of a simple value. Only 2-D arrays are told apart here.
 */
public enum ValueType {
	SCALAR_OR_ARRAY, ARRAY_2D;

	/** @return whether this is a 2-D array */
	public boolean isArray2d() {
		return this == ARRAY_2D;
	}
}
