/*
 * Declares an empty public class in the Jira logging package, with no members.
 */
package core.logging.jira;

public class IssueCRUD
{
}
