// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, which
// no registry here serves): the base of the per-module mappers (com.wellatro.*.DataBinderMapperImpl),
// which turn an inflated layout into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout whose single root is view, or null if the layout isn't this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout with several roots (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id for a root tag such as "layout/name_0", or 0 if the tag isn't this mapper's. */
    public abstract int getLayoutId(String tag);

    /** The variable name for a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries whose layouts this mapper's module uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
