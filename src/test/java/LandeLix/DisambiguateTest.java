/*
 * Checks disambiguation through both the console command and the LandeLix_2 methods. A console run
 * passes an input file, a charset, an output base path, an output type and false, and the type
 * decides which of the .xml, .txt and .anlys files appear beside the base path. The static helpers
 * parse each output: one selected parse per XML token, a valid chosen index per text block, and a
 * serialized TaggerState.
 */
package LandeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import SupervisedTagger.TaggerState;

public class DisambiguateTest {

	static final String PRON = "bu+Pron+Demonsp+A3sg+Pnon+Nom";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	String out() {
		return new File(temp.getRoot(), "out").getPath();
	}

	String disambiguate(String type) throws Exception {
		return ConsoleTest.run("disambiguate sample/input.txt UTF-8 " + out() + " " + type + " false\nexit\n");
	}

	static String read(String path, String charset) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), charset);
	}

	/**
	 * Splitting on "<Token " gives one leading piece plus one per token, hence count + 1. The -1
	 * limit keeps trailing empty pieces, so pieces minus one counts occurrences exactly; for
	 * example, one selected="true" gives 2 pieces.
	 */
	static void assertOneSelectedParsePerToken(String xml, int count) {
		String[] tokens = xml.split("<Token ");
		assertEquals(xml, count + 1, tokens.length);
		for (int i = 1; i < tokens.length; i++)
			assertEquals(tokens[i], 1, tokens[i].split("selected=\"true\"", -1).length - 1);
	}

	static void assertIndexesPointAtParses(String txt) {
		int blocks = 0;
		// With sentence markers removed, each block starts with "word:index", and the number after
		// the last colon is the chosen parse line counted from 1. For example, "Bu:2" points at
		// lines[2], the second parse.
		for (String block : txt.replace("<S>\n", "").split("\n\n")) {
			String[] lines = block.split("\n");
			int chosen = Integer.parseInt(lines[0].substring(lines[0].lastIndexOf(':') + 1));
			assertTrue(block, chosen >= 1 && chosen < lines.length);
			assertTrue(block, lines[chosen].startsWith("P:     ") || lines[chosen].startsWith("D:     "));
			blocks++;
		}
		// 33 is the token count of sample/input.txt, the same figure the XML check uses.
		assertEquals(txt, 33, blocks);
	}

	/**
	 * The .anlys file holds one Java-serialized object, checked only for its type.
	 */
	static void assertTaggerState(String path) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
		assertTrue(in.readObject() instanceof TaggerState);
		in.close();
	}

	@Test
	public void typeOneWritesXml() throws Exception {
		disambiguate("1");
		assertOneSelectedParsePerToken(read(out() + ".xml", "UTF-8"), 33);
		// Only the requested format is written, so type 1 must not also create the .txt.
		assertFalse(new File(out() + ".txt").exists());
	}

	@Test
	public void typeTwoWritesTxt() throws Exception {
		disambiguate("2");
		assertIndexesPointAtParses(read(out() + ".txt", "ISO-8859-9"));
		assertFalse(new File(out() + ".xml").exists());
	}

	@Test
	public void typeThreeWritesAnalysisFile() throws Exception {
		disambiguate("3");
		assertTaggerState(out() + ".anlys");
	}

	@Test
	public void typeFourWritesAllThree() throws Exception {
		disambiguate("4");
		assertOneSelectedParsePerToken(read(out() + ".xml", "UTF-8"), 33);
		assertIndexesPointAtParses(read(out() + ".txt", "ISO-8859-9"));
		assertTaggerState(out() + ".anlys");
	}

	@Test
	public void disambiguateTextWritesXmlOrTxt() throws Exception {
		LandeLix_2 lx = new LandeLix_2();
		String text = "Bu bir kitap . O çocuk okula gitti .";
		// The third argument picks XML (true) or text (false); the nine tokens include both
		// periods.
		lx.disambiguateText(text, out(), true, false);
		assertOneSelectedParsePerToken(read(out() + ".xml", "UTF-8"), 9);
		lx.disambiguateText(text, out(), false, false);
		String txt = read(out() + ".txt", "ISO-8859-9");
		// In text output "Bu" chose its second parse and "O" its first, and each sentence opens
		// with <S>.
		assertTrue(txt, txt.startsWith("<S>\nBu:2\n") && txt.contains("<S>\nO:1\n"));
	}

	@Test
	public void disambiguateTextToAnalysisWritesTaggerState() throws Exception {
		new LandeLix_2().disambiguateTextToAnalysis("Bugün hava çok güzel .", out(), false);
		assertTaggerState(out() + ".anlys");
	}

	@Test
	public void disambigauteTextReturnsTaggedWords() throws Exception {
		LandeLix_2 lx = new LandeLix_2();
		// The period counts as a token, giving five, and index 2 is kitabı, whose chosen parse is
		// the accusative of kitap.
		ArrayList<STaggedWord> words = lx.disambigauteText("Ben bu kitabı okudum .", false);
		assertEquals(5, words.size());
		assertEquals("kitap+Noun+A3sg+Pnon+Acc", words.get(2).getChoosenMP().getMpStr());
		for (STaggedWord w : words)
			assertTrue(w.getWordStr(), w.getChoosenMP() != null);
		// The analyser's parse of a lone "+" is "++Punc", whose root is empty.
		assertEquals("++Punc", lx.disambigauteText("3 + 4 = 7 .", false).get(1).getChoosenMP().getMpStr());
	}

	@Test
	public void disambiguateFileReturnsTaggedWords() throws Exception {
		File f = temp.newFile("in.txt");
		Files.write(f.toPath(), "Çocuklar bahçede top oynuyor .".getBytes("windows-1254"));
		// The file is written in windows-1254 and read with that charset, so Ç survives in the
		// word string.
		ArrayList<STaggedWord> words = new LandeLix_2().disambiguateFile(f.getPath(), "windows-1254");
		assertEquals("Çocuklar", words.get(0).getWordStr());
		assertEquals("çocuk+Noun+A3pl+Pnon+Nom", words.get(0).getChoosenMP().getMpStr());
		assertEquals(5, words.size());
	}

	@Test
	public void shippedRuleChangesParseOnlyWhereItsContextHolds() throws Exception {
		String rules = read("rules/Rules.txt", "windows-1254");
		// Only in "Bu bir hediye" is "Bu" followed by the rule's listed tags, Det then a
		// nominative singular noun, so only there bu becomes the pronoun.
		assertTrue(rules, rules.contains("2 : target : Det : fors : Det Noun+A3sg+Pnon+Nom  : correct = Pron+Demonsp+A3sg+Pnon+Nom"));
		LandeLix_2 lx = new LandeLix_2();
		assertEquals(PRON, lx.disambigauteText("Bu bir hediye .", false).get(0).getChoosenMP().getMpStr());
		assertEquals("bu+Det", lx.disambigauteText("Bu hediye güzel .", false).get(0).getChoosenMP().getMpStr());
	}

	@Test
	public void collocationSelectsTheOneUndroppedParse() throws Exception {
		// With true passed, the apostrophe word keeps exactly one undropped parse, and the chosen
		// parse must be that one.
		STaggedWord w = new LandeLix_2().disambigauteText("Annem İstanbul'un yollarını sever .", true).get(1);
		assertEquals("İstanbul'un", w.getWordStr());
		int undropped = 0;
		for (MorphParse p = w.getMorphParses(); p != null; p = p.getNext())
			if (p.isProbable())
				undropped++;
		assertEquals(1, undropped);
		assertTrue(w.getChoosenMP().isProbable());
	}

	@Test
	public void missingInputIsReportedAndWritesNothing() throws Exception {
		// A nonexistent input must be named in the output and leave the temporary folder empty,
		// with no partial output file.
		String printed = ConsoleTest.run("disambiguate nothing-here.txt UTF-8 " + out() + " 4 false\nexit\n");
		assertTrue(printed, printed.contains("nothing-here.txt"));
		assertEquals(0, temp.getRoot().list().length);
	}
}
