/*
 * Bean of an http-listener element; port stays 0 when absent.
 */
package test3;

public class HttpListener {
    public String id;
    public int port;
    public int acceptorThreads;
}
