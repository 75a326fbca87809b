package androidx.fragment.app;

/**
 * Stand-in for androidx's Fragment, which no registry here serves: the framework's Fragment, which
 * a layout's fragment tag inflates.
 */
public class Fragment extends android.app.Fragment {
}
