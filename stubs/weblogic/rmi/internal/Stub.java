/* Stand-in for WebLogic's RMI client stub base class (the host is not rebuilt). */
package weblogic.rmi.internal;

import java.io.Serializable;
import java.rmi.Remote;

public abstract class Stub implements Remote, Serializable {
   protected Stub(StubInfo stubInfo) {
   }
}
