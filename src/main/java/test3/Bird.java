/*
 * Bean of a bird element; name takes its name attribute.
 */
package test3;

public class Bird {
    public String name;
}
