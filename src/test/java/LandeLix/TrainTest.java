/*
 * Exercises training from hand-tagged files, where each token is "word:chosen" followed by its
 * parse lines. Training run from the console or directly reports accuracy and rule count and
 * writes three tables into the working directory, which @After deletes. Further tests round-trip a
 * learned rule through Rule's text form and check how a chosen parse is judged against the
 * hand-chosen one.
 */
package LandeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrainTest {

	static final String[] WRITTEN = { "Rules.txt", "mostLikelyMpForWord.txt", "mostLikelyMpForSuffix.txt" };
	static final String PRON = "bu+Pron+Demonsp+A3sg+Pnon+Nom";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Training writes these files in the current directory, not the temporary folder, so they are
	 * removed after each test.
	 */
	@After
	public void removeWrittenFiles() {
		for (String name : WRITTEN)
			new File(name).delete();
	}

	/**
	 * chosen is the parse's position counted from 1; for example, word("Bu", 2, "bu+Det", PRON)
	 * marks the pronoun as chosen.
	 */
	static String word(String w, int chosen, String... parses) {
		StringBuilder b = new StringBuilder(w + ":" + chosen + "\n");
		for (String p : parses)
			b.append("P:     ").append(p).append("\n");
		return b.append("\n").toString();
	}

	/** "Bu bir ..." (bu chosen as a pronoun) when pronoun is true, else "Bu ev güzel ." (bu as Det). */
	static String sentence(boolean pronoun, String noun) {
		String bu = word("Bu", pronoun ? 2 : 1, "bu+Det", PRON);
		String rest = pronoun ? word("bir", 1, "bir+Det", "bir+Num+Card") + word(noun, 1, noun + "+Noun+A3sg+Pnon+Nom")
				: word(noun, 1, noun + "+Noun+A3sg+Pnon+Nom") + word("güzel", 1, "güzel+Adj");
		return "<S>\n" + bu + rest + word(".", 1, ".+Punc");
	}

	/** A hand-tagged file, windows-1254 as the platform charset reads it: bu is most often Det. It ends with "3 + 4 .". */
	File handTagged(String name) throws Exception {
		File f = temp.newFile(name);
		// Across the five sentences bu is chosen as Det three times and as pronoun twice, the
		// counts the word table must show.
		String text = sentence(true, "kitap") + sentence(false, "ev") + sentence(false, "kitap")
				+ sentence(true, "ev") + sentence(false, "oda") + "<S>\n" + word("3", 1, "3+Num+Card")
				+ word("+", 1, "++Punc") + word("4", 1, "4+Num+Card") + word(".", 1, ".+Punc");
		Files.write(f.toPath(), text.getBytes("windows-1254"));
		return f;
	}

	static float accuracy(String printed) {
		Matcher m = Pattern.compile("Final accuracy of training : (\\S+)").matcher(printed);
		assertTrue(printed, m.find());
		assertTrue(printed, printed.contains("Number of learned rules : "));
		return Float.parseFloat(m.group(1));
	}

	static void assertFilesWritten() {
		for (String name : WRITTEN)
			assertTrue(name, new File(name).isFile());
	}

	@Test
	public void trainFileLearnsAndWritesTables() throws Exception {
		String printed = ConsoleTest.run("train " + handTagged("s1.txt").getPath() + " false\nexit\n");
		assertEquals(1.0f, accuracy(printed), 0.0001f);
		assertFilesWritten();
		String table = new String(Files.readAllBytes(new File("mostLikelyMpForWord.txt").toPath()), "windows-1254");
		assertTrue(table, table.contains("bu+Det\t3") && table.contains(PRON + "\t2"));
	}

	@Test
	public void trainFolderLearnsFromEveryFile() throws Exception {
		handTagged("a.txt");
		handTagged("b.txt");
		String printed = ConsoleTest.run("train " + temp.getRoot().getPath() + " true\nexit\n");
		assertTrue(printed, accuracy(printed) > 0.0f);
		assertFilesWritten();
		String table = new String(Files.readAllBytes(new File("mostLikelyMpForWord.txt").toPath()), "windows-1254");
		// Two copies of the same file double the Det count to six, showing both files were read.
		assertTrue(table, table.contains("bu+Det\t6"));
	}

	@Test
	public void contextRuleIsLearnedAndReadsBack() throws Exception {
		new LandeLix_2(true).trainFile(handTagged("s1.txt").getPath());
		String rules = new String(Files.readAllBytes(new File("Rules.txt").toPath()), "windows-1254");
		String line = null;
		// The wanted rule has target Det, context Det and the pronoun as correction, the "Bu bir"
		// pattern in the data.
		for (String l : rules.split("\n"))
			if (l.contains("target : Det : fors : Det") && l.trim().endsWith("correct = Pron+Demonsp+A3sg+Pnon+Nom"))
				line = l.trim();
		assertTrue(rules, line != null);

		// Parsing, printing and parsing again must give an equal rule with the same
		// wordOrSuffixOrTagBased, while changing only the context tags makes the rules unequal.
		LandeLix.Rule read = new LandeLix.Rule(line);
		StringWriter written = new StringWriter();
		read.print(new PrintWriter(written, true));
		LandeLix.Rule again = new LandeLix.Rule(written.toString().trim());
		assertTrue(again.equals(read));
		assertEquals(read.wordOrSuffixOrTagBased, again.wordOrSuffixOrTagBased);
		assertFalse(again.equals(new LandeLix.Rule(line.replace("fors : Det", "fors : Noun+A3sg+Pnon+Nom"))));

		LandeLix.Rule pre = new LandeLix.Rule("1 : target : Noun+A3sg : pre : Adj Det  : correct = Adj");
		written = new StringWriter();
		pre.print(new PrintWriter(written, true));
		// A pre-context rule prints back exactly as read, including the double space before the
		// last colon.
		assertEquals("1 : target : Noun+A3sg : pre : Adj Det  : correct = Adj", written.toString().trim());
		assertTrue(new LandeLix.Rule(written.toString().trim()).equals(pre));
	}

	@Test
	public void evaluationJudgesChosenParseAgainstHandChosenOne() throws Exception {
		// The block's hand choice is the second parse, rooted at güzel. The assertions expect a
		// choice with the same root, ignoring case, to count as correct even with different tags,
		// and one with root güz to count as wrong.
		String block = word("güzel", 2, "güzel+Noun+A3sg+Pnon+Nom", "güzel+Adj^DB+Noun+Zero+A3sg+Pnon+Nom", "güz+Noun+A3sg+Pnon+Nom");
		STaggedWord w = STaggedWord.readSTaggedWord(new java.io.BufferedReader(new java.io.StringReader(block)), false);
		w.setMyTag("güzel+Noun+A3sg+Pnon+Nom", true);
		assertTrue(w.isCorrectTagged);
		w.setMyTag("güz+Noun+A3sg+Pnon+Nom", true);
		assertFalse(w.isCorrectTagged);
		w.setMyTag("GÜZEL+Adj^DB+Noun+Zero+A3sg+Pnon+Nom", true);
		assertTrue(w.isCorrectTagged);
	}
}
