/*
 * Runs MorphDisambiguator as a separate Java process inside a temporary folder, after writing a
 * raw text and an annotation under the names it reads. When the annotation's token count matches
 * the analysed raw text, its choices are merged into s5.txt; otherwise the fresh analysis goes to
 * K5.txt and s5.txt is not written.
 */
package LandeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MorphDisambiguatorTest {

	static final String RAW = "C:\\Users\\someuser\\Desktop\\NLP\\HW2\\done\\dataset\\5.txt";
	static final String ANNOTATED = "dataset\\s5.txt";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** Runs MorphDisambiguator.main in the temporary folder, as its own java process. */
	String run(String annotated) throws Exception {
		File dir = temp.getRoot();
		Files.write(new File(dir, RAW).toPath(), "Ali okula gitti . Bu bir kalem .\n".getBytes("windows-1254"));
		Files.write(new File(dir, ANNOTATED).toPath(), annotated.getBytes("windows-1254"));
		// The working directory puts the program's relative paths in the temporary folder, and
		// windows-1254 as default charset matches the bytes written above. Merged stderr shows
		// failures in assertion messages.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=windows-1254",
				"-cp", System.getProperty("java.class.path"), "LandeLix.MorphDisambiguator")
				.directory(dir).redirectErrorStream(true).start();
		String printed = new String(p.getInputStream().readAllBytes(), "windows-1254");
		assertEquals(printed, 0, p.waitFor());
		return printed;
	}

	/**
	 * Without okula the annotation holds seven tokens against the raw text's eight, which forces
	 * the mismatch path.
	 */
	static String annotation(boolean withOkula) {
		return "<S>\n" + TrainTest.word("Ali", 1, "ali+Noun+Prop+A3sg+Pnon+Nom")
				+ (withOkula ? TrainTest.word("okula", 1, "okul+Noun+A3sg+Pnon+Dat") : "")
				+ TrainTest.word("gitti", 1, "git+Verb+Pos+Past+A3sg") + TrainTest.word(".", 1, ".+Punc")
				+ "<S>\n" + TrainTest.word("Bu", 1, "bu+Pron+Demonsp+A3sg+Pnon+Nom") + TrainTest.word("bir", 1, "bir+Det")
				+ TrainTest.word("kalem", 1, "kalem+Noun+A3sg+Pnon+Acc") + TrainTest.word(".", 1, ".+Punc");
	}

	@Test
	public void mergeChoosesAnnotatedParsesAndAddsMissingOne() throws Exception {
		String printed = run(annotation(true));
		assertTrue(printed, printed.contains("bitti"));
		String s5 = new String(Files.readAllBytes(new File(temp.getRoot(), "s5.txt").toPath()), "ISO-8859-9");
		// Ali keeps its annotated Prop choice, now at index 2 after the analyser's first parse.
		// Kalem's annotated accusative is appended as a third parse, giving index 3.
		assertTrue(s5, s5.startsWith("<S>\nAli:2\nP:     ali+Noun+A3sg+Pnon+Nom\nP:     ali+Noun+Prop+A3sg+Pnon+Nom\n\n"));
		assertTrue(s5, s5.contains("\n<S>\nBu:2\n") && s5.contains("\nbir:3\n"));
		assertTrue(s5, s5.contains("kalem:3\nP:     kale+Noun+A3sg+P1sg+Nom\nP:     kalem+Noun+A3sg+Pnon+Nom\n"
				+ "P:     kalem+Noun+A3sg+Pnon+Acc\n\n"));
		assertEquals(s5, 8, s5.split("\n\n").length);
	}

	@Test
	public void differingTokenCountsWriteAnalysisInstead() throws Exception {
		String printed = run(annotation(false));
		// The printed output shows the raw tokens around the gap, okula then gitti.
		assertTrue(printed, printed.contains("okula\ngitti\n"));
		String k5 = new String(Files.readAllBytes(new File(temp.getRoot(), "K5.txt").toPath()), "windows-1254");
		assertTrue(k5, k5.startsWith("<S>\nAli:none\n") && k5.contains("okula:none\n"));
		assertFalse(new File(temp.getRoot(), "s5.txt").exists());
	}
}
