// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * A parameter value, simple or a map of simple values.
 */
public interface ParameterValue {

	/** @return the kind of this value */
	Type getType();
}
