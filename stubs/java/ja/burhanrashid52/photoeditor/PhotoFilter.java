package ja.burhanrashid52.photoeditor;

/**
 * Stand-in for the photo editor library's filter type, which no registry here serves; nothing here
 * names one of its values.
 */
public enum PhotoFilter {
}
