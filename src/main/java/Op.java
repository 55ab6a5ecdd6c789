/**
 * Operator value: each factory method stores one character, which also serves as the key label.
 * The is-methods compare that character, so separate instances of the same operator behave alike.
 * The perform overloads compute results: one operand for unary operations, two for binary ones. An
 * operator that a given overload does not match returns that overload's starting NaN or 0.
 */
class Op {
	private static final char ADD='+';
	private static final char DIV='/';
	private static final char MUL='*';
	private static final char SUB='-';
	private static final char NEG='\u00b1';
	private static final char SQR='\u02c6';
	private static final char ROO='\u221a';

	private char op;
	
	private Op(char op) {
		this.op=op;
	}
	private char op() { 
		return op; 
	}
	String asString() {
		char t[] = { op() };
		return new String(t);
	}
	static Op Add() {
		return new Op(ADD);
	}
	static Op Divide() {
		return new Op(DIV);
	}
	static Op Multiply() {
		return new Op(MUL);
	}
	static Op Negate() {
		return new Op(NEG);
	}
	static Op Subtract() {
		return new Op(SUB);
	}
	static Op Square() {
		return new Op(SQR);
	}
	static Op SquareRoot() {
		return new Op(ROO);
	}
	boolean isAddition() {
		return ( op()==ADD);
	}
	boolean isDivision() {
		return ( op()==DIV);
	}
	boolean isMultiplication() {
		return ( op()==MUL);
	}
	boolean isNegation() {
		return ( op()==NEG);
	}
	boolean isSubtraction() {
		return ( op()==SUB);
	}
	boolean isSquare() {
		return ( op()==SQR);
	}
	boolean isSquareRoot() {
		return ( op()==ROO);
	}
	boolean isBinaryOp() {
		return !isUnaryOp();
	}
	boolean isUnaryOp() {
		// Only negation, square and square root count as unary; every other operator, including
		// the four arithmetic ones, is binary.
		if ( isNegation()|isSquare()|isSquareRoot() )
			return true;
		else
			return false;
	}
	// unary operation
	Double perform(Double op) {
		double unaryOperand = op.doubleValue();
		double result = Double.NaN;
		if (isNegation()) 
			result = unaryOperand * -1.0;
		if (isSquare()) 
			result = unaryOperand * unaryOperand;
		// For example, the root of -4 opens a message window and returns -4.0 unchanged, while the
		// root of 9 gives 3.0.
		if (isSquareRoot()) {
			if ( unaryOperand<0.0 ) {
				String message = new String(
					"Eingabefehler:\n\n"+
					"Die Wurzel einer negativen Zahl ist in den realen Zahlen nicht definiert.\n"+
					"Bitte geben Sie eine andere Zahl ein, oder w\u00e4hlen Sie eine andere Operation.\n\n"
				);
				new InfoFrame(message);
				result = unaryOperand;
			}
			else {
				result = Math.sqrt(unaryOperand);
			}
		}
		return new Double(result);
	}
	Double perform(Double op1, Double op2) {
		double firstOperand = op1.doubleValue();
		double secondOperand = op2.doubleValue();
		double result = Double.NaN;
		// All arithmetic is in doubles: 7 / 2 gives 3.5, and dividing by zero gives Infinity or
		// NaN rather than an exception.
		if (isAddition()) 
			result = firstOperand + secondOperand;
		else if (isSubtraction()) 
			result = firstOperand - secondOperand;
		else if (isMultiplication()) 
			result = firstOperand * secondOperand;
		else if (isDivision()) 
			result = firstOperand / secondOperand;
		return new Double(result);
	}
	Integer perform(Integer op) {
		int unaryOperand = op.intValue();
		// Integer path for negation and square: the square of 7 gives 49, and any other operator
		// returns the starting 0.
		int result = 0;
		if (isNegation()) 
			result = unaryOperand * -1;
		if (isSquare()) 
			result = unaryOperand * unaryOperand;
		return new Integer(result);
	}
}
