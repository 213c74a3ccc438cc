/*
 * Prints the build constants on one line, then four resource ids as zero-padded eight-digit hex,
 * the last read by indexing a styleable array with its offset constant.
 */
import com.valvorio.BuildConfig;
import com.valvorio.R;

/** Reads the build identity and a few resource ids from the constants library. */
public class Example {
    public static void main(String[] args) {
        System.out.println(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ") " + BuildConfig.BUILD_TYPE + "/" + BuildConfig.FLAVOR
                + " debug=" + BuildConfig.DEBUG);
        System.out.printf("R.string.app_name = 0x%08x%n", R.string.app_name);
        System.out.printf("R.xml.config = 0x%08x%n", R.xml.config);
        System.out.printf("R.style.Theme_IAPTheme = 0x%08x%n", R.style.Theme_IAPTheme);
        // The offset is a position in the SignInButton array, so this prints the attr id stored at
        // that slot, not the offset itself.
        System.out.printf("R.styleable.SignInButton[R.styleable.SignInButton_colorScheme] = 0x%08x%n",
                R.styleable.SignInButton[R.styleable.SignInButton_colorScheme]);
    }
}
