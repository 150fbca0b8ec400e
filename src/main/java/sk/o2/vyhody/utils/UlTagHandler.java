package sk.o2.vyhody.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Turns each li into a bullet line followed by a blank line.
 */
public class UlTagHandler implements Html.TagHandler {

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.equals("li") && opening) {
			output.append("\u2022 "); // bullet in front of each list item
		}
		if (tag.equals("li") && !opening) {
			output.append("\n\n");
		}
		// Removes one newline after the final item, so the list ends with a single line break. The
		// length check keeps delete away from an empty buffer.
		if (tag.equals("ul") && !opening && output.length() > 0) {
			output.delete(output.length() - 1, output.length());  // drop the last newline after the list
		}
	}
}
