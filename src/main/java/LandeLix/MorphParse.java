package LandeLix;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * <b>MorphParse</b> represents a morphological parse of a word<br>
 * It consists of a string and linked list of which it is an element.<br>
 * <br>
 * Every morphological parse has:<br>
 * 1. root<br>
 * 2. type (POS)<br>
 * 3. all tags<br>
 * 4. a string consisting all suffixes<br>
 * <br>
 * 
 * @see TokenLibrary
 * 
 *
 */
public class MorphParse implements Serializable {

	private static final long serialVersionUID = -1102344633590451868L;
	protected String mpStr; // The morphological parse string
	protected boolean probable;
	protected MorphParse next; // Pointer for next parse
	protected int freq;
	protected float score;
	protected boolean isEliminated;

	protected String root; // The root word
	protected String type; // Word type (eg. noun, verb, adj...)
	protected String tag; // The tag list
	protected String tagAfterRoot; // The suffix string
        protected boolean learnedEliminated = false;
        
	/**
	 * Returns the string of the morphological parse
	 * 
	 * @return The parse
	 */
	public String getMpStr() {
		return mpStr;
	}

	/**
	 * Sets the string of the morphological parse
	 * 
	 * @param mpStr
	 *            The morphological parse string to be set
	 */
	public void setMpStr(String mpStr) {
		this.mpStr = mpStr;
	}

	public boolean isProbable() {
		return probable;
	}

	public void setProbable(boolean probable) {
		this.probable = probable;
	}

	/**
	 * Returns the part of speech of the parse
	 * 
	 * @return The part of speech
	 */
	public String getPOS() {
		return type;
	}

	/**
	 * Returns the next parse in the linked list
	 * 
	 * @return The next parse
	 */
	public MorphParse getNext() {
		return next;
	}

	/**
	 * Sets the next morphological parse
	 * 
	 * @param next
	 *            The next parse to be set
	 */
	public void setNext(MorphParse next) {
		this.next = next;
	}

	public boolean isEliminated() {
		return isEliminated;
	}

	public void setEliminated(boolean isEliminated) {
		this.isEliminated = isEliminated;
	}

	/**
	 * Creates a MorphParse object
	 */
	public MorphParse(String value, boolean probable) {
		mpStr = value;
		this.probable = probable;
		next = null;
		freq = 0;
		isEliminated=false;
		if (value.contains("+")) {
			root = value.substring(0, value.indexOf("+"));
			tagAfterRoot = value.substring(value.indexOf("+") + 1);
			findTag();
		} else {
			root = "NULL";
			tagAfterRoot = "NULL";
			tag = "NULL";
			type = "NULL";
		}
	}

	/**
	 * Sets type to the POS and tag to the POS plus the following tags. For "ev+Noun+A3sg", type is
	 * "Noun" and tag is "Noun+A3sg". With a derivation, only the part after the last "^DB+" is
	 * used, and the token right after the POS is left out. For "...^DB+Noun+Inf+A3sg", tag is
	 * "Noun+A3sg".
	 */
	private void findTag() {
		String tmp;
		if (mpStr.contains("^DB")) {
			tmp = mpStr.substring(mpStr.lastIndexOf("^DB") + 4);
			StringTokenizer st = new StringTokenizer(tmp, "+");

			tag = st.nextToken(); // tag is the type (POS)
			type = tag;
			st.nextToken();
			while (st.hasMoreTokens())
				tag += "+" + st.nextToken();
			return;

		} else {
			StringTokenizer st = new StringTokenizer(tagAfterRoot, "+");
			tag = st.nextToken(); // tag is the type (POS)
			type = tag;
			while (st.hasMoreTokens())
				tag += "+" + st.nextToken();
		}
	}

}
