package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.quiz.core.Question;

import com.calvevel.targetafcat.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The question store. QUIZ holds the text questions of every set and topic; IMG holds the picture
 * questions, whose columns 1 to 4 ImgQuizActivity reads by position. Both are filled from
 * res/raw/questions.txt when the database is first made.
 */
public class QuizDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase db;
    private final Context context;

    public QuizDatabase(Context context) {
        super(context, "quiz.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE QUIZ (ID INTEGER PRIMARY KEY AUTOINCREMENT, QUESTION TEXT, OPTA TEXT, OPTB TEXT,"
                + " OPTC TEXT, OPTD TEXT, ANSWER TEXT, YEAR TEXT, TOPIC INTEGER)");
        database.execSQL("CREATE TABLE IMG (ID INTEGER PRIMARY KEY AUTOINCREMENT, PICTURE TEXT, ANSWER TEXT, HINT TEXT,"
                + " EXPLANATION TEXT, YEAR TEXT)");
        // Each line is a table name and its values, tab separated, in the column order named here.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.questions), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (fields[0].equals("QUIZ")) {
                    database.execSQL("INSERT INTO QUIZ (YEAR, TOPIC, QUESTION, OPTA, OPTB, OPTC, OPTD, ANSWER)"
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", Arrays.copyOfRange(fields, 1, 9));
                } else if (fields[0].equals("IMG")) {
                    database.execSQL("INSERT INTO IMG (YEAR, PICTURE, ANSWER, HINT, EXPLANATION)"
                            + " VALUES (?, ?, ?, ?, ?)", Arrays.copyOfRange(fields, 1, 6));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("questions could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public int getQuestionsCount(String table, String year, int topic) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "YEAR = ? AND TOPIC = ?",
                new String[]{year, String.valueOf(topic)});
    }

    public int getQuestionsCount(String table, String year) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "YEAR = ?", new String[]{year});
    }

    public int getCategoryCount(String table, int topic) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "TOPIC = ?",
                new String[]{String.valueOf(topic)});
    }

    public int getTotalCount(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    /**
     * The questions of one set and topic in the order they were stored, which is the order the
     * quiz asks them and the result screen lists them.
     */
    public List<Question> getAllQuestions(String table, String year, int topic) {
        List<Question> questions = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table,
                new String[]{"QUESTION", "OPTA", "OPTB", "OPTC", "OPTD", "ANSWER"}, "YEAR = ? AND TOPIC = ?",
                new String[]{year, String.valueOf(topic)}, null, null, "ID")) {
            while (cursor.moveToNext()) {
                Question question = new Question();
                question.question = cursor.getString(0);
                question.optionA = cursor.getString(1);
                question.optionB = cursor.getString(2);
                question.optionC = cursor.getString(3);
                question.optionD = cursor.getString(4);
                question.answer = cursor.getString(5);
                questions.add(question);
            }
        }
        return questions;
    }
}
