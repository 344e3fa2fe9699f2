package helpcategory;

/**
 * The key under which the view model map holds HelpCategoryViewModel: its fully qualified class name.
 */
public abstract class HelpCategoryViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.help.category.HelpCategoryViewModel";
    }
}
