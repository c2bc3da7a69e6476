package commonFiles;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import org.junit.Test;

import testSupport.GuiTestBase;

/** The folder scan behind the transfer and the free-space run. */
public class FolderTest extends GuiTestBase {

	@Test
	public void countsEveryNestedFolderOnce() throws Exception {
		file("D:/m/a/b/c/x.mp3", 100);
		assertEquals(3, new Folder("D:/m", Set.of(".mp3")).getAllFolderCount());
	}
}
