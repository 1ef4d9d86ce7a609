/*
 * Plain stand-in for the outside SupervisedTagger manual-tagging tool, not rebuilt: a token of the
 * tagger's state, holding the analysed token and the index of its chosen parse.
 */
package SupervisedTagger;

import SupervisedTaggerLibrary.TokenLibrary;

import java.io.Serializable;

public class Token implements Serializable {

	private static final long serialVersionUID = 1L;
	private TokenLibrary token;
	private int choosen = -1;

	public Token(TokenLibrary token) {
		this.token = token;
	}

	public void setChoosen(int choosen) {
		this.choosen = choosen;
	}
}
