/*
 * Keypad panel that turns button presses into calls on the shared engine. The constructor lays out
 * a four-key column on the right and a 4x4 grid in the centre, and labels the operator keys with
 * the operators' own characters. The action method finds the pressed button by identity and calls
 * the matching engine method, and the engine keeps all calculator state.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;

class CalculatorKeypad extends Panel {
	/**
	 * Engine that receives every key press; the display observes this same instance.
	 */
	CalculatorEngine ce;
	private Button b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, 
		bPnt, bAdd, bSub, bMul, bDiv, bSqu, bRoo, bNeg, bClc, bClr;
	CalculatorKeypad(CalculatorEngine ce) {
		this.ce = ce;
		setLayout(new BorderLayout(4,4));
		Panel rightp = new Panel();
		// GridLayout fills in add order, so the four calls below run top to bottom: square, square
		// root, clear, equals.
		rightp.setLayout(new GridLayout(4, 1, 4, 4));
		add("East", rightp);
		bSqu=initAndAddToPanel(new Button(Op.Square().asString()), Color.cyan, rightp);
		bRoo=initAndAddToPanel(new Button(Op.SquareRoot().asString()), Color.cyan, rightp);
		bClr=initAndAddToPanel(new Button("C"), Color.orange, rightp);
		bClc=initAndAddToPanel(new Button("="), Color.green, rightp);
		Panel keypad = new Panel();
		// Rows fill left to right in add order, giving 1 2 3 +, then 4 5 6 -, then 7 8 9 *, then 0
		// . negate /; reordering the calls moves the keys.
		keypad.setLayout(new GridLayout(4, 4, 4, 4));
		add("Center", keypad);
 		b1=initAndAddToPanel(new Button("1"), Color.white, keypad);
		b2=initAndAddToPanel(new Button("2"), Color.white, keypad);
		b3=initAndAddToPanel(new Button("3"), Color.white, keypad);
		bAdd=initAndAddToPanel(new Button(Op.Add().asString()), Color.cyan, keypad);
		b4=initAndAddToPanel(new Button("4"), Color.white, keypad);
		b5=initAndAddToPanel(new Button("5"), Color.white, keypad);
		b6=initAndAddToPanel(new Button("6"), Color.white, keypad);
		bSub=initAndAddToPanel(new Button(Op.Subtract().asString()), 
							Color.cyan, keypad);
		b7=initAndAddToPanel(new Button("7"), Color.white, keypad);
		b8=initAndAddToPanel(new Button("8"), Color.white, keypad);
		b9=initAndAddToPanel(new Button("9"), Color.white, keypad);
		bMul=initAndAddToPanel(new Button(Op.Multiply().asString()), 
							Color.cyan, keypad);
		b0=initAndAddToPanel(new Button("0"), Color.white, keypad);
		bPnt=initAndAddToPanel(new Button("."), Color.white, keypad);
		bNeg=initAndAddToPanel(new Button(Op.Negate().asString()), Color.cyan, keypad);
		bDiv=initAndAddToPanel(new Button(Op.Divide().asString()), Color.cyan, keypad);
	}
	public boolean action(Event evt, Object what) {
		// Buttons are matched by identity against the stored fields, so each field must hold the
		// instance that was added to a panel.
		if (evt.target == b1) 
			ce.digit("1");
		else if (evt.target == b2)
			ce.digit("2");
		else if (evt.target == b3)
			ce.digit("3");
		else if (evt.target == b4)
			ce.digit("4");
		else if (evt.target == b5)
			ce.digit("5");
		else if (evt.target == b6)
			ce.digit("6");
		else if (evt.target == b7)
			ce.digit("7");
		else if (evt.target == b8)
			ce.digit("8");
		else if (evt.target == b9)
			ce.digit("9");
		else if (evt.target == b0)
			ce.digit("0");
		else if (evt.target == bPnt)
			ce.period();
		// unary operations
		else if (evt.target == bNeg)
			ce.operation(Op.Negate());
		// binary operations
		else if (evt.target == bAdd)
			ce.operation(Op.Add());
		else if (evt.target == bSub)
			ce.operation(Op.Subtract());
		else if (evt.target == bMul)
			ce.operation(Op.Multiply());
		else if (evt.target == bDiv)
			ce.operation(Op.Divide());
		// further unary operations
		else if (evt.target == bSqu)
			ce.operation(Op.Square());
		else if (evt.target == bRoo)
			ce.operation(Op.SquareRoot());
		// special operations
		else if (evt.target == bClc)
			ce.calculate();
		else if (evt.target == bClr)
			ce.clear();
		// Returning false marks the event as not consumed, so it continues to the containers
		// above.
		return false;
	}
	/**
	 * Colours the button, adds it to the given panel and returns it, so the caller can keep it for
	 * matching in action.
	 */
	private Button initAndAddToPanel(Button button, Color color, Panel panel) {
		button.setBackground(color);
		panel.add(button);
		return button;
	}
}
