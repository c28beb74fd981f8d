/*
 * Loads a config document named on the command line and prints its root bean. load hands the
 * stream to Dom.parse with a new instance of every injector, and main asks the returned Dom for
 * its bean. print then walks that bean recursively, rendering lists, maps and public fields as
 * text.
 */
package test3;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.jvnet.hk2.config.Dom;

import test3.substitution.PrincipalInjector;
import test3.substitution.UserGroupInjector;

/**
 * Reads a config document through the injectors and prints the bean of its root element.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        // With no argument this throws ArrayIndexOutOfBoundsException; the stream stays open until
        // the bean has been printed.
        try (InputStream in = new FileInputStream(args[0])) {
            System.out.println(print(load(in).get()));
        }
    }

    /**
     * Parses the document with one instance of each injector.
     */
    public static Dom load(InputStream in) {
        return Dom.parse(in, new FooBeanInjector(), new HttpListenerInjector(), new VirtualServerInjector(),
                new PropertyInjector(), new BirdInjector(), new LionInjector(), new JmsHostInjector(),
                new PointConfigInjector(), new PrincipalInjector(), new UserGroupInjector());
    }

    /**
     * Lists and maps item by item, other beans as SimpleClassName{field=value, ...}.
     */
    static String print(Object value) {
        // Null gives "null"; strings, numbers and booleans print bare, so "1" and 1 look alike.
        if (value==null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof List) {
            return ((List<?>) value).stream().map(Main::print).collect(Collectors.joining(", ", "[", "]"));
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).entrySet().stream().map(e -> print(e.getKey()) + "=" + print(e.getValue()))
                    .collect(Collectors.joining(", ", "{", "}"));
        }
        // A Property with name owner and value admin prints as Property{name=owner, value=admin},
        // and a fieldless JmsHost as JmsHost{}; field order follows getFields, which Java does not
        // fix.
        StringJoiner fields = new StringJoiner(", ", value.getClass().getSimpleName() + "{", "}");
        try {
            for (Field f : value.getClass().getFields()) {
                fields.add(f.getName() + "=" + print(f.get(value)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return fields.toString();
    }
}
