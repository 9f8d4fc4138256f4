package app.onboarding;

/**
 * Model class for onboarding items
 */
public class OnboardItem {
    /**
     * Plain data for one onboarding page.
     */
    public String header;
    public String description;
    public int imageRes;
}
