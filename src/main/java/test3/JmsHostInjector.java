/*
 * The service metadata declares jms-host with optional name, host, port and flag attributes and
 * with property and point child collections. The class extends NoopConfigInjector and adds no code
 * of its own that copies values.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.NoopConfigInjector;

@Service(name="jms-host",metadata="@name=optional,@name=datatype:java.lang.String,@name=leaf,@host=optional,@host=datatype:java.lang.String,@host=leaf,target=test3.JmsHost,<property>=collection:test3.Property,<point>=collection:test3.PointConfig,@port=optional,@port=datatype:java.lang.String,@port=leaf,@flag=optional,@flag=datatype:java.lang.String,@flag=leaf")
public class JmsHostInjector extends NoopConfigInjector {

}
