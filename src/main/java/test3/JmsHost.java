package test3;

/** Its no-op injector sets nothing, so its values are read from its Dom. */
public class JmsHost {
}
