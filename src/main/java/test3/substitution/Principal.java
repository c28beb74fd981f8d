/*
 * Bean of a principal element; name takes its name attribute.
 */
package test3.substitution;

public class Principal {
    public String name;
}
