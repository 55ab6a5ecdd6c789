/*
 * Drives the calculator's AWT window end to end: each test starts the program, presses buttons by
 * posting ActionEvents on the system event queue, waits until they are handled and then reads the
 * display text. The helpers press, post, find and shown carry that path. The field frame holds the
 * window found after startup. After each test every frame is disposed, so the next test begins
 * with a fresh window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test starts the program through Calculator.main and presses its buttons by posting an
 * ActionEvent on the button itself, as a click does.
 */
public class CalculatorTest {
	private Frame frame;

	@Before
	public void start() {
		Calculator.main(new String[0]);
		// shown does not wait, so the window must already be showing when Calculator.main returns,
		// or frame is null.
		frame = shown("Calculator");
	}
	@After
	public void close() {
		// Disposing all frames also removes a message window left open by a test, so shown cannot
		// find a window from an earlier test.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}
	@Test
	public void startOpensTheWindow() throws Exception {
		// The window system confirms the position a moment after show.
		for (int i=0; i<40 && !frame.getLocation().equals(new Point(50,50)); i++)
			Thread.sleep(50);
		assertEquals(new Point(50,50), frame.getLocation());
		assertEquals("0", find(frame, CalculatorDisplay.class, null).getText());
		Container keypad = find(frame, CalculatorKeypad.class, null);
		// Row 0 of the keypad holds the square, root, clear and equals keys, and row 1 holds the
		// digits, operators, point and ±; labels joins each row's labels in order.
		assertEquals("\u02c6\u221aC=", labels((Container)keypad.getComponent(0)));
		assertEquals("123+456-789*0.\u00b1/", labels((Container)keypad.getComponent(1)));
	}
	@Test
	public void enterANumber() throws Exception {
		// A leading 0 is dropped, and a point with no digit after it is not shown yet; the second
		// point in ". 3" is ignored, giving 12.53.
		assertEquals("12", press("0 1 2"));
		assertEquals("12", press("."));
		assertEquals("12.5", press("5"));
		assertEquals("12.53", press(". 3"));
	}
	@Test
	public void binaryOperations() throws Exception {
		assertEquals("15.0", press("1 2 + 3 ="));
		assertEquals("3.5", press("7 / 2 ="));
		// A second operator completes the pending one, so 2 + 3 shows 5.0; then 4 = gives 5.0 * 4
		// = 20.0, and a repeated = leaves it.
		assertEquals("5.0", press("2 + 3 *"));
		assertEquals("20.0", press("4 ="));
		assertEquals("20.0", press("="));
		// The later of two operators replaces the earlier: 8 - 2 = 6.0.
		assertEquals("6.0", press("8 + - 2 ="));
		assertEquals("Infinity", press("1 / 0 ="));
		// Division by zero shows Infinity without opening the message window.
		assertNull(shown("InfoFrame"));
	}
	@Test
	public void unaryOperations() throws Exception {
		assertEquals("-5", press("5 \u00b1"));
		assertEquals("25", press("C 5 \u02c6"));
		assertEquals("2.25", press("C 1 . 5 \u02c6"));
		assertEquals("4.0", press("C 1 6 \u221a"));
		// Squaring acts on the shown 2 while + stays pending, so 3 = then computes 4 + 3 = 7.0.
		assertEquals("4", press("C 2 + \u02c6"));
		assertEquals("7.0", press("3 ="));
		assertEquals("5.5", press("C 4 \u221a 5 . 5"));
		// After a root, typed digits replace the result: 9 √ gives 3.0, then 1 replaces it, and
		// 5.5 + 1 = 6.5.
		assertEquals("6.5", press("+ 9 \u221a 1 ="));
	}
	@Test
	public void negativeRootOpensTheMessage() throws Exception {
		assertEquals("-9.0", press("9 \u00b1 \u221a"));
		Frame info = shown("InfoFrame");
		assertTrue(find(info, TextArea.class, null).getText().startsWith("Eingabefehler:"));
		post(find(info, Button.class, "OK"));
		// Waits until the OK press has been dispatched before checking that the message window is
		// hidden.
		EventQueue.invokeAndWait(() -> {});
		assertFalse(info.isShowing());
	}
	@Test
	public void clear() throws Exception {
		assertEquals("0", press("5 + C"));
		// C drops the pending +, so = with nothing pending leaves the integer text 3.
		assertEquals("3", press("3 ="));
	}
	@Test
	public void closingTheWindowEndsTheProgram() throws Exception {
		// The closing is checked in a child JVM running this class's main, so ending the program
		// cannot end the test runner.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "CalculatorTest").inheritIO().start();
		boolean ended = p.waitFor(30, TimeUnit.SECONDS);
		// Kills the child if it outlived the wait; exitValue would throw on a process that is
		// still running.
		p.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, p.exitValue());
	}
	/**
	 * Run by the closing test in a JVM of its own: closes the window as a window manager does.
	 */
	public static void main(String[] args) {
		Calculator.main(args);
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
			new WindowEvent(shown("Calculator"), WindowEvent.WINDOW_CLOSING));
	}
	@Test
	public void pointInTheSecondOperandAndAfterEquals() throws Exception {
		assertEquals("2.5", press("2 + . 5 ="));
		assertEquals("0.5", press(". 5"));
		// After equals a point starts a new number, so 0.5 + 1.5 gives 2.0.
		assertEquals("2.0", press("+ 1 . 5 ="));
	}
	@Test
	public void unaryOperationsKeepIntegerAndDoubleApart() throws Exception {
		// 50000 squared is 2500000000, which int arithmetic wraps to 2500000000 - 4294967296 =
		// -1794967296; ± on a double result keeps it a double.
		assertEquals("-1794967296", press("5 0 0 0 0 \u02c6"));
		assertEquals("-15.0", press("C 1 5 + 0 = \u00b1"));
		assertEquals("-Infinity", press("1 / 0 = \u00b1"));
	}

	private String press(String keys) throws Exception {
		for (String key : keys.split(" "))
			post(find(frame, Button.class, key));
		// The empty task is queued behind the posted clicks and runs only after them, so the
		// display is read once every click has been handled.
		EventQueue.invokeAndWait(() -> {});
		return find(frame, CalculatorDisplay.class, null).getText();
	}
	private static void post(Button b) {
		// Posting the event makes the click dispatch on the event thread, as a real click is.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
			new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}
	private static Frame shown(String title) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().equals(title))
				return f;
		return null;
	}
	/**
	 * The first component of the class inside c, and with the label if one is given.
	 */
	private static <T extends Component> T find(Container c, Class<T> type, String label) {
		for (Component child : c.getComponents()) {
			// A given label is compared through a cast to Button, so a label works only when
			// searching for Buttons.
			if (type.isInstance(child) && (label == null || label.equals(((Button)child).getLabel())))
				return type.cast(child);
			// The search is depth-first, so nested containers are searched before later siblings.
			if (child instanceof Container) {
				T found = find((Container)child, type, label);
				if (found != null)
					return found;
			}
		}
		return null;
	}
	private static String labels(Container c) {
		String s = "";
		for (Component child : c.getComponents())
			s += ((Button)child).getLabel();
		return s;
	}
}
