/*
 * Static string helpers for test code: splitting by a regex, a loose URL check, stripping
 * whitespace, random alphanumeric text, and pulling an integer out of mixed text.
 */
package core.files;

import java.security.SecureRandom;

import org.apache.commons.validator.routines.UrlValidator;

public class StringHandler {

    public static String[] getStringAsArray(String string , String expressions){
        return string.split(expressions) !=null ? string.split(expressions) : null;
    }

    public static boolean validateURL(String url){
        while(url.contains("//")) {
            url = url.replace("//", "/");
        }
        url= url.replaceFirst(":/","://");
        // Any URL that contains "localhost" anywhere is accepted without validation.
        if(!url.contains("localhost")) return UrlValidator.getInstance().isValid(url);
        else if (url.contains("localhost")) return true;
        else return false;
    }

    public static String cleanStringFromReturn(String string){
        // Removes every newline, tab and space, including spaces inside words, so "a b\n" becomes
        // "ab".
        return string.replaceAll("[\\n \\t ]", "");
    }

    public static String getRandomString(int noOfChars)
    {

        String upperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String lowerCase = upperCase.toLowerCase();
        String numbers = "0123456789";
        String alphaNum = upperCase + lowerCase + numbers;
        StringBuilder stringBuilder = new StringBuilder(noOfChars);
        int counter;
        for (counter = 0; counter < noOfChars; counter++) {
            // Each character is drawn from the 62 letters and digits. A count of zero gives an
            // empty string.
            stringBuilder.append(alphaNum.charAt(new SecureRandom().nextInt(alphaNum.length())));
        }
        return stringBuilder.toString();
    }

    public static int getIntegerFromString(String string){
       // Strips every non-digit and then parses, so "x-12y3" gives 123 and the sign is lost. Input
       // with no digits, or with digits beyond the int range, throws NumberFormatException.
       return Integer.parseInt(string.replaceAll("[\\D]", ""));
        }
}
