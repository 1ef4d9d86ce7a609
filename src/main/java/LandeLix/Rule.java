package LandeLix;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * This class represent a rule. Rule has a pre or for tags and an assigned tag.
 * rule is represented as a list of tags.
 * 
 *
 */
class Rule implements Serializable {

	private static final long serialVersionUID = 3629022127744282220L;

	/**
	 * The tag it represent
	 */
	protected String target;
	/**
	 * List of "pre" condition tags of the rule
	 */
	protected String[] pres;

	/**
	 * List of "for" condition tags of the rule
	 */
	protected String[] fors;

	/**
	 * Whether the rule is word based, suffix based or tag based.
	 */
	protected int wordOrSuffixOrTagBased;

	/**
	 * The tag assigned when the conditions of the rule are satisfied.
	 */
	protected String correctTag;

	/**
	 * Frequency of the rule.
	 */
	protected int fre;

	/**
	 * A score is determined by number of correct instances and instances.
	 */
	protected float score;

	protected int size;

	/**
	 * Initializes a rule by the given candidate rule properties
	 * 
	 * @param myTag
	 *            target tag
	 * @param wordOrSuffixOrTagBased
	 *            word based, suffix based or tag based
	 * @param correct
	 *            The tag that class will be assigned if all conditions are
	 *            satisfied.
	 */
	public Rule(String myTag, int wordOrSuffixOrTagBased, String correct) {
		fre = 1;
		target = myTag;
		this.wordOrSuffixOrTagBased = wordOrSuffixOrTagBased;
		correctTag = correct;
	}

	/**
	 * Parses the line layout written by print: "W : target : T : pre|fors : tag tag ... : correct
	 * = X". StringTokenizer drops empty fields, so a tag containing ':' shifts every later field.
	 */
	public Rule(String rule) {
		StringTokenizer st = new StringTokenizer(rule, ":");
		wordOrSuffixOrTagBased = Integer.parseInt(st.nextToken().trim()); // word or suffix or tag
		st.nextToken(); // "target"
		target = st.nextToken().trim();
		String direction = st.nextToken(); // "pre" or "for"
		String tags = st.nextToken().trim();
		// substring(11) removes the 11 characters of " correct = ".
		correctTag = st.nextToken().substring(11).trim(); // " correct = "

		StringTokenizer st2 = new StringTokenizer(tags, " ");
		// Only one of pres and fors is filled. The others stay null, which the printing and
		// comparing methods rely on.
		if (direction.contains("pre")) {
			pres = new String[st2.countTokens()];
			int counter = 0;
			while (st2.hasMoreTokens()) {
				pres[counter] = st2.nextToken().trim();
				counter++;
			}
		} else {
			fors = new String[st2.countTokens()];
			int counter = 0;
			while (st2.hasMoreTokens()) {
				fors[counter] = st2.nextToken().trim();
				counter++;
			}
		}
	}

	/**
	 *  Compares the rules except their correct tag.
	 *  It is useful for merging the rule which differs by only for correct.
	 *  
	 * @param r The rule that iterated rule will be compared.
	 * @return Returns true if only difference between the rules is their correct tags.
	 * False otherwise.
	 */
	protected boolean equalsExceptCorrectTag(Rule r) {
		// Compares only the tag lists and the target, case-insensitively. wordOrSuffixOrTagBased
		// and fre are ignored.
		if (r.toStringExceptCorrect().equalsIgnoreCase(toStringExceptCorrect()))
			return true;
		else
			return false;
	}
	
	/**
	 * Turns the rule into the string, which consists of all properties of it.
	 * 
	 * 
	 */
	@Override
	public String toString() {
		String s = "";
		if ((pres != null) && (fors == null)) {
			s = "pre : ";
			for (int i = 0; i < pres.length; i++)
				s += pres[i] + " ";
			s += " : target " + target + " : correct = " + correctTag;
			return s;
		}
		if ((fors != null) && (pres == null)) {
			s = "target : " + target + " : " + "fors : ";
			for (int i = 0; i < fors.length; i++)
				s += fors[i] + " ";
			s += " : correct = " + correctTag;
			return s;
		}

		// A rule with both or neither of pres and fors set turns into an empty string.
		return s;

	}
	
	/**
	 * Turns the rule into the string, which consists of all properties of it
	 * without correct tag of the rule.
	 * 
	 * @return The turned string.
	 */
	protected String toStringExceptCorrect() {
		String s = "";
		if ((pres != null) && (fors == null)) {
			s = "pre : ";
			for (int i = 0; i < pres.length; i++)
				s += pres[i] + " ";
			s += " : target " + target;
			return s;
		}
		if ((fors != null) && (pres == null)) {
			s = "target : " + target + " : " + "fors : ";
			for (int i = 0; i < fors.length; i++)
				s += fors[i] + " ";

			return s;
		}

		return s;

	}

	/**
	 * Checks if all tags, target, direction and correct tag are same.
	 * 
	 * @param r
	 *            Check if the member r and iterated rule is same.
	 * @return Same->true non-same->false
	 */
	protected boolean equals(Rule r) {
		if (!target.equalsIgnoreCase(r.target))
			return false;
		if (!correctTag.equalsIgnoreCase(r.correctTag))
			return false;

		if ((pres != null) && (r.pres == null))
			return false;
		if ((pres == null) && (r.pres != null))
			return false;
		if ((pres != null) && (r.pres != null)) {
			if (pres.length != r.pres.length)
				return false;
			for (int i = 0; i < pres.length; i++) {
				if (!pres[i].equalsIgnoreCase(r.pres[i]))
					return false;
			}
			return true;
		}

		if ((fors != null) && (r.fors == null))
			return false;
		if ((fors == null) && (r.fors != null))
			return false;
		if ((fors != null) && (r.fors != null)) {
			if (fors.length != r.fors.length)
				return false;
			for (int i = 0; i < fors.length; i++) {
				if (!fors[i].equalsIgnoreCase(r.fors[i]))
					return false;
			}
			return true;
		}
		return true;
	}


	/**
	 * Writes the rule as a line into the file through the given print writer.
	 * 
	 * @param outfile The print writer
	 */
	protected void print(PrintWriter outfile) {
		String s;
		if ((pres != null) && (fors == null)) {
			s = wordOrSuffixOrTagBased + " : ";
			s += "target : ";
			s += target + " : pre : ";
			for (int i = 0; i < pres.length; i++)
				s += pres[i] + " ";
			outfile.println(s + " : " + "correct = " + correctTag);
			return;
		}
		if ((fors != null) && (pres == null)) {
			s = wordOrSuffixOrTagBased + " : ";
			s += "target : " + target + " : ";
			s += "fors : ";
			for (int i = 0; i < fors.length; i++)
				s += fors[i] + " ";
			outfile.println(s + " : " + "correct = " + correctTag);
			return;
		}
	}
}
