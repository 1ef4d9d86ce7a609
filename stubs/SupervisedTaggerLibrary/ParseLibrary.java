/*
 * Stand-in for the outside SupervisedTaggerLibrary package: one candidate parse of a token, in the
 * layout root+Tag+Tag^DB+Tag. Only the members the project calls.
 */
package SupervisedTaggerLibrary;

import java.io.Serializable;

public class ParseLibrary implements Serializable {

	private static final long serialVersionUID = 1L;
	private String parse;
	private boolean dropped;

	/**
	 * A parse made with probable false starts dropped.
	 */
	public ParseLibrary(String parse, boolean probable) {
		this.parse = parse;
		this.dropped = !probable;
	}

	public boolean isDropped() {
		return dropped;
	}

	public void setDropped(boolean dropped) {
		this.dropped = dropped;
	}

	@Override
	public String toString() {
		return parse;
	}
}
