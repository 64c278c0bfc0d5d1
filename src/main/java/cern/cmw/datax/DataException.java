package cern.cmw.datax;

/**
 * Unchecked exception thrown when a value or type does not fit the data model, for example a value of a type that
 * no {@link EntryType} supports.
 */
public class DataException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new <code>DataException</code>.
	 * 
	 * @param message description of the problem
	 */
	public DataException(String message) {
		super(message);
	}
}
