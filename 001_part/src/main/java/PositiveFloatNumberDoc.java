import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of an item's weight field: it takes an insertion only when the text stays a
 * positive decimal number, digits with at most one point.
 */
public class PositiveFloatNumberDoc extends PlainDocument {

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		String text = getText(0, getLength());
		if((text.substring(0, offs) + str + text.substring(offs)).matches("\\d*\\.?\\d*")) {
			super.insertString(offs, str, a);
		}//end_if
	}//end insertString(int, String, AttributeSet)

//end class PositiveFloatNumberDoc
}
