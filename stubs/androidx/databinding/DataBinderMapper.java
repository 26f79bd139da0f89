// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not served here.
package androidx.databinding;

import android.view.View;

/**
 * Turns an inflated layout root into its binding. The app's generated mapper implements it.
 */
public abstract class DataBinderMapper {

    /**
     * Returns null when layoutId is not a binding layout of this mapper.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/content_login_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);
}
