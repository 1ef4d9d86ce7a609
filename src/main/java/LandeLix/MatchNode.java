package LandeLix;

import java.util.ArrayList;

/**
 * It holds the information about the performance of candidate rules.<br>
 * Stores the indexes of the words that are matching and the number of
 * occurrences that the correct tag is equal to the tag of current word.<br>
 */
class MatchNode {
	/**
	 * The tag it represents.
	 */
	protected String mytag;
	/**
	 * Number of instances that correct tag is mytag.
	 */
	protected int correctNumber;

	/**
	 * Indexes of the words that are matching.
	 */
	protected ArrayList<Integer> wordIndexes;

	public MatchNode(String tag) {
		this.mytag = tag;
		correctNumber = 0;
		wordIndexes = new ArrayList<Integer>();

	}

	protected boolean isProccessed = false;

	private float score;

	/**
	 * Adds one matching word and refreshes score as the share of correct matches, e.g. 3 correct
	 * of 4 gives 0.75. The list is never empty at the division, so it never divides by zero.
	 */
	protected void insertMatch(int index, boolean isCorrect) {
		if (isCorrect)
			correctNumber++;
		wordIndexes.add(index);
		score = (float) correctNumber / wordIndexes.size();
	}
}
