/*
 * The service metadata declares optional x and y attributes for PointConfig, and the body adds
 * nothing beyond NoopConfigInjector.
 */
package test3;

import org.jvnet.hk2.annotations.Service;
import org.jvnet.hk2.config.NoopConfigInjector;

@Service(name="point-config",metadata="target=test3.PointConfig,@y=optional,@y=datatype:java.lang.String,@y=leaf,@x=optional,@x=datatype:java.lang.String,@x=leaf")
public class PointConfigInjector extends NoopConfigInjector {

}
