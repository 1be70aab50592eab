package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.cardiapp.R;

/**
 * This is the activity class that helps users calculate the risk of heart disease
 * It calculate the risk by getting the user age,cholesterol, blood pressure, smoke and HDL cholesterol and using those informations
 * to get the score. Based on the score of this person the person will be given a risk percent by comparing the score
 * with the risk percent table.
 */
public class RiskCalculatorActivity extends AppCompatActivity {

    /**
     * The variables used.
     */
    RadioButton smokerYesRadio;
    RadioButton smokerNoRadio;
    RadioButton bpYesRadio;
    RadioButton bpNoRadio;
    EditText ageInput;
    EditText bpInput;
    EditText cholesterolInput;
    EditText hdlInput;
    TextView resultView; //which is used for user's risk score
    TextView percentView;//which is used for user's risk percent
    /**
     * male and female radio buttons
     */
    RadioButton maleRadio;
    RadioButton femaleRadio;
    /**
     * These four fields are filled by calculateMaleScore or calculateFemaleScore and then read by
     * the point methods. A point method called on its own sees the values from the previous
     * calculation, or 0 before any calculation.
     */
    int age;
    int cholesterol;
    int hdl;
    int bloodPressure;
    /**
     * Both percent methods share this field, and it keeps its value between calls. Every int
     * argument reaches an assignment, so the returned string always matches the current argument.
     */
    String riskPercent;

    /**
     * The function to get the female risk percent
     * @param value Then value means the final score
     * @return The risk percent
     */
    public String getFemaleRiskPercent(int value) {
        // Scores below 9 map to "<1%" and scores of 25 or more map to "=>30%". Every score from 9
        // to 24 has its own case, so the default branch is never reached. Example: a total of 20
        // returns "11%".
        Log.i("value=", " " + value);
        if (value < 9) {
            riskPercent = "<1%";
        } else if (value >= 9 && value <= 24) {
            switch (value) {
                case 9:
                case 10:
                case 11:
                case 12:
                    riskPercent = "1%";
                    break;
                case 13:
                case 14:
                    riskPercent = "2%";
                    break;
                case 15:
                    riskPercent = "3%";
                    break;
                case 16:
                    riskPercent = "4%";
                    break;
                case 17:
                    riskPercent = "5%";
                    break;
                case 18:
                    riskPercent = "6%";
                    break;
                case 19:
                    riskPercent = "8%";
                    break;
                case 20:
                    riskPercent = "11%";
                    break;
                case 21:
                    riskPercent = "14%";
                    break;
                case 22:
                    riskPercent = "17%";
                    break;
                case 23:
                    riskPercent = "22%";
                    break;
                case 24:
                    riskPercent = "27%";
                    break;
                default:
                    break;
            }
        } else if (value >= 25) {
            riskPercent = "=>30%";
        }
        return riskPercent;
    }

    /**
     * The function to get the male risk percent
     * @param value The final score to this person
     * @return Male risk percent
     */
    public String getMaleRiskPercent(int value) {
        // The male table starts lower: below 0 is "<1%", 0 to 16 each have a case, and 17 or more
        // is "=>30%". Example: 15 returns "20%", while the same 15 in the female table returns
        // "3%".
        Log.i("value=", " " + value);
        if (value < 0) {
            riskPercent = "<1%";
        } else if (value >= 0 && value <= 16) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    riskPercent = "1%";
                    break;
                case 5:
                case 6:
                    riskPercent = "2%";
                    break;
                case 7:
                    riskPercent = "3%";
                    break;
                case 8:
                    riskPercent = "4%";
                    break;
                case 9:
                    riskPercent = "5%";
                    break;
                case 10:
                    riskPercent = "6%";
                    break;
                case 11:
                    riskPercent = "8%";
                    break;
                case 12:
                    riskPercent = "10%";
                    break;
                case 13:
                    riskPercent = "12%";
                    break;
                case 14:
                    riskPercent = "16%";
                    break;
                case 15:
                    riskPercent = "20%";
                    break;
                case 16:
                    riskPercent = "25%";
                    break;
                default:
                    break;
            }
        } else if (value >= 17) {
            riskPercent = "=>30%";
        }
        return riskPercent;
    }

    /**
     * First check whether the user is a male or a female
     * Then compute the score
     * Then get the person's risk score and risk percent
     * @param view The view we param to identify our button object
     */
    public void calculate(View view) {
        int maleScore;
        int femaleScore;
        // Only the checked sex radio selects the table. If neither is checked, both result views
        // keep their previous text.
        if (maleRadio.isChecked()) {
            maleScore = calculateMaleScore();
            if (maleScore == Integer.MIN_VALUE) {//check with the calculateMaleScore we can see that if return is Integer.MIN_VALUE, then means some input is missing; 0 is a valid score
                resultView.setText("");
                percentView.setText("");
            } else {
                String maleRiskPercent = getMaleRiskPercent(maleScore);
                resultView.setText("" + maleScore);
                percentView.setText("" + maleRiskPercent);
            }
        } else if (femaleRadio.isChecked()) {
            femaleScore = calculateFemaleScore();
            if (femaleScore == Integer.MIN_VALUE) {//check with the calculateFemaleScore we can see that if return is Integer.MIN_VALUE, then means some input is missing; 0 is a valid score
                resultView.setText("");
                percentView.setText("");
            } else {
                String femaleRiskPercent = getFemaleRiskPercent(femaleScore);
                resultView.setText("" + femaleScore);
                percentView.setText("" + femaleRiskPercent);
            }
        }
    }

    /**
     * Our theory to get the score is based on the score table
     * From the female score table, it can be seen that female score is generated by summing up their age,cholesterol,hdl,bp,smoke score
     * @return the female total score
     */
    public int calculateFemaleScore() {
        // total stays Integer.MIN_VALUE unless every field has text, so an incomplete form returns
        // Integer.MIN_VALUE, which no sum of points reaches; a complete form may sum to 0.
        int agepoint, choles_point, smoke_point, hdl_point, bp_point, total=Integer.MIN_VALUE;

        // The checks run in field order and stop at the first empty field, so a click shows at
        // most one toast. Only an empty string counts as missing. Any other text that is not a
        // whole number, including spaces, makes Integer.parseInt throw NumberFormatException.
        if (ageInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Age", Toast.LENGTH_SHORT).show();
        }
        else if (bpInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Blood Pressure", Toast.LENGTH_SHORT).show();
        }
        else if (cholesterolInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Total Cholesterol ", Toast.LENGTH_SHORT).show();
        }
        else if (hdlInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your HDL Cholesterol ", Toast.LENGTH_SHORT).show();
        }
        else {

            // get the userinput
            age = Integer.parseInt(ageInput.getText().toString());
            bloodPressure = Integer.parseInt(bpInput.getText().toString());
            cholesterol = Integer.parseInt(cholesterolInput.getText().toString());
            hdl = Integer.parseInt(hdlInput.getText().toString());
            // All four fields must be assigned before this point, because each point method reads
            // them instead of taking parameters.
            agepoint = getFemaleAgePoints();
            choles_point= getFemaleCholesterolPoints();
            smoke_point = getFemaleSmokePoints();
            hdl_point = getFemaleHdlPoints();
            bp_point = getFemaleBpPoints();
            // Example: age 50 (6), cholesterol 210 (4), non-smoker (0), HDL 45 (1) and untreated
            // BP 135 (2) give 13, shown as "2%".
            total = agepoint + choles_point + smoke_point + hdl_point + bp_point;
            Log.i("agepoint + choles_point + smoke_point + hdl_point + bp_point=", " " + agepoint +" "+choles_point +" "+smoke_point +" "+hdl_point +" "+bp_point);
            Log.i("before return total value =", ""+total);
        }
        return total;
    }

    /**
     * Based on the receieve twe total age , then we need to convert it to age score by comparing it with the Female Risk Score table.
     * Age is a factor to the heart disease
     * For each age score the risk is different
     * @return female age score
     */
    public int getFemaleAgePoints() {
        // Ages outside 20 to 79 match no range and keep 0, the same score as ages 40 to 44.
        // Example: age 57 scores 8.
        int agePoints = 0;
        if (age >= 20 && age <= 34)
            agePoints = -7;
        else if (age >= 35 && age <= 39)
            agePoints = -3;
        else if (age >= 40 && age <= 44)
            agePoints = 0;
        else if (age >= 45 && age <= 49)
            agePoints = 3;
        else if (age >= 50 && age <= 54)
            agePoints = 6;
        else if (age >= 55 && age <= 59)
            agePoints = 8;
        else if (age >= 60 && age <= 64)
            agePoints = 10;
        else if (age >= 65 && age <= 69)
            agePoints = 12;
        else if (age >= 70 && age <= 74)
            agePoints = 14;
        else if (age >= 75 && age <= 79)
            agePoints = 16;
        Log.i("female_age_point=", "" + agePoints);
        return agePoints;
    }

    /**
     * From the female risk score table we can see that for the same value of cholesterol but for different age then the score is different
     *
     * We divide the age in range:
     * 20-39
     * 40-49
     * 50-59
     * 60-69
     * 70-79
     *
     * And then compare with the cholesterol then find the score
     *
     * @return return cholesterol score according to the age range
     */
    public int getFemaleCholesterolPoints() {
        // Cholesterol below 160, or an age outside 20 to 79, keeps 0. The cholesterol ranges
        // inside each age band do not overlap, so at most one assignment applies even though most
        // tests are separate ifs. Example: age 45 with cholesterol 250 scores 8.
        int chols_point = 0;
        if (age >= 20 && age <= 39) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 4;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 8;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 11;
            else if (cholesterol >= 280)
                chols_point = 13;
        } else if (age >= 40 && age <= 49) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 3;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 6;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 8;
            else if (cholesterol >= 280)
                chols_point = 10;
        } else if (age >= 50 && age <= 59) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 2;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 4;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 5;
            else if (cholesterol >= 280)
                chols_point = 7;
        } else if (age >= 60 && age <= 69) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 1;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 2;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 3;
            else if (cholesterol >= 280)
                chols_point = 4;
        } else if (age >= 70 && age <= 79) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 1;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 1;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 2;
            else if (cholesterol >= 280)
                chols_point = 2;
        }
        Log.i("female_chlos_point=", "" + chols_point);
        return chols_point;
    }

    /**
     * From the female risk score table we can see that for different value of smoke, different age then the score is different
     *
     * We divide the age in range:
     * 20-39
     * 40-49
     * 50-59
     * 60-69
     * 70-79
     *
     * And then compare with the smoker if yes
     * then the score will be given higher
     *
     * @return return smoke score according to the age range and their smoke situation
     */
    public int getFemaleSmokePoints() {
        // Points are added only when the 'yes' radio is checked, and they fall with age: 9 at 20
        // to 39 down to 1 at 70 to 79. Smokers aged outside 20 to 79 still score 0.
        int smoke_point = 0;
        if (smokerYesRadio.isChecked()) {
            if (age >= 20 && age <= 39)
                smoke_point = 9;
            else if (age >= 40 && age <= 49)
                smoke_point = 7;
            else if (age >= 50 && age <= 59)
                smoke_point = 4;
            else if (age >= 60 && age <= 69)
                smoke_point = 2;
            else if (age >= 70 && age <= 79)
                smoke_point = 1;
        }
        Log.i("female_smoke_point=", "" + smoke_point);
        return smoke_point;
    }

    /**
     * From the female risk score table we can see that each HDL value will have different score value
     *
     * @return HDL score according to their HDL cholesterol
     */
    public int getFemaleHdlPoints() {
        // Below 40 scores 2, and 40 to 49 scores 1. Example: 55 scores 0 and 65 scores -1.
        int hdl_cholesterol_point = 0;
        if (hdl < 40)
            hdl_cholesterol_point = 2;
        else if (hdl >= 40 && hdl <= 49)
            hdl_cholesterol_point = 1;
        else if (hdl >= 50 && hdl <= 59)
            hdl_cholesterol_point = 0;
        else if (hdl >= 60)
            hdl_cholesterol_point = -1;
        Log.i("female_hdl_point=", "" + hdl_cholesterol_point);
        return hdl_cholesterol_point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView, and calculate and the point methods read
        // them. These ids must exist in activity_risk_calculator.
        setContentView(R.layout.activity_risk_calculator);
        //get the specific object/view basedon their ID
        maleRadio = (RadioButton) findViewById(R.id.radio_male);
        femaleRadio = (RadioButton) findViewById(R.id.radio_female);
        smokerYesRadio = (RadioButton) findViewById(R.id.radio_yes);
        smokerNoRadio = (RadioButton) findViewById(R.id.radio_no);
        ageInput = (EditText) findViewById(R.id.riskcal_age);
        bpInput = (EditText) findViewById(R.id.riskcal_bp);
        cholesterolInput = (EditText) findViewById(R.id.riskcal_tc);
        hdlInput = (EditText) findViewById(R.id.riskcal_hdlc);
        resultView = (TextView) findViewById(R.id.result);
        percentView = (TextView) findViewById(R.id.textView9);
        bpYesRadio = (RadioButton) findViewById(R.id.bp_yes);
        bpNoRadio = (RadioButton) findViewById(R.id.bp_no);
    }

    /**
     * From the female risk score table we can see that each blood pressure value will have different score value
     * [based on the BP with treatment and BL without treatment]
     *
     * @return bp score according to their blood pressure
     */
    public int getFemaleBpPoints() {
        // Any state other than a checked bpYesRadio is scored as untreated, including when neither
        // radio is checked. Treated values score as follows: below 120 gives 0, 120 to 129 gives
        // 3, 130 to 139 gives 4, 140 to 159 gives 5, and 160 or more gives 6.
        int bp_point = 0;
        if (bpYesRadio.isChecked()) {
            if (bloodPressure <= 120) {
            }
            // This sets 3 only for 120 to 129 and 0 otherwise. The tests below then overwrite that
            // 0 for 130 and above.
            if (bloodPressure < 120 || bloodPressure > 129) {
                bp_point = 0;

            } else {
                bp_point = 3;
            }
            if (bloodPressure >= 130 && bloodPressure <= 139)
                bp_point = 4;
            if (bloodPressure >= 140 && bloodPressure <= 159)
                bp_point = 5;
            if (bloodPressure >= 160)
                bp_point = 6;
        } else {
            // Untreated values below 120 keep 0. Example: 145 scores 3 here, against 5 when
            // treated.
            if (bloodPressure <= 120) {
            }
            if (bloodPressure >= 120 && bloodPressure <= 129)
                bp_point = 1;
            if (bloodPressure >= 130 && bloodPressure <= 139)
                bp_point = 2;
            if (bloodPressure >= 140 && bloodPressure <= 159)
                bp_point = 3;
            if (bloodPressure >= 160)
                bp_point = 4;
        }
        Log.i("female_bp_point=", "" + bp_point);
        return bp_point;
    }

    /**
     * Our theory to get the score is based on the score table
     * From the male score table, it can be seen that male score is generated by summing up their age,cholesterol,hdl,bp,smoke score
     * @return the male total score
     */
    public int calculateMaleScore() {
        // This follows the same contract as calculateFemaleScore: it returns Integer.MIN_VALUE when
        // a field is empty, otherwise the sum of the male point methods.
        int agepoint, choles_point, smoke_point, hdl_point, bp_point, total=Integer.MIN_VALUE;

        if (ageInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Age", Toast.LENGTH_SHORT).show();
        }
        else if (bpInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Blood Pressure", Toast.LENGTH_SHORT).show();
        }
        else if (cholesterolInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Total Cholesterol ", Toast.LENGTH_SHORT).show();
        }
        else if (hdlInput.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your HDL Cholesterol ", Toast.LENGTH_SHORT).show();
        }
        else {
            // get the userinput
            age = Integer.parseInt(ageInput.getText().toString());
            bloodPressure = Integer.parseInt(bpInput.getText().toString());
            cholesterol = Integer.parseInt(cholesterolInput.getText().toString());
            hdl = Integer.parseInt(hdlInput.getText().toString());
            agepoint = getMaleAgePoints();
            choles_point= getMaleCholesterolPoints();
            smoke_point = getMaleSmokePoints();
            hdl_point = getMaleHdlPoints();
            bp_point = getMaleBpPoints();
            // Example: age 50 (6), cholesterol 210 (3), smoker (3), HDL 45 (1) and treated BP 135
            // (2) give 15, shown as "20%".
            total = agepoint + choles_point + smoke_point + hdl_point + bp_point;
            Log.i("agepoint + choles_point + smoke_point + hdl_point + bp_point=", " " + agepoint +" "+choles_point +" "+smoke_point +" "+hdl_point +" "+bp_point);
            Log.i("before return total value =", ""+total);
        }
        return total;
    }

    /**
     * Based on the receieve twe total age , then we need to convert it to age score by comparing it with the Male Risk Score table.
     * Age is a factor to the heart disease
     * For each age score the risk is different
     * @return male age score
     */
    public int getMaleAgePoints() {
        // Male age points start lower than the female ones (-9 against -7) and rise more slowly
        // past 60. Ages outside 20 to 79 keep 0. Example: age 72 scores 12.
        int agePoints = 0;
        if (age >= 20 && age <= 34)
            agePoints = -9;
        else if (age >= 35 && age <= 39)
            agePoints = -4;
        else if (age >= 40 && age <= 44)
            agePoints = 0;
        else if (age >= 45 && age <= 49)
            agePoints = 3;
        else if (age >= 50 && age <= 54)
            agePoints = 6;
        else if (age >= 55 && age <= 59)
            agePoints = 8;
        else if (age >= 60 && age <= 64)
            agePoints = 10;
        else if (age >= 65 && age <= 69)
            agePoints = 11;
        else if (age >= 70 && age <= 74)
            agePoints = 12;
        else if (age >= 75 && age <= 79)
            agePoints = 13;
        Log.i("Male_age_point=", "" + agePoints);
        return agePoints;
    }

    /**
     * The reset button function.
     * @param view The view we param to identify our button
     */
    public void reset(View view) {
        // Only the four text fields are cleared. The radio selections and the score and percent
        // already shown stay as they were.
        ageInput.setText("");
        bpInput.setText("");
        cholesterolInput.setText("");
        hdlInput.setText("");
    }

    /**
     * From the male risk score table we can see that for the same value of cholesterol but for different age then the score is different
     *
     * We divide the age in range:
     * 20-39
     * 40-49
     * 50-59
     * 60-69
     * 70-79
     *
     * And then compare with the cholesterol then find the score
     *
     * @return return cholesterol score according to the age range
     */
    public int getMaleCholesterolPoints() {
        // This has the same shape as the female method with smaller values. Cholesterol below 160,
        // or an age outside 20 to 79, keeps 0. Example: age 65 with cholesterol 290 scores 3.
        int chols_point = 0;
        if (age >= 20 && age <= 39) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 4;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 7;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 9;
            else if (cholesterol >= 280)
                chols_point = 11;
        } else if (age >= 40 && age <= 49) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 3;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 5;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 6;
            else if (cholesterol >= 280)
                chols_point = 8;
        } else if (age >= 50 && age <= 59) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 2;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 3;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 4;
            else if (cholesterol >= 280)
                chols_point = 5;
        } else if (age >= 60 && age <= 69) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 1;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 1;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 2;
            else if (cholesterol >= 280)
                chols_point = 3;
        } else if (age >= 70 && age <= 79) {
            if (cholesterol < 160) {

            }
            if (cholesterol >= 160 && cholesterol <= 199)
                chols_point = 0;
            if (cholesterol >= 200 && cholesterol <= 239)
                chols_point = 0;
            if (cholesterol >= 240 && cholesterol <= 279)
                chols_point = 1;
            else if (cholesterol >= 280)
                chols_point = 1;
        }
        Log.i("Male_chlos_point=", "" + chols_point);
        return chols_point;
    }

    /**
     * From the male risk score table we can see that for different value of smoke, different age then the score is different
     *
     * We divide the age in range:
     * 20-39
     * 40-49
     * 50-59
     * 60-69
     * 70-79
     *
     * And then compare with the smoker if yes
     * then the score will be given higher
     *
     * @return return smoke score according to the age range and their smoke situation
     */
    public int getMaleSmokePoints() {
        // Smoker points by age band are 8, 5, 3, 1 and 1. Non-smokers and ages outside 20 to 79
        // get 0.
        int smoke_point = 0;

        if (smokerYesRadio.isChecked()) {
            if (age >= 20 && age <= 39)
                smoke_point = 8;
            else if (age >= 40 && age <= 49)
                smoke_point = 5;
            else if (age >= 50 && age <= 59)
                smoke_point = 3;
            else if (age >= 60 && age <= 69)
                smoke_point = 1;
            else if (age >= 70 && age <= 79)
                smoke_point = 1;
        } else {
            smoke_point = 0;
        }
        Log.i("Male_smoke_point=", "" + smoke_point);
        return smoke_point;
    }

    /**
     * From the Male risk score table we can see that each HDL value will have different score value
     *
     * @return HDL score according to their HDL cholesterol
     */
    public int getMaleHdlPoints() {
        int hdl_cholesterol_point = 0;
        // The cut points match the female HDL table, and a value of exactly 40 scores 1.
        if (hdl < 40)
            hdl_cholesterol_point = 2;
        else if (hdl >= 40 && hdl <= 49)
            hdl_cholesterol_point = 1;
        else if (hdl >= 50 && hdl <= 59)
            hdl_cholesterol_point = 0;
        else if (hdl >= 60)
            hdl_cholesterol_point = -1;
        Log.i("Male_hdl_point=", "" + hdl_cholesterol_point);
        return hdl_cholesterol_point;
    }

    /**
     * From the male risk score table we can see that each blood pressure value will have different score value
     * [based on the BP with treatment and BL without treatment]
     *
     * @return bp score according to their blood pressure
     */
    public int getMaleBpPoints() {
        // Treated values score as follows: below 120 gives 0, 120 to 129 gives 1, 130 to 159 gives
        // 2, and 160 or more gives 3.
        int bp_point = 0;
        if (bpYesRadio.isChecked()) {
            if (bloodPressure <= 120) {
            }
            if (bloodPressure < 120 || bloodPressure > 129) {
                bp_point = 0;

            } else {
                bp_point = 1;
            }
            if (bloodPressure >= 130 && bloodPressure <= 139)
                bp_point = 2;
            if (bloodPressure >= 140 && bloodPressure <= 159)
                bp_point = 2;
            if (bloodPressure >= 160)
                bp_point = 3;
        } else {
            // Untreated values up to 129 score 0, 130 to 159 give 1, and 160 or more gives 2. The
            // empty bodies assign nothing.
            if (bloodPressure <= 120) {
            }
            if (bloodPressure >= 120 && bloodPressure <= 129) {
            }
            if (bloodPressure >= 130 && bloodPressure <= 139)
                bp_point = 1;
            if (bloodPressure >= 140 && bloodPressure <= 159)
                bp_point = 1;
            if (bloodPressure >= 160)
                bp_point = 2;
        }
        Log.i("Male_bp_point=", "" + bp_point);
        return bp_point;
    }

}
