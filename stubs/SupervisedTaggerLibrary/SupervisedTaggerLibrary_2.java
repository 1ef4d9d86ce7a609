/*
 * Stand-in for the outside SupervisedTaggerLibrary analyser. It splits a text into tokens and
 * sentences and hands each token to the Maven Central package MorphologicalAnalysis
 * (FsmMorphologicalAnalyzer.robustMorphologicalAnalysis), whose parses it writes in the layout the
 * project reads: root+Tag+Tag^DB+Tag, each tag with its first letter capital.
 * Of the boolean arguments only "collocation" is used; the others are accepted and unused.
 */
package SupervisedTaggerLibrary;

import MorphologicalAnalysis.FsmMorphologicalAnalyzer;
import MorphologicalAnalysis.FsmParseList;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;

public class SupervisedTaggerLibrary_2 {

	// Loading the dictionary takes seconds, so every instance shares one analyser.
	private static FsmMorphologicalAnalyzer analyzer;

	public SupervisedTaggerLibrary_2() {
		if (analyzer == null)
			analyzer = new FsmMorphologicalAnalyzer();
	}

	/**
	 * Tokens: a word may hold inner apostrophes (Türkiye'nin), a number an inner '.' or ','
	 * (2.5); every other non-space character is a token of its own. A sentence ends after a '.',
	 * '!' or '?' token. With collocation on, a token written with an apostrophe keeps only its
	 * first Prop parse undropped.
	 */
	public ArrayList<TokenLibrary> analyseString(String text, boolean unused,
			boolean collocation, boolean unused2) {
		ArrayList<String> contents = new ArrayList<String>();
		int i = 0;
		while (i < text.length()) {
			if (Character.isWhitespace(text.charAt(i))) {
				i++;
				continue;
			}
			int end = i + 1;
			if (Character.isLetterOrDigit(text.charAt(i)))
				while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end))
						|| isInner(text, end)))
					end++;
			contents.add(text.substring(i, end));
			i = end;
		}

		ArrayList<TokenLibrary> tokens = new ArrayList<TokenLibrary>();
		boolean first = true;
		for (int k = 0; k < contents.size(); k++) {
			String content = contents.get(k);
			boolean last = k == contents.size() - 1 || content.matches("[.!?]");
			tokens.add(new TokenLibrary(content, parses(content, collocation), first, last));
			first = last;
		}
		return tokens;
	}

	public ArrayList<TokenLibrary> analyseFile(String path, String encoding, boolean unused,
			boolean collocation, boolean unused2) {
		String text;
		try {
			text = new String(Files.readAllBytes(Paths.get(path)), encoding);
		} catch (IOException e) {
			System.err.println("Cannot read " + path + " : " + e);
			return null;
		}
		return analyseString(text, unused, collocation, unused2);
	}

	/**
	 * The same, and also writes the tokens to outputFile in the block layout that
	 * STaggedWord.readSTaggedWord reads, with no parse chosen.
	 */
	public ArrayList<TokenLibrary> analyseFile(String path, String encoding, boolean unused,
			boolean collocation, boolean unused2, String outputFile, boolean unused3)
			throws IOException {
		ArrayList<TokenLibrary> tokens = analyseFile(path, encoding, unused, collocation, unused2);
		if (tokens == null)
			return null;
		PrintWriter writer = new PrintWriter(outputFile);
		for (TokenLibrary token : tokens) {
			if (token.isFirstOfSentence())
				writer.println("<S>");
			writer.println(token.getContent() + ":none");
			for (ParseLibrary parse : token.getParseList())
				writer.println((parse.isDropped() ? "D:     " : "P:     ") + parse);
			writer.println();
		}
		writer.close();
		return tokens;
	}

	private static boolean isInner(String text, int at) {
		if (at + 1 >= text.length())
			return false;
		char c = text.charAt(at), before = text.charAt(at - 1), after = text.charAt(at + 1);
		if (c == '\'')
			return Character.isLetterOrDigit(before) && Character.isLetter(after);
		return (c == '.' || c == ',') && Character.isDigit(before) && Character.isDigit(after);
	}

	private static ArrayList<ParseLibrary> parses(String content, boolean collocation) {
		FsmParseList list = analyzer.robustMorphologicalAnalysis(content);
		ArrayList<ParseLibrary> parses = new ArrayList<ParseLibrary>();
		int kept = -1;
		for (int i = 0; i < list.size(); i++) {
			String parse = layout(list.getFsmParse(i).toString());
			if (kept == -1 && parse.contains("+Prop"))
				kept = i;
			parses.add(new ParseLibrary(parse, true));
		}
		if (collocation && content.contains("'") && kept != -1)
			for (int i = 0; i < parses.size(); i++)
				parses.get(i).setDropped(i != kept);
		return parses;
	}

	/**
	 * ev+NOUN+A3PL+PNON+LOC becomes ev+Noun+A3pl+Pnon+Loc. The root, up to the first '+' after
	 * its first character, is kept as it is.
	 */
	private static String layout(String parse) {
		int plus = parse.indexOf('+', 1);
		if (plus < 0)
			return parse;
		StringBuilder result = new StringBuilder(parse.substring(0, plus));
		for (String tag : parse.substring(plus + 1).split("\\+")) {
			result.append('+');
			if (!tag.isEmpty())
				result.append(tag.substring(0, 1).toUpperCase(Locale.ROOT))
						.append(tag.substring(1).toLowerCase(Locale.ROOT).replace("^db", "^DB"));
		}
		return result.toString();
	}
}
