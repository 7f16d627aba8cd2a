/*
 * Runs MySQL queries whose settings come from a properties file. Overloads fill in a missing
 * query, column or row from the "query", "column" and "row" properties. getColumnResult collects
 * one named column across all rows. getRowResult joins every column of one row with commas, the
 * same format AnnotationsHandler splits. Both close the connection after reading. A SQLException
 * is printed, and the caller gets the list read so far or null.
 */
package core.database.reader;

import core.database.DBConnection;
import core.files.reader.ReadPropFile;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MySql {

	public static Statement getMySqlConnection(String dbInfoFile) {
		String driver = ReadPropFile.getProperty(dbInfoFile, "driver_name");
        String connectionURL = ReadPropFile.getProperty(dbInfoFile, "connection_url");
        String hostURL = ReadPropFile.getProperty(dbInfoFile, "host_url");
        String username = ReadPropFile.getProperty(dbInfoFile, "username");
        String password = ReadPropFile.getProperty(dbInfoFile, "password");
        
        // The four values are joined with no separators, so the properties file must contain any
        // delimiters the driver's URL needs.
        String connectionString = connectionURL + hostURL + username + password;
        
        return DBConnection.dbConnect(driver, connectionString);
	}
	
	public static ResultSet getQueryResult(String dbInfoFile) {
		String queryString = ReadPropFile.getProperty(dbInfoFile, "query");
		return getQueryResult(dbInfoFile, queryString);
	}
	
	public static ResultSet getQueryResult(String dbInfoFile, String query) {		
		Statement statement = getMySqlConnection(dbInfoFile);
		ResultSet queryResult = null;
		
		try {
			queryResult = statement.executeQuery(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return queryResult;
	}
	
	public static List<String> getColumnResult(String dbInfoFile) {
		String query = ReadPropFile.getProperty(dbInfoFile, "query");
		String columnName = ReadPropFile.getProperty(dbInfoFile, "column");
		return getColumnResult(dbInfoFile, query, columnName);
	}
	
	public static List<String> getColumnResult(String dbInfoFile, String columnName) {
		String query = ReadPropFile.getProperty(dbInfoFile, "query");
		return getColumnResult(dbInfoFile, query, columnName);
	}
	
	public static List<String> getColumnResult(String dbInfoFile, String query, String columnName) {

		ResultSet resultSet = getQueryResult(dbInfoFile, query);
		List<String> columnResult = new ArrayList<String>();
		
		try {
			while (resultSet.next())
		    {
				columnResult.add(resultSet.getString(columnName));
		    }
			// Closing the connection also closes its statement and result set, so this happens
			// only after every row has been read.
			resultSet.getStatement().getConnection().close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return columnResult;
	}
	
	public static String getRowResult(String dbInfoFile) {
		String query = ReadPropFile.getProperty(dbInfoFile, "query");
		String rowNumber = ReadPropFile.getProperty(dbInfoFile, "row");
		return getRowResult(dbInfoFile, query, rowNumber);
	}
	
	public static String getRowResult(String dbInfoFile, String rowNumber) {
		String query = ReadPropFile.getProperty(dbInfoFile, "query");
	    return getRowResult(dbInfoFile, query, rowNumber);
	}
	
	private static String getRowResult(String dbInfoFile, String query, String rowNumber) {
		ResultSet resultSet = getQueryResult(dbInfoFile, query);
		// Stays null if the row cannot be read.
		String rowResult = null;
		
		try {
			// JDBC rows are 1-based, so a row value of "1" selects the first row.
			resultSet.absolute(Integer.parseInt(rowNumber));
			List<String> rowValues = new ArrayList<String>();
			// Columns are 1-based too. A row holding 7, "ann" and SQL NULL joins to "7,ann,null",
			// because String.join writes a null element as "null".
			for (int column = 1; column <= resultSet.getMetaData().getColumnCount(); column++)
				rowValues.add(resultSet.getString(column));
			rowResult = String.join(",", rowValues);
			resultSet.getStatement().getConnection().close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return rowResult;
	}
	
	
}
