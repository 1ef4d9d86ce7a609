package LandeLix;

/**
 * Holds a tag name and its occurrence count.
 */
class MatchType {
	String name;
	int counter;

	/**
	 * The counter starts at zero and is raised by the code that counts occurrences.
	 */
	public MatchType(String name) {
		this.name = name;
		counter = 0;
	}
}
