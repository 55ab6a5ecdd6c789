/*
 * Fixed-size frame that places a display above the keypad, both given the same engine, with blank
 * labels as side margins.
 */
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;

class CalculatorControlPanel extends Frame {
	CalculatorControlPanel(CalculatorEngine ce) {
		setResizable(false);
		setTitle("Calculator");
		setFont(new Font("Helvetica", Font.BOLD, 14));
		setLayout(new BorderLayout(4,4));
		add("North", new CalculatorDisplay(ce));
		add("West", new Label(""));
		add("East", new Label(""));
		add("Center", new CalculatorKeypad(ce));
		pack();
	}
	/**
	 * A destroy event disposes the frame and still goes on to the default handling.
	 */
	public boolean handleEvent(Event ev) {
		if ( ev.id == Event.WINDOW_DESTROY ) 
			this.dispose();
		return super.handleEvent(ev);
	}
}
