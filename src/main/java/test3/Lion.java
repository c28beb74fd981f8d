/*
 * Bean of a lion element; name takes its name attribute.
 */
package test3;

public class Lion {
    public String name;
}
