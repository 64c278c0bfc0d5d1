// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * A function given by its points: x values and the matching y values.
 */
public final class DiscreteFunction {
	private final double[] x;
	private final double[] y;

	/**
	 * @param x x values
	 * @param y y values
	 */
	public DiscreteFunction(double[] x, double[] y) {
		this.x = x;
		this.y = y;
	}

	/** @return the x values */
	public double[] toXArray() {
		return x;
	}

	/** @return the y values */
	public double[] toYArray() {
		return y;
	}
}
