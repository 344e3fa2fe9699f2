package document;

/**
 * The key under which the view model map holds ReadDocumentViewModel: its fully qualified class name.
 */
public abstract class ReadDocumentViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.document.ReadDocumentViewModel";
    }
}
