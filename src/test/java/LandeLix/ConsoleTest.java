/*
 * Runs the console program on scripted input: run swaps the three standard streams for in-memory
 * ones, calls LandeLix_2.main, restores the originals in finally even if main throws, and returns
 * everything printed.
 */
package LandeLix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleTest {

	/** Runs LandeLix_2.main with the typed lines on standard input and returns what it prints on both streams. */
	static String run(String typed) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(typed.getBytes()));
			System.setOut(new PrintStream(printed, true));
			// System.out is already the capturing stream at this point, so error messages land in
			// the same returned text.
			System.setErr(System.out);
			LandeLix_2.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}

	@Test
	public void wrongCommandIsAnsweredAndExitEnds() throws Exception {
		String printed = run("nonsense\nexit\n");
		assertTrue(printed, printed.contains("The command for disambiguation"));
		assertTrue(printed, printed.contains(">> "));
		assertTrue(printed, printed.contains("WRONG COMMAND"));
	}
}
