package app.quiz;

/**
 * Every field starts as an empty string, not null, so calls such as equalsIgnoreCase on answerKey
 * do not throw for an unfilled question.
 */
public class QuestionData { // Class to store Questions , hints, explanation and answerKey
    public String text = "";
    public String answerKey = "";
    public String hint = "";
    public String explanation = "";

}
