package lokalise;

/**
 * The translation switches this package reads. The SDK's init that would turn them on is not in
 * the project, so they stay off: no prefix/suffix attributes, and menus of navigation views keep
 * their titles.
 */
public abstract class TranslationSwitches {
    public static boolean enabled;

    public static boolean menuTranslationEnabled;
}
