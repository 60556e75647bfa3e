package unnamed;

import androidx.fragment.app.FragmentTransaction;

/**
 * Helpers for the fragment transactions of the editors: a tool's fragment goes on the back stack
 * under its class name.
 */
public class FragmentTagHelper {
    public static void commitTransaction(Class<?> fragmentClass, FragmentTransaction transaction) {
        transaction.addToBackStack(fragmentClass.getName());
        transaction.commit();
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
