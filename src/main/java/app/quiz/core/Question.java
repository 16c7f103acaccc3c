package app.quiz.core;

/**
 * One text question of a set. answer is either an option's text or its letter a to d.
 */
public class Question {
    public String question = "";
    public String optionA = "";
    public String optionB = "";
    public String optionC = "";
    public String optionD = "";
    public String answer = "";

}
