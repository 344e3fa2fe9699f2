package profilesubcategory;

/**
 * The key under which the view model map holds ProfileSubcategoryViewModel: its fully qualified class name.
 */
public abstract class ProfileSubcategoryViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryViewModel";
    }
}
