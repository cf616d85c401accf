package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * The arithmetic game for the operator of the OPERATOR extra ("+", "-", "/" or "X"). Each question
 * is built from the times tables 1 to 10, so a division always has a whole answer. Every checked
 * answer counts one play under the operator's key in the HighScores preferences, which
 * MainActivity.checkIfAllGamesArePlayed reads.
 */
public class TableHeroActivity extends BaseActivity implements View.OnClickListener {

    private String MY_PREF_NAME = "HighScores";

    String mOperator;
    int mAnswer;
    Random mRandom = new Random();

    TextView mQuestion, mResult;
    EditText mAnswerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_hero);
        mOperator = getIntent().getStringExtra("OPERATOR");
        getSupportActionBar().setTitle("Table Hero " + mOperator);
        mQuestion = findViewById(R.id.table_hero_question);
        mResult = findViewById(R.id.table_hero_result);
        mAnswerText = findViewById(R.id.table_hero_answer);
        findViewById(R.id.table_hero_check).setOnClickListener(this);
        AdView adView = findViewById(R.id.bannerAdView);
        adView.loadAd(new AdRequest.Builder().build());
        nextQuestion();
    }

    /**
     * With a and b from 1 to 10: a + b, (a + b) - b, a X b and (a X b) / b, so no answer is
     * negative or a fraction.
     */
    void nextQuestion() {
        int a = mRandom.nextInt(10) + 1;
        int b = mRandom.nextInt(10) + 1;
        switch (mOperator) {
            case "+":
                mQuestion.setText(a + " + " + b);
                mAnswer = a + b;
                break;
            case "-":
                mQuestion.setText((a + b) + " - " + b);
                mAnswer = a;
                break;
            case "/":
                mQuestion.setText((a * b) + " / " + b);
                mAnswer = a;
                break;
            default:
                mQuestion.setText(a + " X " + b);
                mAnswer = a * b;
        }
        mAnswerText.setText("");
    }

    @Override
    public void onClick(View view) {
        String answer = mAnswerText.getText().toString().trim();
        if (answer.isEmpty()) {
            Toast.makeText(this, "Please enter an answer", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.parseInt(answer) == mAnswer) {
            mResult.setText("Right!");
        } else {
            mResult.setText("Wrong, " + mQuestion.getText() + " = " + mAnswer);
        }
        SharedPreferences prefs = getSharedPreferences(MY_PREF_NAME, MODE_PRIVATE);
        prefs.edit().putInt(mOperator, prefs.getInt(mOperator, 0) + 1).apply();
        nextQuestion();
    }
}
