/*
 * Wraps TestNG assertions so a failed check reaches TestReporter.fail with the assertion's message
 * instead of propagating as an AssertionError.
 */
package core.asserts;

import core.reports.TestReporter;

import org.testng.Assert;

public class AssertString {
	public static void assertEqualStrings(String actual, String expected, String errMessage){
		try {
			Assert.assertEquals(actual, expected, errMessage);
		} catch (Throwable throwable) {
			TestReporter.fail(throwable.getMessage(), true);
		}		
	}	
	
	public static void assertNotEmptyString(String actual, String errMessage){
		try {
			// Checking null first means a null value fails with errMessage before isEmpty is
			// called.
			Assert.assertNotNull(actual, errMessage);
			Assert.assertFalse(actual.isEmpty(), errMessage);
		} catch (Throwable throwable) {
			TestReporter.fail(throwable.getMessage(), true);
		}	
	}
}
