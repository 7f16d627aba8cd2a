/*
 * Converts annotation element values into what TestNGMethods uses. The string getters turn null
 * into "". getDataRow turns the 1-based DataRow into a zero-based number, so the default 0 becomes
 * -1, meaning no row.
 */
package core.annotations;

public class AttributesConfig {

	public String getLocatorsFile(ClassAttributes classAttributes) {
		return (classAttributes.LocatorsFile() != null) ? classAttributes
				.LocatorsFile() : "";

	}

	public String getDataFile(ClassAttributes classAttributes) {
		return (classAttributes.DataFile() != null) ? classAttributes
				.DataFile() : "";
	}

	public String getBaseURL(ClassAttributes classAttributes) {
		return (classAttributes.BaseURL() != null) ? classAttributes.BaseURL()
				: "";
	}

	public String getAPIBodyFile(ClassAttributes classAttributes) {
		return (classAttributes.APIBodyFile() != null) ? classAttributes
				.APIBodyFile() : "";
	}

	public String getAPIHeaderFile(ClassAttributes classAttributes) {
		return (classAttributes.APIHeaderFile() != null) ? classAttributes
				.APIHeaderFile() : "";
	}

	public int getDataRow(MethodAttributes methodAttributes) {
		return methodAttributes.DataRow() - 1;
	}
	
	public int[] getDataColumns(MethodAttributes methodAttributes) {
		return methodAttributes.DataColumns();
	}
}
