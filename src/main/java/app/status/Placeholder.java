/*
 * Declares an empty public class with no members.
 */
package app.status;

public class Placeholder {
}
