/*
 * Empty public class with no fields or methods declared.
 */
package app.base;

public class Placeholder {
}
