/*
 * Stand-in for the outside SupervisedTaggerLibrary package: one token of an analysed text with its
 * candidate parses. Only the members the project calls.
 */
package SupervisedTaggerLibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class TokenLibrary implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private ArrayList<ParseLibrary> parseList;
	private int choosen = -1; // 0-based, -1 for none
	private boolean firstOfSentence;
	private boolean lastOfSentence;

	TokenLibrary(String content, ArrayList<ParseLibrary> parseList, boolean firstOfSentence,
			boolean lastOfSentence) {
		this.content = content;
		this.parseList = parseList;
		this.firstOfSentence = firstOfSentence;
		this.lastOfSentence = lastOfSentence;
	}

	public String getContent() {
		return content;
	}

	public ArrayList<ParseLibrary> getParseList() {
		return parseList;
	}

	public ParseLibrary getParse(int index) {
		return parseList.get(index);
	}

	public int parseCount() {
		return parseList.size();
	}

	public int getChoosen() {
		return choosen;
	}

	public void setChoosen(int choosen) {
		this.choosen = choosen;
	}

	public boolean isFirstOfSentence() {
		return firstOfSentence;
	}

	public boolean isLastOfSentence() {
		return lastOfSentence;
	}
}
