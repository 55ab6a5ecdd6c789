/*
 * Label that observes the engine: each notification shows the value passed, which is the engine's
 * top-of-stack number, and the label starts at 0 as the engine does.
 */
import java.awt.Color;
import java.awt.Label;
import java.util.Observable;
import java.util.Observer;

class CalculatorDisplay extends Label implements Observer {
	CalculatorDisplay(CalculatorEngine ce) {
		super("0", Label.RIGHT);
		setBackground(Color.white);
		setForeground(Color.black);
		ce.addObserver(this);
	}
	public void update(Observable obs, Object arg) {
			setText(arg.toString());
	}
}
