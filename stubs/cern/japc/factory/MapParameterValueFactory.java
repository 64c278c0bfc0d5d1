// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc.factory;

import cern.japc.MapParameterValue;

/**
 * Creates map parameter values.
 */
public final class MapParameterValueFactory {

	private MapParameterValueFactory() {
	}

	/** @return a new, empty map value */
	public static MapParameterValue newValue() {
		return new MapParameterValue();
	}
}
