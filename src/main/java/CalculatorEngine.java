import java.util.Observable;
import java.util.Stack;

/**
 * States: 0, 1, 2 first operand (integer, point pressed, fraction digits), 3 operator just
 * pressed, 4, 5, 6 the same for the second operand, 7 after equals or a unary operation on the
 * first operand, 8 after a unary operation on the second.
 */
class CalculatorEngine extends Observable {
	private int state;
	private Stack ops;
	private Op op;
	CalculatorEngine() {
		clear();
	}
	Stack ops() {
		return ops;
	}
	void ops(Stack s) {
		ops=s;
	}
	Op op() {
		return op;
	}
	void op(Op o) {
		op=o;
	}
	/**
	 * Without setChanged, Observable skips the notification.
	 */
	public void notifyObservers() {
		setChanged();
		notifyObservers(ops().peek());
	}
	synchronized void digit(String s) {
		String push = new String();
		String pop = new String();
		// A digit after a unary result replaces it.
		if ( state==8 ) {
			ops().pop();
			state=3;
		}
		// The first digit after an operator starts the second operand above the first.
		if ( state==3 ) {
			ops().push("0");
			state=4;
		}
		if ( state==7 ) {
			clear();
		}
		// nachdem wir die letzte Zahl vom Stack geholt haben,
		// fügen wir die neue Ziffer an
		pop =(String)ops().pop();
		// The pending point is written only with its first fraction digit.
		if ( state==1 || state==5 ) {
			push = pop + "." + s;
			if ( state==1 )
				state=2;
			else if ( state==5 )
				state=6;
		}
		else {
			// es sei denn, es ist eine führende Null
			if ( "0".equals(pop) )
				push=s;
			else
				push = pop + s;
		}
		// dann speichern wir die geänderte Zahl
		ops.push(push);
		notifyObservers();
	}
	synchronized void period() {
		// A point in states 1, 2, 5 or 6 is ignored, so a number keeps at most one point.
		if ( state==8 ) {
			ops().pop();
			state=3;
		}
		if ( state==0 ) state=1;
		else if ( state==3 ) { 
			ops().push("0");
			state=5;
		}
		else if ( state==4 ) state=5;
		else if ( state==7 ) {
			clear();
			state=1;
		}
	}
	synchronized void operation(Op op) {
		if ( op.isBinaryOp() ) {
			binaryOperation(op);
			state=3;
		}
		else {
			unaryOperation(op);
			// The result is not typed on: the next digit or point starts a new number.
			if ( state<3 ) state=7;
			else if ( state>3 && state<7 ) state=8;
		}
		notifyObservers();
	}
	void binaryOperation(Op op) {
		// The pending operator is applied only once a second operand exists, so pressing another
		// operator just replaces it.
		if ( state==4 || state==5 || state==6 || state==8 ) {
			Double D2 = new Double(((String)ops().pop()));
			Double D1 = new Double(((String)ops().pop()));
			ops().push(((op().perform(D1, D2)).toString()));
		}
		op(op);
	}
	void unaryOperation(Op op) {
		// A value with a point, Infinity, NaN or one beyond the Integer range is handled as Double,
		// otherwise as Integer.
		if ( isDouble((String)ops().peek()) ) {
			Double D1 = new Double((String)ops().pop());
			ops().push((op.perform(D1)).toString());
		}
		else {
			if ( op.isSquareRoot() ) {
				Double D1 = new Double((String)ops().pop());
				ops().push((op.perform(D1)).toString());
			}
			else {
				Integer I1 = new Integer((String)ops().pop());
				ops().push((op.perform(I1)).toString());
			}
		}
	}
	synchronized void clear() {
		ops(new Stack());
		ops().push("0");
		op(null);
		state=0;
		notifyObservers();
	}
	synchronized void calculate() {
		// Leaves no pending operator, so a repeated = changes nothing.
		binaryOperation(null);
		state=7;
		notifyObservers();
	}
	boolean isDouble(String s) {
		boolean isDouble = false;
		for (int i=0; i<s.length(); i++) {
			if ( s.charAt(i)=='.' ) {
				isDouble=true;
				break;
			}
		}
		try {
			new Integer(s);
		}
		catch (NumberFormatException e) {
			isDouble=true;
		}
		if (isDouble == true) {
			return true;
		}
		else {
			return false;
		}

	}
}
