/*
 * Bean of a virtual-server element; httpListeners holds the listener beans it names.
 */
package test3;

import java.util.List;

public class VirtualServer {
    public boolean state;
    public List<HttpListener> httpListeners;
}
