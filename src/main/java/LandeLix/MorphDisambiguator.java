/*
 * Runs an offline merge: main calls merge, which analyses a numbered raw text file with the tagger
 * library, reads the hand-annotated counterpart as STaggedWord records, and aligns the two token
 * by token. When the token counts agree, each token gets as its chosen parse the candidate that
 * equals the annotated parse, or the annotated parse is appended and chosen, and printTXT writes
 * the result. When the counts differ, a second analysis is run with an output file name and the
 * first differing word is printed. changeDataset compares annotated files with analysed ones in
 * the same way, and the two conv methods rewrite parse-suffix strings by text substitution.
 */
package LandeLix;

import SupervisedTaggerLibrary.ParseLibrary;
import SupervisedTaggerLibrary.SupervisedTaggerLibrary_2;
import SupervisedTaggerLibrary.TokenLibrary;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

public class MorphDisambiguator {
	/**
	 * This is a manipulation function in order to merge two different analyses
	 * and its annotations.
	 * 
	 * @throws Exception
	 */
	private static void merge() throws Exception {
		ArrayList<String> props = new ArrayList<String>();
		SupervisedTaggerLibrary_2 stl = new SupervisedTaggerLibrary_2();
		System.out.println("stl is created");
		int i = 0;
		String folder = "C:\\Users\\someuser\\Desktop\\NLP\\HW2\\done\\";
		String file = null;
		boolean found;

		// Prints the first parse of one analysed word; get(0) and getParse(0) need at least one
		// token with at least one parse, or an exception is thrown.
		ArrayList<TokenLibrary> tmp = stl
				.analyseString("Adalar\u0131'ndan", false, false, false);
		System.out.println(tmp.get(0).getParse(0).toString());

		// With bounds 5 and 6 the loop runs once, for file number 5 only.
		for (int k = 5; k < 6; k++) {
			i = k;
			ArrayList<TokenLibrary> tl = stl.analyseFile(folder + "dataset\\"
					+ i + ".txt", "windows-1254", true, true, false);
			System.out.println("file " + i + " is analysed");

			// This path is relative to the working directory, unlike the analysed file's path, and
			// the reader uses the platform default charset.
			file = "dataset\\" + "s" + i + ".txt";
			BufferedReader infile = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(file))));
			System.out.println(file);

			ArrayList<STaggedWord> words2 = new ArrayList<STaggedWord>();
			// readSTaggedWord returns null at end of input, which ends the loop.
			STaggedWord stWord = STaggedWord.readSTaggedWord(infile, false);

			while (stWord != null) {
				words2.add(stWord);

				stWord = STaggedWord.readSTaggedWord(infile, false);
			}
			infile.close();

			// Alignment is by position only, so when the counts differ, index l would not name the
			// same word in both lists; the merge is skipped for this file.
			if (tl.size() != words2.size()) {
				System.out.println("noo ");
				stl.analyseFile(folder + "dataset\\" + i + ".txt",
						"windows-1254", true, true, false, "K" + i
								+ ".txt", false);

				// Report the first word where the two tokenizations diverge
				int z = 0;
				// Checks up to the shorter length and prints the first pair whose contents differ
				// ignoring case; if every shared position matches and one list is only longer,
				// nothing is printed.
				for (z = 0; z < tl.size() && z < words2.size(); z++) {
					if (!tl.get(z).getContent()
							.equalsIgnoreCase(words2.get(z).getWordStr())) {
						System.out.println(tl.get(z).getContent());
						System.out.println(words2.get(z).getWordStr());
						break;
					}
				}
			} else {
				for (int l = 0; l < words2.size(); l++) {
					found = false;
					// The first candidate whose trimmed text equals the annotated parse ignoring
					// case becomes the chosen one, and the break keeps later equal candidates from
					// overriding it.
					for (int x = 0; x < tl.get(l).getParseList().size(); x++) {
						if (tl.get(l).getParse(x).toString().trim()
								.equalsIgnoreCase(words2.get(l).getSelectedMP().mpStr)) {
							found = true;
							tl.get(l).setChoosen(x);
							break;
						}
					}
					// With no match, the annotated parse is appended and chosen by its new index;
					// for example, with 3 candidates it is chosen as index 3. Annotated
					// proper-noun parses are also collected in props.
					if (!found) {
						System.out.println(words2.get(l).getSelectedMP().mpStr);

						if (words2.get(l).getSelectedMP().mpStr
								.endsWith("+Noun+Prop+A3sg+Pnon+Nom"))
							props.add(words2.get(l).getWordStr());
						tl.get(l).getParseList()
								.add(new ParseLibrary(
										words2.get(l).getSelectedMP().mpStr,
										true));
						tl.get(l).setChoosen(tl.get(l).getParseList().size() - 1);
					}
				}

				printTXT(tl, "s" + i + ".txt");
			}

		}
		System.out.println("bitti");
	}

	/**
	 * Writes one block per token in ISO-8859-9: "<S>" before a sentence-first token, then
	 * "content:N" with N the 1-based chosen index (chosen 0 prints 1) or "none" for -1, then a
	 * "D:" or "P:" line per parse depending on isDropped, or "*** NONE ***" when there are no
	 * parses, then a blank line.
	 */
	private static void printTXT(ArrayList<TokenLibrary> tls, String filePath)
			throws Exception {
		PrintWriter writer;
		try {
			writer = new PrintWriter(new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(new File(filePath)),
							"ISO-8859-9")));
			for (int i = 0; i < tls.size(); i++) {
				TokenLibrary current = tls.get(i);
				if (current.isFirstOfSentence())
					writer.println("<S>");
				writer.println(current.getContent()
						+ ":"
						+ (current.getChoosen() == -1 ? "none" : current
								.getChoosen() + 1));
								
				if (current.parseCount() != 0)
					
					for (int j = 0; j < current.parseCount(); j++) {
						ParseLibrary p = current.getParse(j);
						
						if (p.isDropped())
							writer.println("D:     " + p);
						else
							writer.println("P:     " + p);
					}
				else
					writer.println("*** NONE ***");
				writer.println();
			}
			writer.close();
		} catch (IOException ioe) {
			// Rethrows with a message naming the file and the original stack trace, but without
			// attaching the original exception as cause.
			IOException ex = new IOException(
					"An error occured while exporting results as TXT.\n"
							+ filePath);
			ex.setStackTrace(ioe.getStackTrace());
			throw ex;
		}
	}

	/**
	 * 
	 * Compares the selected parses of the annotated files with the candidate
	 * parses of the matching analysed files and prints some of the words
	 * whose selected parse is not among the candidates.
	 * 
	 * @throws IOException
	 */
	private static void changeDataset() throws IOException {

		// Position i in this array pairs annotated file f[i] with analysed file "s"+(i+1); for
		// example, f[1]=4 is compared with s2.
		int[] f = { 1, 4, 6, 14, 15, 16, 17, 18, 19, 23 };
		String kelime = "";
		boolean found = false;
		String folder = "C:\\Users\\someuser\\Desktop\\NLP\\HW2\\done\\";
		String file = folder;
		MorphParse tmp2;

		for (int i = 0; i < f.length; i++) {
			file = folder + f[i] + ".txt";
			System.out.println(file);
			BufferedReader infile = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(file))));
			ArrayList<STaggedWord> words = new ArrayList<STaggedWord>();
			words.clear();
			STaggedWord stWord = STaggedWord.readSTaggedWord(infile, true);

			while (stWord != null) {

				words.add(stWord);
				stWord = STaggedWord.readSTaggedWord(infile, true);

			}
			infile.close();
			BufferedReader infile2 = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(folder + "s" + (i + 1)
							+ ".txt"))));
			ArrayList<STaggedWord> words2 = new ArrayList<STaggedWord>();
			words2.clear();
			stWord = STaggedWord.readSTaggedWord(infile2, false);

			while (stWord != null) {
				words2.add(stWord);

				stWord = STaggedWord.readSTaggedWord(infile2, false);
			}

			infile2.close();

			// A word-string mismatch prints a marker line and stops this file, since later
			// positions no longer align.
			for (int k = 0; k < words.size() && k < words2.size(); k++) {
				kelime = words.get(k).getSelectedMP().mpStr;
				found = false;
				tmp2 = words2.get(k).mparses;
				if (!words.get(k).getWordStr().equals(words2.get(k).getWordStr())) {
					System.out
							.println("///////////////////////////////////// "
									+ words.get(k).getWordStr());
					break;
				}
				// Walks the linked parse list through next, comparing lowercased and trimmed
				// strings.
				while (tmp2 != null) {
					if (kelime.toLowerCase().trim()
							.equals(tmp2.mpStr.toLowerCase().trim())) {
						found = true;
						break;
					}
					tmp2 = tmp2.next;
				}

				// Only unmatched words that pass this word or "Num" filter are printed.
				if (found == false
						&& (words.get(k).getWordStr().contains("kar\u015f\u0131")
								|| words.get(k).getWordStr().contains("kul") || kelime
								.contains("Num")))
					System.out.println(words.get(k).getWordStr() + " "
							+ kelime.toLowerCase());

			}
		}
	}

	public static void main(String[] args) throws Exception, FileNotFoundException {
		merge();
	}

	/**
	 * Applies fixed rewrites in order; each replace changes every occurrence, and later checks see
	 * earlier output. For example, "^DB+Noun+FutPart" first becomes
	 * "^DB+Adj+FutPart^DB+Noun+Zero", so the later "+Adj+FutPart^DB" rule finds "+Noun" already
	 * following and skips it. The Able rules also depend on order: "+Pos" is added only when
	 * "+Neg" is absent, and only then is "Able+Neg" turned into "AbleNeg+Neg". The guards test the
	 * whole string, so one occurrence already followed by Noun blocks the insertion everywhere.
	 */
	private static String convKemalSuf(String kmlSuf) {
		String tmpS = kmlSuf;
		if (tmpS.contains("^DB+Noun+FutPart"))
			tmpS = tmpS.replace("^DB+Noun+FutPart",
					"^DB+Adj+FutPart^DB+Noun+Zero");
		if (tmpS.contains("^DB+Noun+PastPart"))
			tmpS = tmpS.replace("^DB+Noun+PastPart",
					"^DB+Adj+PastPart^DB+Noun+Zero");
		if (tmpS.contains("+Verb+Pos^DB"))
			tmpS = tmpS.replace("+Verb+Pos^DB", "+Verb^DB");
		if (tmpS.contains("+Aor^DB+Adverb+While"))
			tmpS = tmpS.replace("+Aor^DB+Adverb+While",
					"+Aor+A3sg^DB+Adverb+While");
		if (tmpS.contains("+Narr^DB+Adverb+While"))
			tmpS = tmpS.replace("+Narr^DB+Adverb+While",
					"+Narr+A3sg^DB+Adverb+While");
		if (tmpS.contains("DB+Verb+Pass+Pos^DB+Verb+Able"))
			tmpS = tmpS.replace("DB+Verb+Pass+Pos^DB+Verb+Able",
					"DB+Verb+Pass^DB+Verb+Able");
		if (tmpS.contains("DB+Verb+Able") && !tmpS.contains("DB+Verb+Able+Neg"))
			tmpS = tmpS.replace("DB+Verb+Able", "DB+Verb+Able+Pos");
		if (tmpS.contains("DB+Verb+Able+Neg"))
			tmpS = tmpS.replace("DB+Verb+Able+Neg", "DB+Verb+AbleNeg+Neg");
		if (tmpS.contains("^DB+Adverb+WithoutHavingDoneSo"))
			tmpS = tmpS.replace("^DB+Adverb+WithoutHavingDoneSo",
					"^DB+Adverb+\"maksizin\"");
		if (tmpS.contains("+Adj^DB") && !tmpS.contains("+Adj^DB+Noun"))
			tmpS = tmpS.replace("+Adj^DB", "+Adj^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+AsIf^DB") && !tmpS.contains("+Adj+AsIf^DB+Noun"))
			tmpS = tmpS.replace("+Adj+AsIf^DB",
					"+Adj+AsIf^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+With^DB") && !tmpS.contains("+Adj+With^DB+Noun"))
			tmpS = tmpS.replace("+Adj+With^DB",
					"+Adj+With^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+Without^DB")
				&& !tmpS.contains("+Adj+Without^DB+Noun"))
			tmpS = tmpS.replace("+Adj+Without^DB",
					"+Adj+Without^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+PresPart^DB")
				&& !tmpS.contains("+Adj+PresPart^DB+Noun"))
			tmpS = tmpS.replace("+Adj+PresPart^DB",
					"+Adj+PresPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+PastPart^DB")
				&& !tmpS.contains("+Adj+PastPart^DB+Noun"))
			tmpS = tmpS.replace("+Adj+PastPart^DB",
					"+Adj+PastPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+FutPart^DB")
				&& !tmpS.contains("+Adj+FutPart^DB+Noun"))
			tmpS = tmpS.replace("+Adj+FutPart^DB",
					"+Adj+FutPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		if (tmpS.contains("+Adj+Rel^DB") && !tmpS.contains("+Adj+Rel^DB+Noun"))
			tmpS = tmpS.replace("+Adj+Rel^DB",
					"+Adj+Rel^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
		// substring(5) drops the five characters "+Noun", so "+Noun+A3sg" becomes
		// "+Adj^DB+Noun+Zero+A3sg".
		if (tmpS.startsWith("+Noun"))
			tmpS = "+Adj^DB+Noun+Zero" + tmpS.substring(5);

		return tmpS;
	}

	private static String convKemalMP(String kemalMP) {
		String res;
		// The search starts at index 1, so a leading '+' is never taken as the end of the root;
		// for example, "gel+Verb+Pos^DB..." keeps "gel" and converts "+Verb+Pos^DB..." to
		// "+Verb^DB...". With no later '+', the input is returned unchanged.
		int plsPos = kemalMP.indexOf('+', 1);
		if (plsPos > 0)
			res = kemalMP.substring(0, plsPos)
					+ convKemalSuf(kemalMP.substring(plsPos));
		else
			res = kemalMP;
		if (kemalMP.startsWith("kullan") || kemalMP.startsWith("bulun"))
			System.out.println(kemalMP + " \n" + res + " \n");

		return res;
	}
}
