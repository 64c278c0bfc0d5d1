// Replacement for outside code (package cern.cmw.data), written from this library's callers.
package cern.cmw.data;

import java.util.Arrays;

/**
 * A function given by its points: x values and the matching y values.
 */
public final class DiscreteFunction {
	private final double[] x;
	private final double[] y;

	DiscreteFunction(double[] x, double[] y) {
		this.x = x;
		this.y = y;
	}

	/** @return the x values */
	public double[] getXArray() {
		return x;
	}

	/** @return the y values */
	public double[] getYArray() {
		return y;
	}

	@Override
	public String toString() {
		return "x=" + Arrays.toString(x) + " y=" + Arrays.toString(y);
	}
}
