/*
 * Bean of a property element: name and value, null when missing.
 */
package test3;

public class Property {
    public String name;
    public String value;
}
