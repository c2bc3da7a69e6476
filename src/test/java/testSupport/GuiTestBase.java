package testSupport;

import static org.junit.Assert.fail;

import commonAction.ActionThread;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the GUI tests: they run in the scratch working directory (target/work), where each test
 * lays out its own drive folders (D:, E: ...) and settings files, and use the real windows.
 */
public abstract class GuiTestBase {

	@Before
	public void cleanWorkDir() throws IOException {
		File[] files = new File(".").listFiles();
		for (File f : files) {
			if (f.getName().endsWith(".shf") || f.getName().matches("[A-Z]:")) {
				delete(f);
			}
		}
	}

	@After
	public void disposeFrames() {
		waitIdle();
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	private static void delete(File f) throws IOException {
		try (var walk = Files.walk(f.toPath())) {
			walk.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		}
	}

	/** Makes a (sparse) file of the given size, with its folders. */
	public static File file(String path, long size) throws IOException {
		File f = new File(path);
		f.getParentFile().mkdirs();
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			raf.setLength(size);
		}
		return f;
	}

	/** Names in a folder, sorted. */
	public static String[] names(String folder) {
		String[] list = new File(folder).list();
		if (list == null) {
			return new String[0];
		}
		Arrays.sort(list);
		return list;
	}

	/** The showing window of that type. */
	public static <T extends Frame> T frame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isShowing()) {
				return type.cast(f);
			}
		}
		fail("no window " + type.getSimpleName());
		return null;
	}

	/** The first component of that type that passes the test, in the tree. */
	public static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static JButton button(Container c, String text) {
		JButton b = find(c, JButton.class, x -> x.getText().equals(text));
		if (b == null) {
			fail("no button " + text);
		}
		return b;
	}

	/** The button whose listener is of that type (for the buttons without text). */
	public static JButton button(Container c, Class<? extends ActionListener> action) {
		JButton b = find(c, JButton.class, x -> Arrays.stream(x.getActionListeners()).anyMatch(action::isInstance));
		if (b == null) {
			fail("no button for " + action.getSimpleName());
		}
		return b;
	}

	public static void click(AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(() -> b.doClick(0));
	}

	public static int row(JTable table, String name) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(name)) {
				return i;
			}
		}
		fail("no row " + name);
		return -1;
	}

	/** Selects the row and double-clicks it. */
	public static void doubleClick(JTable table, int row) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			table.setRowSelectionInterval(row, row);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5,
					row * table.getRowHeight() + 5, 2, false));
		});
	}

	/** Waits until no worker thread of the program runs. */
	public static void waitIdle() {
		waitFor("worker threads to end", () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t instanceof ActionThread && t.isAlive()));
	}

	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
