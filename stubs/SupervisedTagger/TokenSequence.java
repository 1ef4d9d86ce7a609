/*
 * Plain stand-in for the outside SupervisedTagger manual-tagging tool, not rebuilt: the tokens of
 * the tagger's state, in text order.
 */
package SupervisedTagger;

import java.io.Serializable;
import java.util.ArrayList;

public class TokenSequence implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<Token> tokens = new ArrayList<Token>();

	public void add(Token token) {
		tokens.add(token);
	}
}
