/*
 * Checks Calculator.evaluate against expected result strings, building each token list through
 * Calculator's own input rules so the tokens are shaped as the screen shapes them. type() starts
 * from one "0" token and, for each key, appends a new token, overwrites the last one or extends it
 * as getInputCode answers, and then evaluates the list.
 */
package com.fensazo.bookkeeping.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The arithmetic behind the calculator screen, fed key by key as CalculatorActivity feeds it. */
public class CalculatorTest {

    private final Calculator calculator = new Calculator();

    /** Types the keys as CalculatorActivity's onClick does, then presses "=". */
    private String type(String... keys) {
        ArrayList<String> tokens = new ArrayList<>();
        // Seeded with "0"; the first operand key replaces it instead of joining onto it (see the
        // code switch below).
        tokens.add("0");
        String current = "0";
        boolean newInput = true;
        for (String key : keys) {
            int result = Calculator.getInputCode(current, key);
            // Only for the first key: code 2 would join the key onto the seeded "0" (typing "1"
            // would give "01"), so it becomes 3, which overwrites that token.
            if (newInput && Calculator.isOperand(key) && result == 2) {
                result = 3;
            }
            // Codes 1 and 5 add a new token, 3 and 6 overwrite the last one, and 2 extends it; any
            // other code leaves the tokens unchanged, so that key is dropped.
            if (result == 1 || result == 5) {
                tokens.add(key);
                current = key;
            } else if (result == 3 || result == 6) {
                current = key;
                tokens.set(tokens.size() - 1, current);
            } else if (result == 2) {
                current = tokens.get(tokens.size() - 1) + key;
                tokens.set(tokens.size() - 1, current);
            }
            newInput = false;
        }
        return calculator.evaluate(tokens);
    }

    @Test
    public void multiplicationAndDivisionBindBeforeAdditionAndSubtraction() {
        // 1 + 2 × 3 must give 1 + 6 = 7, not (1 + 2) × 3 = 9.
        assertEquals("7", type("1", "+", "2", "×", "3"));
        assertEquals("8", type("1", "0", "-", "4", "÷", "2"));
    }

    @Test
    public void decimalsAreKeptAndWholeResultsLoseTheirPoint() {
        assertEquals("3", type("1", ".", "5", "×", "2"));
        assertEquals("0.75", type("3", "÷", "4"));
    }

    @Test
    public void divisionByZeroGivesInfinity() {
        assertEquals("Infinity", type("1", "÷", "0"));
    }

    @Test
    public void aFunctionWithoutItsOperandIsAnError() {
        // Feeds the tokens straight to evaluate, bypassing the key rules in type().
        assertEquals("Error", calculator.evaluate(new ArrayList<>(Arrays.asList("√"))));
    }

    @Test
    public void anExpressionEndingInAnOperatorIsAnError() {
        assertEquals("Error", type("1", "+"));
    }
}
