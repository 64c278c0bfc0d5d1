// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * The kinds of parameter value.
 */
public enum Type {
	SIMPLE, MAP
}
