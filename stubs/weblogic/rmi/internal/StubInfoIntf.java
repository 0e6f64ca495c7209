/* Stand-in for WebLogic's StubInfoIntf: a stub that can hand out its StubInfo. */
package weblogic.rmi.internal;

public interface StubInfoIntf {
   StubInfo getStubInfo();
}
