/*
 * Bean of the domain element: properties keyed by name, listeners keyed by id, virtual servers,
 * every child bean in document order under all, and the texts of bar and jvm-options.
 */
package test3;

import java.util.List;
import java.util.Map;

public class FooBean {
    public int httpPort;
    public Map<String, Property> properties;
    public Map<String, HttpListener> httpListeners;
    public List<VirtualServer> virtualServers;
    public List<Object> all;
    public String bar;
    public List<String> jvmOptions;

    public void setBar(String bar) {
        this.bar = bar;
    }

    public void setJvmOptions(List<String> jvmOptions) {
        this.jvmOptions = jvmOptions;
    }
}
