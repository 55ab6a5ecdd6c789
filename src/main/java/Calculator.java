/*
 * Builds one shared engine, passes it to the calculator frame and shows that frame at 50,50.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Calculator {

	public static void main(String[] args) {
		CalculatorEngine ce = new CalculatorEngine();
		CalculatorControlPanel controlPanel = new CalculatorControlPanel(ce);
		controlPanel.move(50,50);
		controlPanel.show();
		// Closing the window ends the process.
		controlPanel.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			} 
		);
	}
}
