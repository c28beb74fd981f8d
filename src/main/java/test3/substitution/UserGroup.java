/*
 * Bean of a user-group element; name takes its name attribute.
 */
package test3.substitution;

public class UserGroup {
    public String name;
}
