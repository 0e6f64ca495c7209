/*
 * Runs the InsecureCipher and Crypto main classes as separate java processes in a temporary
 * folder, using the test's own class path, feeding them standard input and reading their merged
 * output. InsecureCipher is checked in both directions and for the order of its options. Crypto
 * must round-trip a string and also reproduce input.dat as output.dat in the working folder.
 */
package ca.gc.ccra.rccr.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The two command-line tools, run as a user runs them: a java process in a working folder. */
public class CommandLineToolsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private String run(String stdin, String... args) throws Exception {
      // Five fixed slots come before the caller's arguments: java, the exports flag and its value,
      // -cp, and the class path.
      String[] command = new String[args.length + 5];
      command[0] = System.getProperty("java.home") + "/bin/java";
      command[1] = "--add-exports";
      // Opens com.sun.crypto.provider to the classes on the class path.
      command[2] = "java.base/com.sun.crypto.provider=ALL-UNNAMED";
      command[3] = "-cp";
      command[4] = System.getProperty("java.class.path");
      System.arraycopy(args, 0, command, 5, args.length);
      Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
      // Input is written and closed first so a tool reading stdin sees its end, and output is read
      // fully before waitFor so the child never blocks on a full pipe.
      process.getOutputStream().write(stdin.getBytes());
      process.getOutputStream().close();
      String out = new String(process.getInputStream().readAllBytes());
      process.waitFor();
      return out;
   }

   @Test
   public void insecureCipherScramblesBackFromHexAndStdin() throws Exception {
      String out = run("", "ca.gc.ccra.rccr.util.InsecureCipher", "-string", "Hello", "-key", "abc");
      assertTrue(out, out.contains("Converted value is:  [nCJJI]") && out.contains("[0x6e434a4a49]"));
      // The 0x-prefixed hex read from stdin converts back to Hello with the same key.
      out = run("0x6e434a4a49\n", "ca.gc.ccra.rccr.util.InsecureCipher", "-key", "abc");
      assertTrue(out, out.contains("Enter string") && out.contains("Converted value is:  [Hello]"));
      out = run("", "ca.gc.ccra.rccr.util.InsecureCipher", "-key", "abc", "-string", "Hello");
      // With the options in the other order, the tool prints usage instead.
      assertTrue(out, out.startsWith("usage:"));
   }

   @Test
   public void cryptoRoundTripsTextAndFile() throws Exception {
      byte[] data = "line one\nline two with more than a block of text\n".getBytes();
      Files.write(new File(folder.getRoot(), "input.dat").toPath(), data);
      String out = run("", "ca.gc.ccra.rccr.security.crypto.Crypto", "my key", "secret text");
      assertTrue(out, out.contains("decrypted: secret text") && !out.contains("Exception"));
      // The tool reads input.dat from its working folder and writes output.dat, which must match
      // byte for byte.
      assertArrayEquals(data, Files.readAllBytes(new File(folder.getRoot(), "output.dat").toPath()));
   }
}
