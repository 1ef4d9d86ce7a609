package LandeLix;

import SupervisedTaggerLibrary.ParseLibrary;
import SupervisedTaggerLibrary.TokenLibrary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class STaggedWord implements Serializable {

	private static final long serialVersionUID = 4755566189185006267L;
	private String wordStr;
	protected String tagStr;
	public int selectedMP = 0;  // Note that since the list is laid out from 1 (not from 0)
							    //, selectedMP can take values from the set {0,1,...,n}, not {0,1,...,n-1}.
								//    Therefore selectedMP=0 will correspond to the case when no selection is made from the given morphological analyzses.
	// linked list of the morphological analyses of the word
	protected MorphParse mparses;
	// morfological tag assigned for current word
	protected String choosenMP;

	protected String choosenMPSuffix;

	protected String choosenMPTag;
	/** isCorrectTagged is set to true if the choosen tag is equal to the selected tag */
	protected boolean isCorrectTagged;
	protected int total;

	// used to handle the matches connected to the current word
	protected ArrayList<MatchNode> matches;

	protected boolean isFirstWord;

	/**
	 * @return the mparses
	 */
	public MorphParse getMorphParses() {
		return mparses;
	}

	/**
	 * @return the isLastWord
	 */
	public boolean isLastWord() {
		return isLastWord;
	}

	/**
	 * @param isLastWord
	 *            the isLastWord to set
	 */
	public void setLastWord(boolean isLastWord) {
		this.isLastWord = isLastWord;
	}

	/**
	 * @return the numberOfParses
	 */
	public int getNumberOfParses() {
		return numberOfParses;
	}

	/**
	 * @param numberofParses
	 *            the numberofParses to set
	 */
	public void setNumberOfParses(int numberofParses) {
		this.numberOfParses = numberofParses;
	}

	/**
	 * @return the wordStr
	 */
	public String getWordStr() {
		return wordStr;
	}

	/**
	 * @param wordStr
	 *            the wordStr to set
	 */
	public void setWordStr(String wordStr) {
		this.wordStr = wordStr;
	}

	/**
	 * @return the isFirstWord
	 */
	public boolean isFirstWord() {
		return isFirstWord;
	}

	/**
	 * @param isFirstWord
	 *            the isFirstWord to set
	 */
	public void setFirstWord(boolean isFirstWord) {
		this.isFirstWord = isFirstWord;
	}

	protected int from;

	protected boolean containsProp;

	private boolean isLastWord;

	protected boolean isCorrectInTagBased;

	protected boolean isCorrectInTypeBased;

	protected boolean isCorrectTagOccursMore;

	protected boolean isCorrectSuffixOccursMore;
	
	private int numberOfParses;


	public STaggedWord(TokenLibrary token) {

		MorphParse head = null;
		MorphParse last = null;
		for (ParseLibrary parse : token.getParseList()) {

			// The probable flag is the negation of the library parse's dropped state.
			MorphParse t = new MorphParse(parse.toString(), !parse.isDropped());
			if (head == null)
				head = t;
			else
				last.next = t;
			last = t;

		}
		mparses = head;
		selectedMP = 0;
		wordStr = token.getContent();
		isFirstWord = token.isFirstOfSentence();
		numberOfParses = token.parseCount();
		isLastWord = token.isLastOfSentence();

	}

	protected String finalTag;

	protected String getFinalTag(String s) {
		
		if(!s.contains("+")){ // no suffixes: the string is its own tag
			return s;
		}
		
		String tag;
		if (!s.contains("^DB")) {
			StringTokenizer st = new StringTokenizer(s.substring(s.indexOf("+") + 1), "+");
			tag = st.nextToken();
			while (st.hasMoreTokens()) {
				tag += "+" + st.nextToken();
			}
		} else {
			// Worked example: "ev+Noun+A3sg" gives "Noun+A3sg" (root dropped). With "^DB", only
			// the part after the last "^DB+" counts, and its second token is dropped:
			// "x+Noun^DB+Adj+With+Pos" gives "Adj+Pos". A "^DB" string needs at least two tokens
			// after it, or nextToken throws.
			String tmp = s.substring(s.lastIndexOf("^DB") + 4);
			StringTokenizer st = new StringTokenizer(tmp, "+");
			tag = st.nextToken();
			st.nextToken();
			while (st.hasMoreTokens()) {
				tag += "+" + st.nextToken();
			}
		}
		return tag;
	}

	public STaggedWord(String wordStr0, int selectedMP0, MorphParse mparses0) {
		choosenMP = null;
		choosenMPSuffix = null;
		choosenMPTag = null;
		wordStr = wordStr0;
		selectedMP = selectedMP0;
		mparses = mparses0;
		choosenMP = "";
		isCorrectTagged = false;
		total = 0;

		// tagStr is the selected parse minus its root, i.e. everything after the first "+".
		if (this.getSelectedMP() != null) {
			tagStr = this.getSelectedMP().mpStr.substring(
					this.getSelectedMP().mpStr.indexOf("+") + 1);
		}

		isCorrectTagOccursMore = false;
		isCorrectSuffixOccursMore = false;

		MorphParse mp = mparses;
		// Counted from the list here, whereas the token constructor copies the token's own count.
		numberOfParses = 0;
		while (mp != null) {
			numberOfParses++;
			// Both flags ask whether some other parse (text differing, ignoring case) shares the
			// selected parse's final tag or its suffix string. They stay false when nothing is
			// selected.
			if (getSelectedMP() != null) {
				if (!mp.mpStr
						.equalsIgnoreCase(getSelectedMP().mpStr)) {

					if (mp.tag.equalsIgnoreCase(getSelectedMP().tag))
						isCorrectTagOccursMore = true;

					if (mp.mpStr.substring(mp.mpStr.indexOf("+") + 1)
							.equalsIgnoreCase(tagStr))
						isCorrectSuffixOccursMore = true;
				}
			}

			mp = mp.next;
		}

	}

	protected boolean hasWordTag(String s) {
		MorphParse stmp = mparses;
		while (stmp != null) {
			if (s.trim().equalsIgnoreCase(stmp.mpStr)) {
				return true;
			}
			stmp = stmp.next;
		}
		return false;
	}

	protected boolean hasSuffixTag(String s) {
		MorphParse stmp = mparses;
		while (stmp != null) {
			if (s.trim().equalsIgnoreCase(stmp.tagAfterRoot)) {
				return true;
			}
			stmp = stmp.next;
		}
		return false;
	}

	protected boolean hasFinalTag(String s) {
		MorphParse stmp = mparses;
		while (stmp != null) {
			if (s.trim().equalsIgnoreCase(stmp.tag)) {
				return true;
			}
			stmp = stmp.next;
		}
		return false;
	}

	protected void eliminate(int index) {
		MorphParse t = mparses;
		int counter = 0;
		while (t != null && counter != index) {
		}

	}

	/**
	 * get the morphological parse choosen for the current word
	 * 
	 * @return - MorphParse object - it's null if no selection
	 */
	public MorphParse getChoosenMP() {
		// choosenMP is "" until setMyTag runs, so this normally returns null before then.
		MorphParse mp = mparses;
		while (mp != null) {
			if (mp.mpStr.equalsIgnoreCase(choosenMP))
				return mp;
			mp = mp.next;
		}
		return null;
	}

	public int getChoosenIndex(String s) {
		// Positions are 1-based like selectedMP. -1 means no parse matched after trimming,
		// ignoring case.
		int counter = 1;
		MorphParse mp = this.mparses;
		while (mp != null) {
			if (s.trim().equalsIgnoreCase(mp.mpStr.trim()))
				return counter;
			counter++;
			mp = mp.next;
		}
		return -1;
	}

	/**
	 * adds the parse to the end of the parses list.
	 * 
	 * @param mp
	 *            the parse to add
	 */
	protected void insert(MorphParse mp) {
		// Nothing is added to an empty list. mp.next is reset, so any chain hanging off mp is cut.
		MorphParse t = mparses;
		while (t != null) {
			if (t.next == null) {
				t.next = mp;
				mp.next = null;
				break;
			}
			t = t.next;
		}
	}

	/**
	 * set the selected morphological parse of the current word
	 * 
	 * @param s
	 *            - the morphological parse string
	 */

	protected void setMyTag(String s, boolean evaliate) {
		choosenMP = s;
		choosenMPSuffix = s.substring(s.indexOf("+") + 1);
		choosenMPTag = getFinalTag(s);
		
		if (!evaliate)
			return;

		// Evaluation needs a selection (selectedMP > 0); getSelectedMP() returns null otherwise.
		if (choosenMPTag.trim().equalsIgnoreCase(
				getSelectedMP().tag.trim()))
			isCorrectInTagBased = true;
		else
			isCorrectInTagBased = false;

		// Type match is a prefix test only, so the type must start the final tag.
		if (choosenMPTag.startsWith(getSelectedMP().type))
			isCorrectInTypeBased = true;
		else
			isCorrectInTypeBased = false;
		
		

		// Exact match first. Otherwise the roots must agree, and "root+Noun" and
		// "root+Adj^DB+Noun+Zero" are then treated as the same analysis, in either direction.
		if (s.trim().equalsIgnoreCase(getSelectedMP().mpStr.trim()))
			isCorrectTagged = true;
		else {
			// The selected parse must contain "+" here, or substring(0, -1) throws.
			String root = getSelectedMP().mpStr.trim().substring(0,
					getSelectedMP().mpStr.trim().indexOf("+"));
			String roots;

			if (s.contains("+"))
				roots = s.trim().substring(0, s.trim().indexOf("+"));
			else
				roots = root;

			if (!roots.equalsIgnoreCase(root))
				isCorrectTagged = false;

			else if (s.contains(root + "+Adj^DB+Noun+Zero")) {
				String replaced = s.trim().replace(
						root + "+Adj^DB+Noun+Zero", root + "+Noun");

				if (replaced.equalsIgnoreCase(getSelectedMP().mpStr.trim()))
					isCorrectTagged = true;
				else
					isCorrectTagged = false;

			} else if (s.contains(root + "+Noun")) {

				String replaced = s.trim().replace(root + "+Noun",
						root + "+Adj^DB+Noun+Zero");
				if (replaced.equalsIgnoreCase(getSelectedMP().mpStr.trim()))
					isCorrectTagged = true;
				else
					isCorrectTagged = false;
			}

			else
				isCorrectTagged = false;

		}

	}

	public static STaggedWord readSTaggedWord(BufferedReader infile,
			boolean OneSpaceMore) throws IOException {
		String aline;
		int selectedMP;
		MorphParse mparses = null;
		MorphParse lastmp = null;
		String wordStr;
		boolean containsProp;
		boolean probable;
		boolean isFirst = false;
		String mpStr;
		STaggedWord w;

		aline = infile.readLine(); // first line is the word and it's selected
									// interpretation number.
		/*
		 * This part assumes that not only each word is in a separate line, but
		 * also that each sentence is in a separate paragraph, thus there is an
		 * empty lineend separating each sentence or <S> marks the start of
		 * another paragraph.
		 */
		if (aline == null)
			return null;
		if (aline.contains("<S>")) {
			aline = infile.readLine();
			isFirst = true;
		
			
			// OneSpaceMore skips one extra line after the "<S>" marker.
			if (OneSpaceMore)
				aline = infile.readLine();
		}

		
		// Only a single blank line is skipped between words or sentences.
		if (aline != null && aline.equals(""))
			aline = infile.readLine();

		if (aline == null)
			return null;

		int pos = aline.lastIndexOf(':');
		if (pos < 0)
			throw new IOException("NO : in the line -" + aline);
		wordStr = aline.substring(0, pos);
		String selectedStr = aline.substring(pos + 1).trim();

		// "none" maps to 0, the "no selection" value of selectedMP.
		if (selectedStr.equals("none")) // there may be no selected analyzes too
			selectedMP = 0;
		else
			selectedMP = Integer.parseInt(selectedStr);
		aline = infile.readLine(); // all other lines are morphological parse
									// representations, one for each line.
		containsProp = false;

		// A parse block ends at a blank line, at "<S>" or at end of input. The ending line is
		// consumed.
		while (aline != null && !aline.equals("") && !aline.equals("<S>")) {
			StringTokenizer st;

			
			// A leading 'P' marks the parse as probable. The first token is that marker and is
			// dropped, and the remaining tokens are joined with single spaces.
			probable = aline.charAt(0) == 'P';
			st = new StringTokenizer(aline);
			st.nextToken();
			mpStr = st.nextToken().trim();
			while (st.hasMoreTokens())
				mpStr += " " + st.nextToken().trim();
			

			MorphParse mp = new MorphParse(mpStr, probable);
			// containsProp is true when any parse contains "Prop+".
			if (mp.mpStr.contains("Prop+"))
				containsProp = true;
			if (mparses == null)
				mparses = mp;
			else
				lastmp.next = mp;
			lastmp = mp;
			aline = infile.readLine();
		}

		w = new STaggedWord(wordStr, selectedMP, mparses);
		w.containsProp = containsProp;
		w.isFirstWord = isFirst;

		return w;
	}

	public int getIndex(STaggedWord w, String parse) {
		int counter = 1;
		MorphParse mp = getMorphParses();
		while (mp != null) {
			if (mp.getMpStr().trim().equalsIgnoreCase(parse.trim()))
				return counter;
			counter++;
			mp = mp.getNext();
		}
		return -1;
	}

	protected void print(PrintWriter outfile) {
		MorphParse p;
		// Output: word, tab, selected index, then one line per parse with its probable flag, and a
		// blank line ending the word.
		outfile.println(wordStr + " \t" + selectedMP);
		p = mparses;
		while (p != null) {
			outfile.println(p.mpStr + " \t" + p.probable);
			p = p.next;
		}
		outfile.println();
	}

	public MorphParse getMP(String mpStr) {
		MorphParse mp = mparses;
		while (mp != null) {
			if (mpStr.trim().equalsIgnoreCase(mp.mpStr.trim())) {
				return mp;
			}
			mp = mp.next;
		}
		return null;

	}

	/**
	 * return the selected Morphological Parse among the list of MPs.
	 * 
	 * @return - MorphParse object - it is null if there is no selection. (i.e.,
	 *         selectedMP=0)
	 */

	protected MorphParse getSelectedMP() {

		if (selectedMP == 0) {

			return null;
		}
		// Walks to the 1-based position; selectedMP must not exceed the list length.
		int n = selectedMP;
		MorphParse mp = mparses;
		while (n > 1) {
			mp = mp.next;
			n--;
		}

		return mp;

	}

}
