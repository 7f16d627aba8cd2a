/*
 * Loads a JDBC driver class by name, opens a connection through DriverManager and returns a
 * statement on it. On any failure it reports through TestReporter.fail and returns null.
 */
package core.database;

import core.reports.TestReporter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class DBConnection {

	public static Statement dbConnect(String driverName, String connectionString) {
		Statement statement = null;
        try {
    		Class.forName(driverName);
    		Connection connection = DriverManager.getConnection(connectionString);
    		
    		// A scroll-insensitive type is needed because MySql.getRowResult jumps to a row with
    		// absolute(). Callers reach the connection only through statement.getConnection().
    		statement = connection
    				.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
    						ResultSet.CONCUR_UPDATABLE);
        } catch (Throwable throwable) {
        	// The connection string carries the credentials, so it is not reported
        	TestReporter.fail("Fail connect to Database Server, please check connection settings\n" +throwable.getMessage(), true);
        }   
        return statement;
	}
}
