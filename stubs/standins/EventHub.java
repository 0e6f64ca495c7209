/* Stand-in for the event hub behind the EventNotifier EJB: it keeps and prints each event. */
package standins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHub {
   /** Every event received, each as {eApplId, severity, code, description}. */
   public static final List<String[]> EVENTS = new CopyOnWriteArrayList<String[]>();

   public void fireEvent(String eApplId, String severity, String code, String description) {
      EVENTS.add(new String[] {eApplId, severity, code, description});
      System.out.println("EVENT " + eApplId + " " + severity + " " + code + (description == null ? "" : "\n" + description));
   }
}
