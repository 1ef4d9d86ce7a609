/*
 * Plain stand-in for the outside SupervisedTagger manual-tagging tool, not rebuilt: its saved
 * state, the .anlys analysis file, written with Java serialization.
 */
package SupervisedTagger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TaggerState implements Serializable {

	private static final long serialVersionUID = 1L;
	private String originalText;
	private String text;
	private TokenSequence tokens;

	public TaggerState(String originalText, String text, TokenSequence tokens) {
		this.originalText = originalText;
		this.text = text;
		this.tokens = tokens;
	}

	public void saveToFile(String path) throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
		out.writeObject(this);
		out.close();
	}
}
