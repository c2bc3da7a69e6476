/*
 * Exercises FileText lookup, replace and delete on text supplied with setText rather than read
 * from the named file.
 */
package commonFiles;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The name==EQUAL==value lines of the settings, favourites and history files. */
public class FileTextTest {

	private static FileText text(String s) {
		FileText text = new FileText("no such file.shf");
		text.setText(new StringBuffer(s));
		return text;
	}

	@Test
	public void aNameInsideAnotherEntryIsNotTaken() throws Exception {
		// The wanted name is a prefix of the first entry's name; only the second, exact entry may
		// match.
		FileText history = text("\nD:/m/a.mp3.mp3==EQUAL==5\nD:/m/a.mp3==EQUAL==2");
		assertEquals("2", history.getParam("D:/m/a.mp3"));
		history.setParam("D:/m/a.mp3", "3");
		assertEquals("\nD:/m/a.mp3.mp3==EQUAL==5\nD:/m/a.mp3==EQUAL==3", history.getText().toString());
		history.deleteParam("D:/m/a.mp3");
		// Deleting removes the entry's line but keeps the newline before it.
		assertEquals("\nD:/m/a.mp3.mp3==EQUAL==5\n", history.getText().toString());
	}

	@Test
	public void aLastEntryWithAnEmptyValueIsFound() throws Exception {
		// The last line has no trailing newline and an empty value, yet lookup finds it and set
		// fills it.
		FileText params = text("tNowPath==EQUAL==D:/music\ntKeyWord==EQUAL==");
		assertEquals("", params.getParam("tKeyWord"));
		params.setParam("tKeyWord", "rock");
		assertEquals("tNowPath==EQUAL==D:/music\ntKeyWord==EQUAL==rock", params.getText().toString());
	}
}
