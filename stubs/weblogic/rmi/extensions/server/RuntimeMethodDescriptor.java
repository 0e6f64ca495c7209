/* Stand-in for WebLogic's RuntimeMethodDescriptor: the call description a stub hands its reference. */
package weblogic.rmi.extensions.server;

public interface RuntimeMethodDescriptor {
}
