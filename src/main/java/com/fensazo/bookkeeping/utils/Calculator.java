/*
 * Evaluates calculator token lists in three steps: constant tokens become numbers, infix order is
 * turned into postfix with an operator stack, and the postfix list is reduced on a value stack to
 * a result string or "Error". Two static maps drive each step: stackPriority orders operators for
 * the conversion, and inputPriority groups tokens as unary (1), binary (2) or postfix and closing
 * (3). The maps are filled only by the constructor, so the static helpers need a Calculator to
 * exist first.
 */
package com.fensazo.bookkeeping.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class Calculator {

	/**
	 * Conversion precedence runs from + and - up to √ and !; "(" is -1 so no operator ever pops
	 * it.
	 */
	private static Map<String, Integer> stackPriority = new HashMap<>();
	private static Map<String, Integer> inputPriority = new HashMap<>();

	public Calculator() {
		stackPriority.put("+", 0);
		stackPriority.put("-", 0);
		stackPriority.put("×", 1);
		stackPriority.put("÷", 1);
		stackPriority.put("sin", 2);
		stackPriority.put("cos", 2);
		stackPriority.put("tan", 2);
		stackPriority.put("log", 2);
		stackPriority.put("ln", 2);
		stackPriority.put("^", 3);
		stackPriority.put("√", 4);
		stackPriority.put("!", 4);
		stackPriority.put("(", -1);
		stackPriority.put(")", 5);

		inputPriority.put("sin", 1);
		inputPriority.put("cos", 1);
		inputPriority.put("tan", 1);
		inputPriority.put("log", 1);
		inputPriority.put("ln", 1);
		inputPriority.put("√", 1);
		inputPriority.put("+", 2);
		inputPriority.put("-", 2);
		inputPriority.put("×", 2);
		inputPriority.put("÷", 2);
		inputPriority.put("^", 2);
		inputPriority.put("!", 3);
		inputPriority.put("(", 1);
		inputPriority.put(")", 3);
	}

	private static boolean isOperator(String x) {
		return stackPriority.containsKey(x);
	}

	/**
	 * Example: top "!" (3) before input "+" (2) differ by exactly 1 and return true; "sin"
	 * followed by "(" returns true through the equal-priority rule.
	 */
	private static boolean isPriorityPop(String stackTop, String inputChar) {
		if (stackTop.equals(inputChar)) {
			return false;
		}

		int topPriority = inputPriority.get(stackTop);
		int charPriority = inputPriority.get(inputChar);

		if (topPriority - charPriority == 1) {
			return true;
		}

		if (charPriority - topPriority == 0) {
			if (topPriority == 1 && "(".equals(inputChar)) {
				return true;
			}
			if (charPriority == 3 && ")".equals(stackTop)) {
				return true;
			}
		}
		return false;
	}

	// Classifies how inputChar may follow stackTop; the caller acts on the returned code.
	public static int getInputCode(String stackTop, String inputChar) {
		if (inputChar.equals("")) {
			return 4;
		}
		if (stackTop.equals("π") && isOperand(inputChar)) {
			return 4;
		}
		// A "." after a digit, or after a token already holding a point, gets 2; after an operator
		// it gets 4.
		if (inputChar.equals(".")) {
			if (isOperand(stackTop)) {
				return 2;
			} else if (stackTop.contains(".")) {
				return 2;
			} else {
				return 4;
			}
		}
		if (isOperand(inputChar)) {
			// Checked first, so a digit after a lone "0" gets 3 rather than the 2 that other
			// operands give.
			if ("0".equals(stackTop)) {
				return 3;
			}
			if (isOperand(stackTop)) {
				return 2;
			}
			if (stackTop.equals(".")) {
				return 2;
			}
			// After "!" or ")" a digit gets 4; after any priority 1 or 2 operator it gets 1.
			int topPriority = inputPriority.get(stackTop);
			if (topPriority == 3) {
				return 4;
			}

			if (topPriority == 1 || topPriority == 2) {
				return 1;
			}

		} else {
			int pri ;
			if (stackTop.equals(".")) {
				return 4;
			}
			// After an operand, a priority 1 token such as a function, √ or "(" gets 4, while a
			// binary operator, "!" or ")" gets 1.
			if (isOperand(stackTop)) {
				pri = inputPriority.get(inputChar);
				if (pri == 1) {
					return 4;
				} else {
					if (isFunction(inputChar)) {
						return 5;
					} else {
						return 1;
					}
				}
			}
			if (isPriorityPop(stackTop, inputChar)) {
				if (isFunction(inputChar)) {
					return 5;
				} else {
					return 1;
				}
			}
			int topPriority = inputPriority.get(stackTop);
			int charPriority = inputPriority.get(inputChar);
			if (topPriority > charPriority) {
				return 4;
			}
			if (stackTop.equals("(") && (pri = inputPriority.get(inputChar)) == 1) {
				if (isFunction(inputChar)) {
					return 5;
				} else {
					return 1;
				}
			}
			if (inputChar.equals(")") && topPriority ==3) {
				if (isFunction(inputChar)) {
					return 5;
				} else {
					return 1;
				}
			}
			// Equal priorities left over, such as "+" after "×", give 3, or 6 for a function after
			// a function.
			if (topPriority == inputPriority.get(inputChar)) {
				if (isFunction(inputChar)) {
					return 6;
				} else {
					return 3 ;
				}
			}

		}

		return 4;
	}

	public static final boolean isUnaryOperator(String stackTop) {
		return 1 == inputPriority.get(stackTop);
	}

	// Replaces operands containing e or π with their numeric value.
	private static void replaceConstants(ArrayList<String> infixNotation) {
		// Example: "2π" splits to ["2"], giving π × 2 = 6.283185307179586, and a bare "π" splits
		// to no parts and becomes π itself.
		for (int i = infixNotation.size() - 1; i >= 0; --i) {
			String operand = infixNotation.get(i);
			if (operand.contains("e") || operand.contains("π")) {
				Double sum;
				String[] list ;
				if (operand.contains("e")) {
					list	 = operand.split("e");
					sum = 2.718281828459045;
				} else {
					list  = operand.split("π");
					sum = 3.141592653589793;
				}
				for (int j = 0, length = list.length; j < length; j++) {
					String temp = list[j];
					if ("".equals(temp)) {
						continue;
					}
					if (".".equals(temp.substring(temp.length() - 1, temp.length() - 1))) {
						temp = temp.substring(0, temp.length() - 2);
					} else if (".".equals(temp.substring(0, 0))) {
						temp = (0.1 * Double.valueOf(temp.substring(1, temp.length() - 1))) + "";
					}
					sum *= Double.valueOf(temp);

				}
				infixNotation.set(i, sum.toString());
			}

		}
	}

	// Converts the infix token list to postfix order.
	private ArrayList<String> toPostfix(ArrayList<String> infixNotation) {
		ArrayList<String> postfix = new ArrayList<String>();
		Stack<String> operatorStack = new Stack<String>();

		for (int i = 0; i < infixNotation.size(); ++i) {
			// Example: 2 + 3 × 4 becomes 2 3 4 × +, while 2 × 3 + 4 becomes 2 3 × 4 + because +
			// pops the waiting ×.
			String sign = infixNotation.get(i);
			if (sign.equals("(")) {
				operatorStack.push(sign);
			} else if (sign.equals(")")) {
				// Pops operators to the output until the matching "(", then discards the "("
				// itself, so parentheses never reach the postfix list.
				for (String stackTop = operatorStack.lastElement();
					 !stackTop.equals("(");
					 stackTop = operatorStack.lastElement()) {
					postfix.add(stackTop);
					operatorStack.pop();
				}
				operatorStack.pop();
			} else if (!isOperator(sign)) {
				postfix.add(sign);
			} else {
				// Popping on equal priority keeps one level left-associative: 8 - 3 - 2 becomes 8
				// 3 - 2 -.
				while(operatorStack.size() != 0 && getStackPriority(operatorStack.lastElement()) >= getStackPriority(sign)) {
					postfix.add(operatorStack.lastElement());
					operatorStack.pop();
				}
				operatorStack.push(sign);
			}
		}
		while(operatorStack.size() != 0) {
			postfix.add(operatorStack.pop());
		}
		return postfix;
	}

	private int getStackPriority(String x) {
		return stackPriority.get(x);
	}

	public static boolean isOperand(String str) {
		if ("e".equals(str) ||"π".equals(str)) {
			return true;
		} else {
			return !isOperator(str);
		}
	}

	public static boolean isFunction(String str) {
		return stackPriority.get(str) == 2;
	}

	// Evaluates the token list; invalid operations give "Error".
	public String evaluate(ArrayList<String> infixNotation) {
		replaceConstants(infixNotation);
		ArrayList<String> postfix = toPostfix(infixNotation);
		Stack<String>  evaluator = new Stack<>();

		for (int i = 0; i < postfix.size(); ++i) {
			Double result = null;
			String str = postfix.get(i);
			if (isOperator(str)) {
				if (evaluator.isEmpty()) {
					return "Error";
				}
				Double operand1, operand2;
				// inputPriority picks the arity: 2 pops two values, 3 ("!") pops one, and 1 pops
				// one for a function or √.
				int opCode = inputPriority.get(str);
				if (2 == opCode) {
					try {
						// The right operand is popped first, so for 5 - 2 operand1 is 2 and
						// operand2 is 5, giving 3. A missing second value or a non-numeric token
						// throws and is reported as "Error"; dividing by zero does not throw and
						// yields Infinity.
						operand1 = Double.valueOf((evaluator.pop()));
						operand2 = Double.valueOf((evaluator.pop()));
						switch (str) {
							case "+":
								result = operand2 + operand1;
								break;
							case "-":
								result = operand2 - operand1;
								break;
							case "×":
								result = operand2 * operand1;
								break;
							case "÷":
								result = operand2 / operand1;
								break;
							case "^":
								// whole-number exponents only
								result = 1.0;
								// Example: 2 ^ 3 multiplies 1.0 by 2 three times, giving 8.0.
								for (int j = 1; j <= operand1; j++) {
									result *= operand2;
								}
								break;
							default:
								return "Error";
						}
					} catch (Exception ex) {
						return "Error";
					}
				} else if (inputPriority.get(str) == 3) {
					operand1 = Double.valueOf(evaluator.pop());
					result = 1.0;
					switch (str) {
						case "!":
							if (operand1 < 0) {
								return "Error";
							}
							// Example: 4! gives 4 × 3 × 2 × 1 = 24.0, and 0! skips the loop and
							// stays 1.0.
							while (operand1 >= 1) {
								result *= operand1;
								operand1--;
							}
							break;
						default:
							return "Error";
					}
				} else if (1 == opCode) {
					operand1 = Double.valueOf((evaluator.pop()));
					// The trig functions take degrees: 90 becomes π/2 and sin gives 1.0; log and
					// ln use the raw value.
					Double radians =  operand1 * 2 * Math.PI / 360;
					switch (str) {
						case "sin":
							result = Math.sin(radians);
							break;
						case "cos":
							result = Math.cos(radians);
							break;
						case "tan":
							result = Math.tan(radians);
							break;
						case "log":
							result = Math.log10(operand1);
							break;
						case "ln":
							result = Math.log(operand1);
							break;
						case "√":
							result = Math.sqrt(operand1);
							break;
						default:
							return "Error";
					}
				} else {
					return "Error";
				}
				str = result.toString();
			}
			evaluator.push(str);
		}

		String str = evaluator.lastElement();
		// Trims a trailing ".0" so whole results print as integers, e.g. "14.0" becomes "14";
		// "2.5" is left as is.
		if (str.length() > 2 && str.substring(str.length() - 2).equals(".0")) {
			str = str.substring(0, str.length() - 2);
		}
		return str;
	}
}
