/*
 * Runs MySql's helpers against the server described by DBInfo.properties, using a people table
 * that is rebuilt before the class runs. The results show what the calls return when no query,
 * column or row is given: the name column, and the last row with its values joined by commas. The
 * class also checks that column and row results close their connections, and that a wrong password
 * logs FAIL and stops the method.
 */
package core.database;

import com.relevantcodes.extentreports.LogStatus;

import core.TestNGMethods;
import core.database.reader.MySql;
import core.reports.TestReporter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class MySqlTest extends TestNGMethods {
	private static final String DB_INFO_FILE = "DBInfo.properties";

	@BeforeClass
	public void fillPeopleTable() throws SQLException {
		Statement statement = MySql.getMySqlConnection(DB_INFO_FILE);
		// CREATE OR REPLACE drops any table left by an earlier run, so the two rows inserted next
		// are the only ones.
		statement.execute("CREATE OR REPLACE TABLE people (id INT PRIMARY KEY, name VARCHAR(20), city VARCHAR(20))");
		statement.execute("INSERT INTO people VALUES (1, 'Ann', 'Lima'), (2, 'Ben', 'Oslo')");
	}

	@Test
	public void queryColumnAndRowResults() throws SQLException {
		ResultSet resultSet = MySql.getQueryResult(DB_INFO_FILE);
		Assert.assertTrue(resultSet.last());
		Assert.assertEquals(resultSet.getString("city"), "Oslo");
		Assert.assertEquals(MySql.getColumnResult(DB_INFO_FILE), List.of("Ann", "Ben"));
		Assert.assertEquals(MySql.getColumnResult(DB_INFO_FILE, "city"), List.of("Lima", "Oslo"));
		Assert.assertEquals(MySql.getColumnResult(DB_INFO_FILE, "SELECT name FROM people WHERE id = 1", "name"), List.of("Ann"));
		// With no row given, the last row comes back, with its values joined by commas.
		Assert.assertEquals(MySql.getRowResult(DB_INFO_FILE), "2,Ben,Oslo");
		Assert.assertEquals(MySql.getRowResult(DB_INFO_FILE, "1"), "1,Ann,Lima");
	}

	@Test
	public void columnAndRowResultsCloseTheirConnections() throws SQLException, InterruptedException {
		Statement statement = MySql.getMySqlConnection(DB_INFO_FILE);
		// The server threads are counted before and after the two helper calls to show whether
		// those calls left connections open. This statement's own connection is in both counts.
		int connections = openConnections(statement);
		MySql.getColumnResult(DB_INFO_FILE);
		MySql.getRowResult(DB_INFO_FILE);
		// the server ends a closed connection's thread a moment after the client closes it
		for (int wait = 0; wait < 50 && openConnections(statement) > connections; wait++) Thread.sleep(100);
		Assert.assertEquals(openConnections(statement), connections);
	}

	private static int openConnections(Statement statement) throws SQLException {
		ResultSet resultSet = statement.executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST");
		resultSet.next();
		return resultSet.getInt(1);
	}

	@Test
	public void wrongPasswordIsLoggedFailAndStops() {
		Assert.expectThrows(AssertionError.class, () -> MySql.getQueryResult("DBInfoWrongPassword.properties", "SELECT 1"));
		Assert.assertEquals(TestReporter.logger.getRunStatus(), LogStatus.FAIL);
	}
}
