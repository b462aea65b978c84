/*
 * Plain static fields with no defaults beyond Java's, so any read before a screen writes them sees
 * null strings and zero ints.
 */
package app.util;

/**
 * Settings the screens share while the app runs. HomeScreen sets mode and title on each click and
 * textSizeKey and bgDrawable from AppConfig; IndexScreen sets catTitle and catImage; DescScreen
 * keeps textSize.
 */
public class AppSettings {
    public static String mode;
    public static String title;
    public static String catTitle;
    public static String catImage;
    public static int textSize;
    public static String textSizeKey;
    public static String bgDrawable;
}
