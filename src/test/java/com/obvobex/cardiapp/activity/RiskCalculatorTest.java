/*
 * Checks the risk calculator screen. Radio buttons pick sex and the yes/no options; four text
 * fields take age, total cholesterol, HDL and blood pressure; and Calculate shows a point score in
 * result and a percent in textView9. A new activity is built before each test. The tests cover
 * full worked examples, the empty-field toast and Reset, and the point and percent methods at
 * their table boundaries, called with the activity's fields set directly.
 */
package com.obvobex.cardiapp.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obvobex.cardiapp.Views.withText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RiskCalculatorTest {
    /**
     * Replaced in open before every test, so no choices carry over from one test to another.
     */
    private RiskCalculatorActivity calculator;

    @Before
    public void open() {
        calculator = Robolectric.setupActivity(RiskCalculatorActivity.class);
    }

    /**
     * Checking one button in a RadioGroup unchecks its sibling, so later calls switch an earlier
     * choice.
     */
    private void check(int radio) {
        ((RadioButton) calculator.findViewById(radio)).setChecked(true);
    }

    private void enter(String age, String cholesterol, String hdl, String bloodPressure) {
        ((EditText) calculator.findViewById(R.id.riskcal_age)).setText(age);
        ((EditText) calculator.findViewById(R.id.riskcal_tc)).setText(cholesterol);
        ((EditText) calculator.findViewById(R.id.riskcal_hdlc)).setText(hdl);
        ((EditText) calculator.findViewById(R.id.riskcal_bp)).setText(bloodPressure);
        // All four fields are written before Calculate, so an empty string leaves that field
        // blank.
        withText(calculator, "Calculate").performClick();
    }

    private String shown(int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }

    @Test
    public void femaleAndMaleExamplesGiveScoreAndPercentAndZeroIsAScore() {
        check(R.id.radio_female);
        check(R.id.radio_no);
        check(R.id.bp_no);
        // Female with radio_no and bp_no, age 50, total 210, HDL 45 and pressure 135 gives 13
        // points and 2%.
        enter("50", "210", "45", "135");
        assertEquals("13", shown(R.id.result));
        assertEquals("2%", shown(R.id.textView9));

        check(R.id.radio_male);
        check(R.id.radio_yes);
        check(R.id.bp_yes);
        // The same numbers for a male with both yes buttons give 15 points and 20%.
        enter("50", "210", "45", "135");
        assertEquals("15", shown(R.id.result));
        assertEquals("20%", shown(R.id.textView9));

        // Healthy values at 42 score 0, a score like any other.
        check(R.id.radio_no);
        // Sex stays male from the previous example; only the two yes/no choices are switched back.
        check(R.id.bp_no);
        enter("42", "150", "55", "110");
        assertEquals("0", shown(R.id.result));
        assertEquals("1%", shown(R.id.textView9));
    }

    @Test
    public void emptyFieldToastsAndLeavesResultEmptyAndResetClears() {
        check(R.id.radio_male);
        enter("50", "210", "", "135");
        // HDL is the empty field, so the toast names it; the trailing space is part of the
        // expected text.
        assertEquals("Please Enter Your HDL Cholesterol ", ShadowToast.getTextOfLatestToast());
        // No calculation happens, so both outputs stay empty.
        assertEquals("", shown(R.id.result));
        assertEquals("", shown(R.id.textView9));

        withText(calculator, "Reset").performClick();
        // Reset must empty all four input fields.
        for (int field : new int[]{R.id.riskcal_age, R.id.riskcal_tc, R.id.riskcal_hdlc, R.id.riskcal_bp}) {
            assertEquals("", shown(field));
        }
    }

    @Test
    public void pointTablesAtTheirEdges() {
        // bp_yes stays checked for the blood-pressure lookups below.
        check(R.id.bp_yes);
        // Fields are assigned directly, without pressing Calculate, so each method is checked on
        // its own.
        calculator.hdl = 40;
        assertEquals(1, calculator.getFemaleHdlPoints());
        calculator.hdl = 60;
        assertEquals(-1, calculator.getMaleHdlPoints());
        // 119 and 120 sit either side of a boundary: 0 points at 119 and 3 points at 120.
        calculator.bloodPressure = 119;
        assertEquals(0, calculator.getFemaleBpPoints());
        calculator.bloodPressure = 120;
        assertEquals(3, calculator.getFemaleBpPoints());
        calculator.age = 80;
        assertEquals(0, calculator.getMaleAgePoints());
        // Both cholesterol and age are set before getMaleCholesterolPoints, giving 11 points for
        // 280 at age 39.
        calculator.cholesterol = 280;
        calculator.age = 39;
        assertEquals(11, calculator.getMaleCholesterolPoints());

        // For females, score 8 maps to "<1%", 9 to "1%" and 25 to the top band "=>30%".
        assertEquals("<1%", calculator.getFemaleRiskPercent(8));
        assertEquals("1%", calculator.getFemaleRiskPercent(9));
        assertEquals("=>30%", calculator.getFemaleRiskPercent(25));
        // For males, -1 maps to "<1%", 16 to "25%" and 17 to "=>30%".
        assertEquals("<1%", calculator.getMaleRiskPercent(-1));
        assertEquals("25%", calculator.getMaleRiskPercent(16));
        assertEquals("=>30%", calculator.getMaleRiskPercent(17));
    }
}
