/*
 * Drives the arithmetic game screen through its answer box and check button, and checks two
 * things: how each answer is judged, and how it is counted in the "HighScores" preferences under
 * its operator key. It also checks that questions stay in whole numbers, with the right operand
 * from 1 to 10. MainActivity reads those per-operator counts to decide whether every game has been
 * played. It also stores a "shouldShowAd" flag there once the database has answered.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The arithmetic game, and MainActivity's rules on the plays it counts.
 */
public class GameTest extends ScreenTestBase {

    /**
     * The game's per-operator counts are read here under the operator string ("+", "-", "X", "/"),
     * and so is MainActivity's "shouldShowAd" flag. Robolectric gives each test a fresh
     * application, so these counts start at zero in every test.
     */
    private static SharedPreferences highScores() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HighScores", Context.MODE_PRIVATE);
    }

    private static TableHeroActivity game(String operator) {
        return start(TableHeroActivity.class, new Intent().putExtra("OPERATOR", operator));
    }

    /** Solves the question on screen, checking that it stays in whole numbers from the tables. */
    private static int solve(TableHeroActivity game) {
        // Relies on the question reading "a op b" with single spaces, so token 0 is a, token 1 the
        // operator and token 2 b.
        String[] question = ((TextView) game.findViewById(R.id.table_hero_question)).getText().toString().split(" ");
        int a = Integer.parseInt(question[0]);
        int b = Integer.parseInt(question[2]);
        assertTrue(b >= 1 && b <= 10);
        switch (question[1]) {
            case "+":
                return a + b;
            case "-":
                // Subtraction must leave a positive result, so 3 - 5 or 4 - 4 would fail here.
                assertTrue(a - b >= 1);
                return a - b;
            case "/":
                // Division must be exact, e.g. 42 / 6 passes but 43 / 6 fails.
                assertEquals(0, a % b);
                return a / b;
            default:
                // Covers "X", the game's sign for multiplication.
                return a * b;
        }
    }

    private static void answer(TableHeroActivity game, String answer) {
        ((EditText) game.findViewById(R.id.table_hero_answer)).setText(answer);
        game.findViewById(R.id.table_hero_check).performClick();
    }

    @Test
    public void eachCheckedAnswerIsJudgedAndCounted() {
        TableHeroActivity game = game("X");
        answer(game, String.valueOf(solve(game)));
        assertEquals("Right!", ((TextView) game.findViewById(R.id.table_hero_result)).getText().toString());
        assertEquals(1, highScores().getInt("X", 0));
        int right = solve(game);
        answer(game, String.valueOf(right + 1));
        // A wrong answer shows the right result at the end: if the question is 6 X 4, answering 25
        // gives text ending in "= 24".
        assertTrue(((TextView) game.findViewById(R.id.table_hero_result)).getText().toString().endsWith("= " + right));
        assertEquals(2, highScores().getInt("X", 0));
    }

    @Test
    public void emptyAnswerIsRefusedAndNotCounted() {
        // An empty answer shows a toast, keeps the same question and leaves the count at zero.
        TableHeroActivity game = game("+");
        CharSequence question = ((TextView) game.findViewById(R.id.table_hero_question)).getText();
        answer(game, "");
        assertEquals("Please enter an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(question, ((TextView) game.findViewById(R.id.table_hero_question)).getText());
        assertEquals(0, highScores().getInt("+", 0));
    }

    @Test
    public void questionsStayInWholeNumbers() {
        // Only "-" and "/" have whole-number rules, so only those are drawn 30 times each.
        for (String operator : new String[]{"-", "/"}) {
            TableHeroActivity game = game(operator);
            for (int i = 0; i < 30; i++) {
                solve(game);
                game.nextQuestion();
            }
        }
    }

    @Test
    public void allGamesArePlayedOnceEachOperatorCounted() {
        MainActivity main = start(MainActivity.class);
        answer(game("/"), "0");
        assertEquals("Remaining Operations: +, -, X, . Please play all the arithmetic games to be able to watch videos",
                main.checkIfAllGamesArePlayed());
        for (String operator : new String[]{"+", "-", "X"}) {
            answer(game(operator), "0");
        }
        assertEquals("done", main.checkIfAllGamesArePlayed());
    }

    @Test
    public void gameStatusComesFromTheDatabaseUntilStored() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.shouldShowGameLogic();
        assertFalse(main.shouldShowMessage);
        waitFor(() -> main.shouldShowMessage);
        assertTrue(main.shouldShowMessage);
        assertTrue(highScores().getBoolean("shouldShowAd", false));

        // The flag is a Boolean object, so it can be reset to null. The second call then gets true
        // at once, from the stored preference rather than the database.
        main.shouldShowMessage = null;
        main.shouldShowGameLogic();
        assertTrue(main.shouldShowMessage);
    }
}
