/*
 * Builds an ImmutableData holding a double, a 2-by-3 int matrix, an enumeration value and a
 * discrete function, and prints it. It then converts the data with JapcConverter to a map
 * parameter value, prints that value's names, converts it back and prints the result.
 */
import cern.cmw.data.DataFactory;
import cern.cmw.datax.ImmutableData;
import cern.cmw.datax.enumeration.EnumDefinition;
import cern.cmw.datax.enumeration.EnumFactory;
import cern.cmw.datax.util.JapcConverter;
import cern.japc.MapParameterValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds data, converts it to a parameter value and back, and prints both.
 */
public class Example {

	public static void main(String[] args) {
		Map<String, Long> codes = new HashMap<>();
		codes.put("ON", 1L);
		codes.put("OFF", 0L);
		EnumDefinition state = EnumFactory.createDefinition("State", codes);

		// The dims 2, 3 shape the six flat ints as two rows of three; valueOf throws DataException
		// unless "ON" is a key of codes.
		ImmutableData data = ImmutableData.builder() //
				.add("current", 12.5) //
				.add("matrix", new int[] { 1, 2, 3, 4, 5, 6 }, 2, 3) //
				.add("state", state.valueOf("ON")) //
				.add("ramp", DataFactory.createDiscreteFunction(new double[] { 0, 1 }, new double[] { 0, 10 })) //
				.build();
		System.out.println("Data:\n" + data);

		MapParameterValue value = (MapParameterValue) JapcConverter.convertImmutableDataToJapc(data);
		System.out.println("\nParameter value names: " + value.getNames());
		System.out.println("\nBack to data:\n" + JapcConverter.convertJapcToImmutableData(value));
	}
}
