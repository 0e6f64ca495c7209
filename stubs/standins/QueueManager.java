/* Stand-in for the MQ queue manager behind the MQ request handler EJB: named in-memory FIFO queues. */
package standins;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueManager {
   private static final Map<String, Queue<String>> QUEUES = new ConcurrentHashMap<String, Queue<String>>();

   private static Queue<String> queue(String name) {
      return QUEUES.computeIfAbsent(name, n -> new ConcurrentLinkedQueue<String>());
   }

   public void send(String queueName, String message) {
      queue(queueName).add(message);
   }

   public void send(String queueName, String[] messages) {
      for (String message : messages) {
         send(queueName, message);
      }
   }

   public void xaSend(String queueName, String message) {
      send(queueName, message);
   }

   public void xaSend(String queueName, String[] messages) {
      send(queueName, messages);
   }

   /** The oldest message, or null when the queue is empty. */
   public String receiveNoWait(String queueName) {
      return queue(queueName).poll();
   }

   public String xaReceiveNoWait(String queueName) {
      return receiveNoWait(queueName);
   }
}
