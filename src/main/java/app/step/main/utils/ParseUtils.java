package app.step.main.utils;

public class ParseUtils {

    /**
     * @throws NumberFormatException when the value is null or not a whole number
     */
    public static int parseValue(String value) {
        return Integer.parseInt(value == null ? null : value.trim());
    }
}
