import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Calculator {

	public static void main(String[] args) {
		CalculatorEngine ce = new CalculatorEngine();
		CalculatorControlPanel fotco = new CalculatorControlPanel(ce);
		fotco.move(50,50);
		fotco.show();
		// Closing the window ends the whole program through System.exit, not only this frame.
		fotco.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			} 
		);
	}
}
