// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A parameter value that holds simple values by name.
 */
public final class MapParameterValue implements ParameterValue {
	private final Map<String, SimpleParameterValue> values = new LinkedHashMap<>();

	@Override
	public Type getType() {
		return Type.MAP;
	}

	/**
	 * @param name name of the value
	 * @param value value to store under that name
	 */
	public void put(String name, SimpleParameterValue value) {
		values.put(name, value);
	}

	/**
	 * @param name name of the value
	 * @return the value of that name, or null
	 */
	public SimpleParameterValue get(String name) {
		return values.get(name);
	}

	/** @return the names stored, in the order put */
	public Set<String> getNames() {
		return values.keySet();
	}
}
