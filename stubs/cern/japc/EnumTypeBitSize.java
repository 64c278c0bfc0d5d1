// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * The width of an enumeration's codes.
 */
public enum EnumTypeBitSize {
	LONG
}
