// Replacement for outside code (package cern.japc), written from this library's callers.
package cern.japc;

/**
 * A 2-D array stored as a flat array of rows one after another.
 */
public final class Array2D {
	private final Object array1D;
	private final int rowCount;
	private final int columnCount;

	/**
	 * @param array1D the flat array
	 * @param rowCount number of rows
	 * @param columnCount number of columns
	 */
	public Array2D(Object array1D, int rowCount, int columnCount) {
		this.array1D = array1D;
		this.rowCount = rowCount;
		this.columnCount = columnCount;
	}

	/** @return number of rows */
	public int getRowCount() {
		return rowCount;
	}

	/** @return number of columns */
	public int getColumnCount() {
		return columnCount;
	}

	/** @return the flat array */
	public Object getArray1D() {
		return array1D;
	}
}
